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
import org.junit.Assert.assertNull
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
    /**
     * A getter, so each read returns the application of the test that is running rather than one
     * captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set before each test; every screen, dialog and alert lookup below searches this activity's
     * fragment managers.
     */
    private lateinit var main: MainActivity

    @Before
    fun host() {
        // The default language stores and applies English, so the resource strings the assertions
        // fetch match what the screens show.
        AppHost.start()
        // Waits for the first-visit privacy-policy dialog and dismisses it, so later taps reach
        // the home list.
        main = AppHost.home()
    }

    /**
     * Polls, running the main looper, until a visible fragment of that type sits among the home
     * tab's child fragments, and fails after ten seconds.
     */
    private fun <T : Fragment> screen(type: Class<T>) = AppHost.screen(main, type)

    /**
     * Returns the content of the shown DialogAlert and closes it, so the next call waits for a new
     * alert and not the same one.
     */
    private fun alert(): String {
        var text = ""
        AppHost.waitFor("an alert") {
            // The chain stays null until the dialog is added and its content view exists; `also`
            // captures the text on the same pass that ends the wait.
            AppHost.dialog(main, DialogAlert::class.java)?.view?.findViewById<TextView>(R.id.dialog_alert_content)?.text?.toString()
                ?.also { text = it } != null
        }
        // Dismissing and then idling removes the fragment before the caller clicks again or waits
        // for the next dialog.
        AppHost.dialog(main, DialogAlert::class.java)!!.dismiss()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return text
    }

    /** From the home list through the terms, the phone and its code, to the appointment menu. */
    private fun verifiedMenu(phone: String): MenuListAppointmentFragment {
        // The click goes to the row's widget_menu_bg view, not the row itself; row 1 is the entry
        // that leads to the terms screen.
        AppHost.clickRow(screen(MenuFragment::class.java).requireView().findViewById(R.id.layout_recyclerView), 1, R.id.widget_menu_bg)
        // Accepting the terms leads to phone entry.
        screen(ConditionAppointmentFragment::class.java).requireView().findViewById<View>(R.id.btn_confirm).performClick()
        val register = screen(RegisterAppointmentFragment::class.java).requireView()
        register.findViewById<TextInputEditText>(R.id.editText).setText(phone)
        register.findViewById<View>(R.id.btnRegister).performClick()
        val otp = screen(OtpAppointmentFragment::class.java).requireView()
        otp.findViewById<PinView>(R.id.pinView).setText(AppHost.backend.lastOtp(phone))
        // Reaching the menu is the proof that the code was accepted.
        return screen(MenuListAppointmentFragment::class.java)
    }

    /**
     * Starting from tomorrow means today never qualifies: on a Monday, nextWeekday(MONDAY) is
     * seven days ahead; on a Sunday it is tomorrow.
     */
    private fun nextWeekday(day: DayOfWeek) = LocalDate.now().plusDays(1).with(TemporalAdjusters.nextOrSame(day))

    /** Picks the day on the calendar and the time slot, then confirms. */
    private fun dateAndTime(date: LocalDate, slot: Int): SelectDatetimeFragment {
        val select = screen(SelectDatetimeFragment::class.java)
        // Calls the fragment's selection callback directly with selected = true, as a tap on that
        // calendar day would, so the slot list is rebuilt for that date.
        select.onDateSelected(select.requireView().findViewById<MaterialCalendarView>(R.id.view_calendarAppointment), CalendarDay.from(date), true)
        // The slot is an index into the list built for the chosen day; an index past its end is
        // not a valid slot.
        select.requireView().findViewById<Spinner>(R.id.spinnerTime).setSelection(slot)
        // Spinner selections reach their listener through the looper, so idling lets the fragment
        // record the slot before confirm is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        select.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        return select
    }

    private fun pickBirthday() {
        screen(InfoAppointmentFragment::class.java).requireView().findViewById<View>(R.id.imv_calender).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months are zero-based, so 5 is June; the confirm dialog later shows this
            // date as 20/06/1985.
            updateDate(1985, 5, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    private fun typeInfo(first: String, last: String, email: String) {
        val info = screen(InfoAppointmentFragment::class.java).requireView()
        // Each id names a container whose first child is the editable TextView; the text is set on
        // that child.
        fun type(id: Int, text: String) = (info.findViewById<android.view.ViewGroup>(id)).getChildAt(0).let { (it as TextView).text = text }
        type(R.id.tvFirstName, first)
        type(R.id.tvLastName, last)
        type(R.id.tvEmail, email)
    }

    /** A photo taken with the camera for the preview slot. */
    private fun takePhoto(slot: Int) {
        // Granted before the tap, so the test expects the source chooser dialog rather than a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val info = screen(InfoAppointmentFragment::class.java).requireView()
        // Slot 0, 1 or 2 picks one of the three preview views; any other index throws.
        info.findViewById<View>(listOf(R.id.mv_preview_1, R.id.mv_preview_2, R.id.mv_preview_3)[slot]).performClick()
        // Tapping the chooser's title view is the camera choice, as the following intent check
        // confirms.
        AppHost.awaitDialog(main, SelectItemDialog::class.java).requireView().findViewById<View>(R.id.tv_dialog_title).performClick()
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // Writes a small 40x30 JPEG at the path the app takes photos to, since nothing actually
        // captures one.
        FileOutputStream(File(BrowseFileUtils.getImagePathTakeFromApp())).use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result carries no data, so the app has to find the picture at its own path; the
        // booking later lists one file.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
    }

    /** From a centre's detail: date and slot, patient info, the confirm dialog, then the booked screen. */
    private fun bookAtCentre(date: LocalDate, slot: Int, withPhoto: Boolean = false): View {
        // Every booking runs this path: date and slot, the typed name and email, the birthday, the
        // gender and an optional photo, then the confirm dialog.
        screen(ServiceCenterDetailFragment::class.java).requireView().findViewById<View>(R.id.btnAppointment).performClick()
        dateAndTime(date, slot)
        typeInfo("Anan", "Jaidee", "anan@mail.example")
        pickBirthday()
        // Any position except 0, which the patient-info test shows is refused as no gender.
        screen(InfoAppointmentFragment::class.java).requireView().findViewById<Spinner>(R.id.edtGender).setSelection(1)
        if (withPhoto) takePhoto(0)
        screen(InfoAppointmentFragment::class.java).requireView().findViewById<View>(R.id.btn_confirm).performClick()
        val confirm = AppHost.awaitDialog(main, ConfirmInfoDialog::class.java).requireView()
        // The dialog joins the first and last names with a space and shows the birthday as
        // dd/MM/yyyy.
        assertEquals("Anan Jaidee", confirm.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("20/06/1985", confirm.findViewById<TextView>(R.id.tvBirthday).text.toString())
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        // Waiting for the success screen also waits for the booking request to be answered.
        return screen(SuccessAppointmentFragment::class.java).requireView()
    }

    private fun historyOf(phone: String, session: Pair<String, String>) = AppHost.backend.let {
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
            .url("http://127.0.0.1:18080/Appointment/getHistory?_filter=$phone&otp=${session.first}&refotp=${session.second}").build())
            .execute().use { r -> com.google.gson.JsonParser.parseString(r.body()!!.string()).asJsonObject.getAsJsonArray("historylist") }
    }

    @Test
    fun walkInBookingFromTheTermsToTheBookedScreen() {
        val menu = verifiedMenu("0811111111")
        // A verified phone is left in the shared Constants, where later requests read it.
        assertEquals("0811111111", Constants.appointment_phone)
        menu.requireView().findViewById<View>(R.id.menu_walk_in).performClick()
        // Row 0 is the first walk-in centre, whose name the next assertion checks.
        AppHost.clickRow(screen(WakinFragment::class.java).requireView().findViewById(R.id.layout_recyclerView), 0)
        assertEquals("N Health Siam", screen(ServiceCenterDetailFragment::class.java).requireView()
            .findViewById<TextView>(R.id.tvServiceCenterName).text.toString())
        // Monday slot 1 is the second hour of that centre's day; the history check below expects
        // it to end in 09:00 - 10:00.
        val booked = bookAtCentre(nextWeekday(DayOfWeek.MONDAY), 1, withPhoto = true)
        val refNo = booked.findViewById<TextView>(R.id.tvRefNo).text.toString()
        assertTrue(refNo.startsWith("NH"))
        assertTrue(booked.findViewById<TextView>(R.id.tvDate).text.isNotEmpty())
        // `single()` fails unless the phone has exactly one booking, so a double submit would also
        // fail the test.
        val booking = historyOf("0811111111", Constants.appointment_otp to Constants.appointment_refotp).single().asJsonObject
        assertEquals(refNo, booking.get("Refno").asString)
        assertEquals("Walk-In", booking.get("App_type").asString)
        assertTrue(booking.get("Appointment_Date").asString.endsWith("09:00 - 10:00"))
        // The one photo taken at preview slot 0 reaches the server as one file.
        assertEquals(1, booking.getAsJsonArray("filelist").size())
    }

    @Test
    fun termsCancelGoesBackAndThePhoneAndCodeAreChecked() {
        AppHost.clickRow(screen(MenuFragment::class.java).requireView().findViewById(R.id.layout_recyclerView), 1, R.id.widget_menu_bg)
        // Cancel on the terms returns to the home menu; the screen lookup waits for it.
        screen(ConditionAppointmentFragment::class.java).requireView().findViewById<View>(R.id.btn_cancel).performClick()
        screen(MenuFragment::class.java)

        AppHost.clickRow(screen(MenuFragment::class.java).requireView().findViewById(R.id.layout_recyclerView), 1, R.id.widget_menu_bg)
        screen(ConditionAppointmentFragment::class.java).requireView().findViewById<View>(R.id.btn_confirm).performClick()
        val register = screen(RegisterAppointmentFragment::class.java).requireView()
        // A number that phone entry refuses, with the phone-number alert.
        register.findViewById<TextInputEditText>(R.id.editText).setText("021234567")
        register.findViewById<View>(R.id.btnRegister).performClick()
        assertEquals(app.getString(R.string.alert_app_phone_number), alert())
        // Moves the clock on two seconds so the next tap is not dropped as a repeat of the last
        // one.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        register.findViewById<TextInputEditText>(R.id.editText).setText("0822222222")
        register.findViewById<View>(R.id.btnRegister).performClick()
        val otp = screen(OtpAppointmentFragment::class.java).requireView()
        // The code screen shows the phone grouped 3-3-4.
        assertEquals("082-222-2222", otp.findViewById<TextView>(R.id.tvEmail).text.toString())
        // A code that surely differs from the issued one: 000000, or 111111 if 000000 happens to
        // be the issued code.
        otp.findViewById<PinView>(R.id.pinView).setText("000000".takeIf { it != AppHost.backend.lastOtp("0822222222") } ?: "111111")
        AppHost.waitFor("the warning") { otp.findViewById<View>(R.id.tvOtpFail).visibility == View.VISIBLE }
        // A wrong code clears the pin along with showing the warning.
        assertEquals("", otp.findViewById<PinView>(R.id.pinView).text.toString())
        otp.findViewById<View>(R.id.btnResendOtp).performClick()
        assertEquals("A code was just sent. Please wait a moment before asking again.", alert())
        // The first code still works after the refused resend.
        otp.findViewById<PinView>(R.id.pinView).setText(AppHost.backend.lastOtp("0822222222"))
        screen(MenuListAppointmentFragment::class.java)
    }

    @Test
    fun governmentProgrammeListsItsCentresAndBooksWithItsId() {
        verifiedMenu("0833333333").requireView().findViewById<View>(R.id.menu_government).performClick()
        // Taps the card of the second programme in the list.
        AppHost.clickRow(screen(com.valrorel.n_health.ui.appointment_new.government.MenuGovernmentFragment::class.java)
            .requireView().findViewById(R.id.layout_recyclerView), 1, R.id.cv_item_menu_government)
        // Choosing walk-in in the service dialog leads to that programme's centre list.
        val service = AppHost.awaitDialog(main, com.valrorel.n_health.custom.dialog.appointment_new.SelectServiceDialog::class.java).requireView()
        service.findViewById<android.widget.RadioButton>(R.id.rb_walk_in).isChecked = true
        service.findViewById<View>(R.id.btnConfirm).performClick()
        val centres = screen(WakinFragment::class.java).requireView().findViewById<RecyclerView>(R.id.layout_recyclerView)
        AppHost.waitFor("the programme's centres") { centres.adapter!!.itemCount == 2 }
        AppHost.clickRow(centres, 1)
        assertEquals("N Health Bang Na", screen(ServiceCenterDetailFragment::class.java).requireView()
            .findViewById<TextView>(R.id.tvServiceCenterName).text.toString())
        // A Sunday booking succeeds here, while the first walk-in centre offers no Sunday slot.
        bookAtCentre(nextWeekday(DayOfWeek.SUNDAY), 0)
        val booking = historyOf("0833333333", Constants.appointment_otp to Constants.appointment_refotp).single().asJsonObject
        assertEquals("Government", booking.get("App_type").asString)
        // The booking carries the id of the chosen programme.
        assertEquals("2", booking.get("Government").asString)
    }

    @Test
    fun historyListsThePhonesBookingsAndCancelsOnlyThoseThatMayBe() {
        val menu = verifiedMenu("0844444444")
        val session = Constants.appointment_otp to Constants.appointment_refotp
        val future = nextWeekday(DayOfWeek.TUESDAY).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        val past = LocalDate.now().minusDays(7).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // Bookings are seeded straight on the server, one a week in the past and one on a coming
        // Tuesday, with the same session the app holds.
        AppHost.book("0844444444", session, "$past 08:00 - 09:00", "3")
        AppHost.book("0844444444", session, "$future 10:00 - 11:00", "1")
        menu.requireView().findViewById<View>(R.id.menu_history).performClick()
        val list = screen(com.valrorel.n_health.ui.appointment_new.history.HistoryAppointmentFragment::class.java).requireView()
            .findViewById<RecyclerView>(R.id.layout_recyclerView)
        AppHost.waitFor("the history") { list.adapter!!.itemCount == 2 }

        // Row 1 is the past booking, as the time check below shows, so the list puts the future
        // one first.
        AppHost.clickRow(list, 1, R.id.cv_item_history)
        var detail = AppHost.awaitDialog(main, com.valrorel.n_health.ui.appointment_new.history.detail.DetailHistoryAppointmentDialog::class.java)
        // `substring(11)` drops dd/MM/yyyy and the space (10 + 1 characters), leaving 08:00 -
        // 09:00.
        assertEquals("$past 08:00 - 09:00".substring(11), detail.items!!.appointmentDate.substring(11))
        detail.requireView().findViewById<View>(R.id.btnCanceled).performClick()
        // A past booking cannot be cancelled, and the alert says so.
        assertEquals(app.getString(R.string.alert_cannot_history), alert())
        detail.dismiss()

        AppHost.clickRow(list, 0, R.id.cv_item_history)
        detail = AppHost.awaitDialog(main, com.valrorel.n_health.ui.appointment_new.history.detail.DetailHistoryAppointmentDialog::class.java)
        detail.requireView().findViewById<View>(R.id.btnCanceled).performClick()
        // Cancelling the future booking shows the cancel confirmation.
        val cancelled = AppHost.awaitDialog(main, com.valrorel.n_health.custom.dialog.appointment_new.CancelServiceDialog::class.java).requireView()
        assertEquals(app.getString(R.string.appointment_cancel_service), cancelled.findViewById<TextView>(R.id.tvMessage).text.toString())
        cancelled.findViewById<View>(R.id.btn_close).performClick()
        val refreshed = screen(com.valrorel.n_health.ui.appointment_new.history.HistoryAppointmentFragment::class.java).requireView()
            .findViewById<RecyclerView>(R.id.layout_recyclerView)
        // Closing the confirmation rebuilds the history screen, so the wait requires a new list
        // instance (`!==`) and not just two rows again.
        AppHost.waitFor("the refreshed history") { refreshed !== list && refreshed.adapter!!.itemCount == 2 }
        // The click lays out row 0 so that its view holder can be read.
        AppHost.clickRow(refreshed, 0)
        assertEquals(View.VISIBLE, refreshed.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvCanceled).visibility)
        AppHost.clickRow(refreshed, 0, R.id.cv_item_history)
        val again = AppHost.awaitDialog(main, com.valrorel.n_health.ui.appointment_new.history.detail.DetailHistoryAppointmentDialog::class.java)
        // A cancelled booking offers no cancel button.
        assertEquals(View.GONE, again.requireView().findViewById<View>(R.id.btnCanceled).visibility)
    }

    @Test
    fun leavingAScreenWhileItsRequestRunsDropsTheAnswer() {
        val menu = verifiedMenu("0810101010")
        // Seeds one future booking so the history below has something to load.
        AppHost.book("0810101010", Constants.appointment_otp to Constants.appointment_refotp,
            nextWeekday(DayOfWeek.TUESDAY).format(org.threeten.bp.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 10:00 - 11:00", "1")
        listOf(R.id.menu_walk_in to WakinFragment::class.java,
            R.id.menu_government to com.valrorel.n_health.ui.appointment_new.government.MenuGovernmentFragment::class.java).forEach { (button, type) ->
            AppHost.whileBackendIsBusy {
                menu.requireView().findViewById<View>(button).performClick()
                screen(type)
                main.onBackPressed()
            }
        }
        // After the dropped answers, the history still loads as normal.
        menu.requireView().findViewById<View>(R.id.menu_history).performClick()
        val list = screen(com.valrorel.n_health.ui.appointment_new.history.HistoryAppointmentFragment::class.java).requireView()
            .findViewById<RecyclerView>(R.id.layout_recyclerView)
        AppHost.waitFor("the history") { list.adapter!!.itemCount == 1 }
        AppHost.clickRow(list, 0, R.id.cv_item_history)
        val detail = AppHost.awaitDialog(main, com.valrorel.n_health.ui.appointment_new.history.detail.DetailHistoryAppointmentDialog::class.java)
        // The cancel request goes out and its dialog closes before the answer arrives.
        AppHost.whileBackendIsBusy {
            detail.requireView().findViewById<View>(R.id.btnCanceled).performClick()
            detail.dismiss()
        }
        // The late cancel answer must not bring up its confirmation once the detail is gone.
        assertNull(AppHost.dialog(main, com.valrorel.n_health.custom.dialog.appointment_new.CancelServiceDialog::class.java))

        // Two back presses lead from the menu back to phone entry, as the lookup below requires.
        main.onBackPressed()
        main.onBackPressed()
        val register = screen(RegisterAppointmentFragment::class.java).requireView()
        register.findViewById<TextInputEditText>(R.id.editText).setText("0810101011")
        register.findViewById<View>(R.id.btnRegister).performClick()
        val otp = screen(OtpAppointmentFragment::class.java).requireView()
        AppHost.whileBackendIsBusy {
            otp.findViewById<PinView>(R.id.pinView).setText(AppHost.backend.lastOtp("0810101011"))
            main.onBackPressed()
        }
        screen(RegisterAppointmentFragment::class.java)
    }

    /**
     * Verifies the phone, opens walk-in, picks the centre at that row and opens its date and slot
     * screen.
     */
    private fun toCentreDates(phone: String, centre: Int): SelectDatetimeFragment {
        verifiedMenu(phone).requireView().findViewById<View>(R.id.menu_walk_in).performClick()
        AppHost.clickRow(screen(WakinFragment::class.java).requireView().findViewById(R.id.layout_recyclerView), centre)
        screen(ServiceCenterDetailFragment::class.java).requireView().findViewById<View>(R.id.btnAppointment).performClick()
        return screen(SelectDatetimeFragment::class.java)
    }

    @Test
    fun slotsFollowTheCentresHoursForTheDayWithoutTheNoonHourAndNoPastSlot() {
        val select = toCentreDates("0855555555", 0)
        val calendar = select.requireView().findViewById<MaterialCalendarView>(R.id.view_calendarAppointment)
        // Monday runs hourly from 08:00 to 16:00 without the 12:00 - 13:00 hour: 7 slots.
        select.onDateSelected(calendar, CalendarDay.from(nextWeekday(DayOfWeek.MONDAY)), true)
        assertEquals(listOf("08:00 - 09:00", "09:00 - 10:00", "10:00 - 11:00", "11:00 - 12:00", "13:00 - 14:00", "14:00 - 15:00", "15:00 - 16:00"),
            select.selectTimeList)
        select.onDateSelected(calendar, CalendarDay.from(nextWeekday(DayOfWeek.SATURDAY)), true)
        // Saturday keeps only the morning: 4 slots.
        assertEquals(listOf("08:00 - 09:00", "09:00 - 10:00", "10:00 - 11:00", "11:00 - 12:00"), select.selectTimeList)
        select.onDateSelected(calendar, CalendarDay.from(nextWeekday(DayOfWeek.SUNDAY)), true)
        // Sunday has no hours: the list is empty and the not-found alert shows.
        assertTrue(select.selectTimeList.isEmpty())
        assertEquals(app.getString(R.string.appointment_not_found), alert())
        // With no slot chosen, confirm is refused.
        select.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(app.getString(R.string.appointment_select_date_time_alert), alert())

        val yesterday = LocalDate.now().minusDays(1)
        // A past date cannot be chosen on the calendar, so it is written into the shared fields to
        // put it in front of the confirm check.
        Constants.appointment_date = yesterday.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        Constants.appointment_time = "10:00 - 11:00"
        select.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(app.getString(R.string.date_time_alert), alert())
    }

    @Test
    fun aFullSlotIsRefusedWithTheServersMessage() {
        val tuesday = nextWeekday(DayOfWeek.TUESDAY)
        val session = AppHost.verifiedPhone("0866666666")
        repeat(3) { AppHost.book("0866666666", session, tuesday.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 14:00 - 15:00", "2") }
        // A second phone books at row 1, the centre that was filled.
        toCentreDates("0877777777", 1)
        // Index 5 on that Tuesday is 14:00 - 15:00, as the refusal message names.
        dateAndTime(tuesday, 5)
        // The server's refusal text is shown as it is.
        assertEquals("The 14:00 - 15:00 slot is full.", alert())
    }

    @Test
    fun patientInfoIsCheckedInTheScreensOrder() {
        toCentreDates("0888888888", 0)
        dateAndTime(nextWeekday(DayOfWeek.WEDNESDAY), 0)
        val info = screen(InfoAppointmentFragment::class.java)
        val confirm = info.requireView().findViewById<View>(R.id.btn_confirm)
        fun check(expected: Int) {
            // Each check moves the clock on two seconds and idles first, so the confirm tap is not
            // dropped as a repeat.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            confirm.performClick()
            assertEquals(app.getString(expected), alert())
        }
        // Fields are checked in screen order: first name, last name, birthday, gender, then email.
        check(R.string.appointment_reg_fist_name_hint)
        typeInfo("Anan", "", "")
        check(R.string.appointment_reg_last_name_hint)
        typeInfo("Anan", "Jaidee", "")
        check(R.string.appointment_reg_birth_date_hint)
        pickBirthday()
        // Position 0 counts as no gender chosen.
        info.requireView().findViewById<Spinner>(R.id.edtGender).setSelection(0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        check(R.string.appointment_reg_gender)
        // Position 2 is stored as female, as the last assertion shows.
        info.requireView().findViewById<Spinner>(R.id.edtGender).setSelection(2)
        check(R.string.appointment_reg_email_hint)
        // An address that has no domain after the @ fails the format check.
        typeInfo("Anan", "Jaidee", "anan@")
        check(R.string.appointment_reg_email_is_correct)
        typeInfo("Anan", "Jaidee", "anan@mail.example")
        confirm.performClick()
        AppHost.awaitDialog(main, ConfirmInfoDialog::class.java)
        assertEquals("female", Constants.appointment_gender)
    }

    @Test
    fun homeCollectionFindsTheAddressListsCentresByDistanceAndSendsTheEditedAddress() {
        val locationManager = main.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true)
        stubs.device.LocationDevice.at(13.7460, 100.5350)
        stubs.device.LocationDevice.address = "444 Phaya Thai Road, Bangkok"
        val menu = verifiedMenu("0899999999").requireView()
        menu.findViewById<View>(R.id.menu_home_collection).performClick()
        // The first tap asks for fine location and opens nothing until it is granted.
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The second tap comes two seconds later, so it is not dropped as a repeat.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        menu.findViewById<View>(R.id.menu_home_collection).performClick()
        val current = screen(com.valrorel.n_health.ui.appointment_new.homecollection.location.MyCurrentLocationFragment::class.java).requireView()
        AppHost.waitFor("the address") { current.findViewById<TextView>(R.id.tvMyLocation).text.toString() == "444 Phaya Thai Road, Bangkok" }
        // Five seconds of posted work, after which the centre list screen is expected to show.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))

        var list = screen(com.valrorel.n_health.ui.appointment_new.homecollection.HomeCollectionFragment::class.java).requireView()
        assertEquals("444 Phaya Thai Road, Bangkok", list.findViewById<TextView>(R.id.tvMyAddress).text.toString())
        val centres = list.findViewById<RecyclerView>(R.id.layout_recyclerView)
        AppHost.clickRow(centres, 0)
        // The distance from the set position to the nearest centre, with two decimals and km.
        assertEquals("0.12 km", centres.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvDistance).text.toString())

        list.findViewById<View>(R.id.imvEditLocation).performClick()
        screen(com.valrorel.n_health.ui.appointment_new.homecollection.location.EditMyLocationFragment::class.java).requireView()
            .findViewById<View>(R.id.btnEditLocation).performClick()
        val info = AppHost.awaitDialog(main, com.valrorel.n_health.custom.dialog.appointment_new.LocationInfoDialog::class.java).requireView()
        // The address field is a container whose first child is the editable text.
        val address = (info.findViewById<android.view.ViewGroup>(R.id.edtAddress)).getChildAt(0) as TextView
        assertEquals("444 Phaya Thai Road, Bangkok", address.text.toString())
        address.text = ""
        info.findViewById<View>(R.id.btnConfirm).performClick()
        // An empty address is refused before anything is sent.
        assertEquals(app.getString(R.string.home_collection_enter_address), alert())
        address.text = "12 Soi Ari, Bangkok"
        info.findViewById<TextView>(R.id.edtNote).text = "Blue gate"
        info.findViewById<View>(R.id.btnConfirm).performClick()
        list = screen(com.valrorel.n_health.ui.appointment_new.homecollection.HomeCollectionFragment::class.java).requireView()
        assertEquals("12 Soi Ari, Bangkok", list.findViewById<TextView>(R.id.tvMyAddress).text.toString())

        AppHost.clickRow(list.findViewById(R.id.layout_recyclerView), 0)
        assertEquals(View.VISIBLE, screen(ServiceCenterDetailFragment::class.java).requireView().findViewById<View>(R.id.tvDistance).visibility)
        bookAtCentre(nextWeekday(DayOfWeek.THURSDAY), 2)
        val booking = historyOf("0899999999", Constants.appointment_otp to Constants.appointment_refotp).single().asJsonObject
        assertEquals("Home Collection", booking.get("App_type").asString)
        // The address sent with the booking is the edited address and the note joined by one
        // space.
        assertEquals("12 Soi Ari, Bangkok Blue gate", booking.get("Address").asString)
    }
}

