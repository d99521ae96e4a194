package com.valrorel.n_health.custom

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valrorel.n_health.R
import com.valrorel.n_health.ui.main.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
         if(remoteMessage.data.isNotEmpty()) {
         }
        sendNotification(remoteMessage)
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The notification id is the request code, so each notification's one-shot intent is its own.
        val notificationId = idTime()
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, ROOM_NOTIFICATION)
                .setSmallIcon(R.drawable.h_health_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(remoteMessage.notification?.body)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every message goes to the one channel, so the member's settings for it apply to all.
            // Creating a channel that exists already changes nothing.
            val channel = NotificationChannel(
                ROOM_NOTIFICATION,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun idTime(): Int {
        // The milliseconds' lower 32 bits: notifications a millisecond apart get their own ids.
        return System.currentTimeMillis().toInt()
    }
    companion object {
        private const val TAG = "MyFirebaseMsgService"
        const val ROOM_NOTIFICATION = "room-notifications"
    }
}
