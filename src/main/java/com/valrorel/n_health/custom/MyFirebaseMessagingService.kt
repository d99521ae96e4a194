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
        // Request code 0 with FLAG_ONE_SHOT means the intent can be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        // `!!` throws when the message has no id. Each message id also becomes its own channel id.
        val CHANNEL_ID = remoteMessage.messageId!!

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, CHANNEL_ID)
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
            // Runs for every message, so each distinct message id adds a separate channel.
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Two notifications in the same second share an id, so the later one replaces the earlier.
        notificationManager.notify(idTime(), notificationBuilder.build())
    }

    private fun idTime(): Int {
        // For example, 1700000000123 ms becomes 1700000000. Above 2147483647, toInt() wraps to a
        // negative value.
        val id = System.currentTimeMillis() / 1000
        return id.toInt()
    }
    companion object {
        private const val TAG = "MyFirebaseMsgService"
        const val ROOM_NOTIFICATION = "room-notifications"
    }
}
