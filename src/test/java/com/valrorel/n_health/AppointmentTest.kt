package com.valrorel.n_health

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chaos.view.PinView
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.valrorel.n_health.custom.dialog.appointment_new.ConfirmInfoDialog
import com.valrorel.n_health.custom.dialog.appointment_new.SelectItemDialog
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyDialog
import com.valrorel.n_health.ui.appointment_new.condition.ConditionAppointmentFragment
import com.valrorel.n_health.ui.appointment_new.menu.MenuListAppointmentFragment
import com.valrorel.n_health.ui.appointment_new.otp.OtpAppointmentFragment
import com.valrorel.n_health.ui.appointment_new.register.RegisterAppointmentFragment
import com.valrorel.n_health.ui.appointment_new.walkin.WakinFragment
import com.valrorel.n_health.ui.appointment_new.walkin.calendar.SelectDatetimeFragment
import com.valrorel.n_health.ui.appointment_new.walkin.detail.ServiceCenterDetailFragment
import com.valrorel.n_health.ui.appointment_new.walkin.info.InfoAppointmentFragment
import com.valrorel.n_health.ui.appointment_new.walkin.success.SuccessAppointmentFragment
import com.valrorel.n_health.ui.main.MainActivity
import com.valrorel.n_health.ui.main.MenuFragment
import com.valrorel.n_health.utils.BrowseFileUtils
import com.valrorel.n_health.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class AppointmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun host() {
        AppHost.start()
        main = AppHost.launch(MainActivity::class.java)
        AppHost.awaitDialog(main, PrivacyPolicyDialog::class.java).dismiss()
    }

    private fun <T : Fragment> screen(type: Class<T>) = AppHost.screen(main, type)

    private fun alert(): String {
        var text = ""
        AppHost.waitFor("an alert") {
            AppHost.dialog(main, DialogAlert::class.java)?.view?.findViewById<TextView>(R.id.dialog_alert_content)?.text?.toString()
                ?.also { text = it } != null
        }
        AppHost.dialog(main, DialogAlert::class.java)!!.dismiss()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return text
    }

    /** From the home list through the terms, the phone and its code, to the appointment menu. */
    private fun verifiedMenu(phone: String): MenuListAppointmentFragment {
        AppHost.clickRow(screen(MenuFragment::class.java).requireView().findViewById(R.id.layout_recyclerView), 1, R.id.widget_menu_bg)
        screen(ConditionAppointmentFragment::class.java).requireView().findViewById<View>(R.id.btn_confirm).performClick()
        val register = screen(RegisterAppointmentFragment::class.java).requireView()
        register.findViewById<TextInputEditText>(R.id.editText).setText(phone)
        register.findViewById<View>(R.id.btnRegister).performClick()
        val otp = screen(OtpAppointmentFragment::class.java).requireView()
        otp.findViewById<PinView>(R.id.pinView).setText(AppHost.backend.lastOtp(phone))
        return screen(MenuListAppointmentFragment::class.java)
    }

    private fun nextWeekday(day: DayOfWeek) = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(day))

    /** Picks the day on the calendar and the time slot, then confirms. */
    private fun dateAndTime(date: LocalDate, slot: Int): SelectDatetimeFragment {
        val select = screen(SelectDatetimeFragment::class.java)
        select.onDateSelected(select.requireView().findViewById<MaterialCalendarView>(R.id.view_calendarAppointment), CalendarDay.from(date), true)
        select.requireView().findViewById<Spinner>(R.id.spinnerTime).setSelection(slot)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        select.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        return select
    }

    private fun pickBirthday() {
        screen(InfoAppointmentFragment::class.java).requireView().findViewById<View>(R.id.imv_calender).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1985, 5, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    private fun typeInfo(first: String, last: String, email: String) {
        val info = screen(InfoAppointmentFragment::class.java).requireView()
        fun type(id: Int, text: String) = (info.findViewById<ViewGroupWithEdit>(id)).getChildAt(0).let { (it as TextView).text = text }
        type(R.id.tvFirstName, first)
        type(R.id.tvLastName, last)
        type(R.id.tvEmail, email)
    }

    /** A photo taken with the camera for the preview slot. */
    private fun takePhoto(slot: Int) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val info = screen(InfoAppointmentFragment::class.java).requireView()
        info.findViewById<View>(listOf(R.id.mv_preview_1, R.id.mv_preview_2, R.id.mv_preview_3)[slot]).performClick()
        AppHost.awaitDialog(main, SelectItemDialog::class.java).requireView().findViewById<View>(R.id.tv_dialog_title).performClick()
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        FileOutputStream(File(BrowseFileUtils.getImagePathTakeFromApp())).use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
    }

    @Test
    fun walkInBookingFromTheTermsToTheBookedScreen() {
        val menu = verifiedMenu("0811111111")
        assertEquals("0811111111", Constants.appointment_phone)
        menu.requireView().findViewById<View>(R.id.menu_walk_in).performClick()
        AppHost.clickRow(screen(WakinFragment::class.java).requireView().findViewById(R.id.layout_recyclerView), 0)
        val detail = screen(ServiceCenterDetailFragment::class.java).requireView()
        assertEquals("N Health Siam", detail.findViewById<TextView>(R.id.tvServiceCenterName).text.toString())
        detail.findViewById<View>(R.id.btnAppointment).performClick()
        val monday = nextWeekday(DayOfWeek.MONDAY)
        dateAndTime(monday, 1)
        assertEquals("09:00 - 10:00", Constants.appointment_time)

        typeInfo("Anan", "Jaidee", "anan@mail.example")
        pickBirthday()
        screen(InfoAppointmentFragment::class.java).requireView().findViewById<Spinner>(R.id.edtGender).setSelection(1)
        takePhoto(0)
        screen(InfoAppointmentFragment::class.java).requireView().findViewById<View>(R.id.btn_confirm).performClick()
        val confirm = AppHost.awaitDialog(main, ConfirmInfoDialog::class.java).requireView()
        assertEquals("Anan Jaidee", confirm.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("20/06/1985", confirm.findViewById<TextView>(R.id.tvBirthday).text.toString())
        confirm.findViewById<View>(R.id.btnConfirm).performClick()

        val booked = screen(SuccessAppointmentFragment::class.java).requireView()
        assertTrue(booked.findViewById<TextView>(R.id.tvRefNo).text.startsWith("NH"))
        assertTrue(booked.findViewById<TextView>(R.id.tvDate).text.isNotEmpty())
    }
}

private typealias ViewGroupWithEdit = android.view.ViewGroup
