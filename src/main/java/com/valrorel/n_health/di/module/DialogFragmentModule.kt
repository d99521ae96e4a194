/*
 * Registers every dialog fragment that uses dagger.android field injection and generates one
 * subcomponent per dialog type. These subcomponents sit under AppComponent rather than under any
 * activity subcomponent, so they see only application-level bindings. A dialog type missing from
 * this list has no injector factory, so its injection fails and its lateinit @Inject fields, such
 * as DialogSelectLanguage's sharedPrefUtils, stay unset.
 */
package com.valrorel.n_health.di.module

import com.valrorel.n_health.custom.dialog.appointment.DialogApppointmentSuggestion
import com.valrorel.n_health.custom.dialog.calendardialog.DialogCalendar
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.custom.dialog.dialogalertupdate.DialogAlertUpdate
import com.valrorel.n_health.custom.dialog.dialogdatepicker.DialogDatePicker
import com.valrorel.n_health.custom.dialog.dialogrecycleview.DialogRecycleView
import com.valrorel.n_health.custom.dialog.dialogrecycleview.DialogRecycleViewModule
import com.valrorel.n_health.custom.dialog.dialogselectcate.SelectCategoryDialog
import com.valrorel.n_health.custom.dialog.progressdialog.ProgressDialog
import com.valrorel.n_health.custom.dialog.selectlanguage.DialogSelectLanguage

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DialogFragmentModule {

    /**
     * The only dialog here with a module of its own; DialogRecycleViewModule's bindings are
     * visible to DialogRecycleView alone.
     */
    @ContributesAndroidInjector(modules = [DialogRecycleViewModule::class])
    abstract fun bindDialogRecycleView(): DialogRecycleView

    @ContributesAndroidInjector
    abstract fun bindDialogCalender(): DialogCalendar

    @ContributesAndroidInjector
    abstract fun bindDialogUpdate(): DialogAlertUpdate

    @ContributesAndroidInjector
    abstract fun bindProgressDialogFragment(): ProgressDialog

    @ContributesAndroidInjector
    abstract fun bindDialogAlert(): DialogAlert

    @ContributesAndroidInjector
    abstract fun bindDialogSelectLanguage(): DialogSelectLanguage

    @ContributesAndroidInjector
    abstract fun bindDialogSelectCategory(): SelectCategoryDialog

    @ContributesAndroidInjector
    abstract fun bindDialogDatePicker(): DialogDatePicker

    @ContributesAndroidInjector
    abstract fun bindDialogApppointmentSuggestion(): DialogApppointmentSuggestion
}
