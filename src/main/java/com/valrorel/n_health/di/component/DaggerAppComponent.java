/*
 * Builds and holds the app's object graph. A builder takes the BaseApplication, and initialize
 * creates memoized providers for utilities and network services once. Per-screen subcomponents
 * then build presenters, repositories and adapters from those shared providers each time an
 * activity, dialog or fragment is injected. Injection is dispatched by class through maps that
 * link a screen class to a provider of its subcomponent factory. The application gets an activity
 * injector built from a 16-entry map. Each activity gets a fragment injector built from that same
 * map, except MainActivity, whose 34-entry map adds its own fragments. Objects from DoubleCheck
 * providers are shared by every screen injected through one component, while presenters,
 * repositories and adapters are created anew on every inject call.
 */
package com.valrorel.n_health.di.component;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valrorel.n_health.api.AccountServiceAPI;
import com.valrorel.n_health.api.AppointmentAttachFile;
import com.valrorel.n_health.api.AppointmentServiceAPI;
import com.valrorel.n_health.api.AuthenticationService;
import com.valrorel.n_health.api.MainMenuService;
import com.valrorel.n_health.custom.dialog.appointment.DialogApppointmentSuggestion;
import com.valrorel.n_health.custom.dialog.calendardialog.DialogCalendar;
import com.valrorel.n_health.custom.dialog.calendardialog.DialogCalendar_MembersInjector;
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert;
import com.valrorel.n_health.custom.dialog.dialogalertupdate.DialogAlertUpdate;
import com.valrorel.n_health.custom.dialog.dialogdatepicker.DialogDatePicker;
import com.valrorel.n_health.custom.dialog.dialogdatepicker.DialogDatePicker_MembersInjector;
import com.valrorel.n_health.custom.dialog.dialogrecycleview.DialogRecycleView;
import com.valrorel.n_health.custom.dialog.dialogrecycleview.DialogRecycleView_MembersInjector;
import com.valrorel.n_health.custom.dialog.dialogrecycleview.adapter.DialogRecycleAdapter;
import com.valrorel.n_health.custom.dialog.dialogselectcate.SelectCategoryDialog;
import com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyDialog;
import com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyDialog_MembersInjector;
import com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyPresenter;
import com.valrorel.n_health.custom.dialog.progressdialog.ProgressDialog;
import com.valrorel.n_health.custom.dialog.selectlanguage.DialogSelectLanguage;
import com.valrorel.n_health.custom.dialog.selectlanguage.DialogSelectLanguage_MembersInjector;
import com.valrorel.n_health.di.module.ActivityModule_BindForgotPasswordActivity;
import com.valrorel.n_health.di.module.ActivityModule_BindMainActivity;
import com.valrorel.n_health.di.module.ActivityModule_BindProfileActivity;
import com.valrorel.n_health.di.module.ActivityModule_BindRegisterActivity;
import com.valrorel.n_health.di.module.ActivityModule_BindSplashActivity;
import com.valrorel.n_health.di.module.ActivityModule_BindTutorialActivity;
import com.valrorel.n_health.di.module.ActivityModule_BindTutorialLoginActivity;
import com.valrorel.n_health.di.module.ApiModule;
import com.valrorel.n_health.di.module.ApiModule_ProvideAuthenticationServiceFactory;
import com.valrorel.n_health.di.module.ApiModule_ProvideMainMenuServiceFactory;
import com.valrorel.n_health.di.module.ApiModule_ProvidesAccountServiceAPIFactory;
import com.valrorel.n_health.di.module.ApiModule_ProvidesAppointmentAttachFileServiceAPIFactory;
import com.valrorel.n_health.di.module.ApiModule_ProvidesAppointmentServiceAPIFactory;
import com.valrorel.n_health.di.module.DialogFragmentModule_BindDialogAlert;
import com.valrorel.n_health.di.module.DialogFragmentModule_BindDialogApppointmentSuggestion;
import com.valrorel.n_health.di.module.DialogFragmentModule_BindDialogCalender;
import com.valrorel.n_health.di.module.DialogFragmentModule_BindDialogDatePicker;
import com.valrorel.n_health.di.module.DialogFragmentModule_BindDialogRecycleView;
import com.valrorel.n_health.di.module.DialogFragmentModule_BindDialogSelectCategory;
import com.valrorel.n_health.di.module.DialogFragmentModule_BindDialogSelectLanguage;
import com.valrorel.n_health.di.module.DialogFragmentModule_BindDialogUpdate;
import com.valrorel.n_health.di.module.DialogFragmentModule_BindProgressDialogFragment;
import com.valrorel.n_health.di.module.EventBusModule;
import com.valrorel.n_health.di.module.EventBusModule_ProvidesEvenBusModuleFactory;
import com.valrorel.n_health.di.module.MainFragmentModule_BindAppointmentMain;
import com.valrorel.n_health.di.module.MainFragmentModule_BindCartFragment;
import com.valrorel.n_health.di.module.MainFragmentModule_BindCatalogDescriptionFragment;
import com.valrorel.n_health.di.module.MainFragmentModule_BindCatalogFragment;
import com.valrorel.n_health.di.module.MainFragmentModule_BindDetailProductFragmant;
import com.valrorel.n_health.di.module.MainFragmentModule_BindFragmentHolder;
import com.valrorel.n_health.di.module.MainFragmentModule_BindLabResultMenuFragment;
import com.valrorel.n_health.di.module.MainFragmentModule_BindMainProductFragmant;
import com.valrorel.n_health.di.module.MainFragmentModule_BindMenuFragment;
import com.valrorel.n_health.di.module.MainFragmentModule_BindPasswordFragment;
import com.valrorel.n_health.di.module.MainFragmentModule_BindPrivacyPolicyDialog;
import com.valrorel.n_health.di.module.MainFragmentModule_BindSettingFragment;
import com.valrorel.n_health.di.module.MainFragmentModule_BindWebViewCartFragment;
import com.valrorel.n_health.di.module.MainFragmentModule_BindWebViewFragment;
import com.valrorel.n_health.di.module.UtilsModule;
import com.valrorel.n_health.di.module.UtilsModule_ProvideContextFactory;
import com.valrorel.n_health.di.module.UtilsModule_ProvidesCountryUtilsFactory;
import com.valrorel.n_health.di.module.UtilsModule_ProvidesFirebaseRemoteconfigFactory;
import com.valrorel.n_health.di.module.UtilsModule_ProvidesGlideUtilsFactory;
import com.valrorel.n_health.di.module.UtilsModule_ProvidesHawkUtilsFactory;
import com.valrorel.n_health.di.module.UtilsModule_ProvidesImageUtilsFactory;
import com.valrorel.n_health.di.module.UtilsModule_ProvidesNetworkInterceptorFactory;
import com.valrorel.n_health.di.module.UtilsModule_ProvidesPermissionUtilsFactory;
import com.valrorel.n_health.di.module.UtilsModule_ProvidesRemoteConfigFactory;
import com.valrorel.n_health.di.module.UtilsModule_ProvidesSharedPrefUtilsFactory;
import com.valrorel.n_health.di.module.UtilsModule_ProvidesSystemUtilsFactory;
import com.valrorel.n_health.remoteconfig.RemoteConfig;
import com.valrorel.n_health.ui.BaseApplication;
import com.valrorel.n_health.ui.BaseApplication_MembersInjector;
import com.valrorel.n_health.ui.appointment.AppointmentMain;
import com.valrorel.n_health.ui.appointment.AppointmentMainModule_BindInfoAppointmentConfirmFragment;
import com.valrorel.n_health.ui.appointment.AppointmentMainModule_BindInfoAppointmentFragment;
import com.valrorel.n_health.ui.appointment.AppointmentMainModule_BindMakeAppointmentFragment;
import com.valrorel.n_health.ui.appointment.AppointmentMainModule_BindRegisterAppointmentFragment;
import com.valrorel.n_health.ui.appointment.Repository;
import com.valrorel.n_health.ui.appointment.infoappointmentconfirm.InfoAppointmentConfirmFragment;
import com.valrorel.n_health.ui.appointment.infoappointmentconfirm.InfoAppointmentConfirmFragment_MembersInjector;
import com.valrorel.n_health.ui.appointment.infoappointmentconfirm.InfoAppointmentConfirmPresenter;
import com.valrorel.n_health.ui.appointment.infoapppointment.InfoAppointmentFragment;
import com.valrorel.n_health.ui.appointment.infoapppointment.InfoAppointmentFragment_MembersInjector;
import com.valrorel.n_health.ui.appointment.infoapppointment.InfoAppointmentModule;
import com.valrorel.n_health.ui.appointment.infoapppointment.InfoAppointmentModule_ProvideGenderAdapterFactory;
import com.valrorel.n_health.ui.appointment.infoapppointment.InfoAppointmentPresenter;
import com.valrorel.n_health.ui.appointment.infoapppointment.RepositoryImpl;
import com.valrorel.n_health.ui.appointment.makeappointment.MakeAppointmentFragment;
import com.valrorel.n_health.ui.appointment.makeappointment.MakeAppointmentFragment_MembersInjector;
import com.valrorel.n_health.ui.appointment.makeappointment.MakeAppointmentPresenter;
import com.valrorel.n_health.ui.appointment.registerappointment.RegisterAppointmentFragment;
import com.valrorel.n_health.ui.appointment.registerappointment.RegisterAppointmentFragment_MembersInjector;
import com.valrorel.n_health.ui.appointment.registerappointment.RegisterAppointmentModule;
import com.valrorel.n_health.ui.appointment.registerappointment.RegisterAppointmentPresenter;
import com.valrorel.n_health.ui.appointment.registerappointment.RegisterAppointmentRepository;
import com.valrorel.n_health.ui.baseui.AbstractActivity_MembersInjector;
import com.valrorel.n_health.ui.catalog.CatalogFragment;
import com.valrorel.n_health.ui.catalog.description.CatalogDescriptionFragment;
import com.valrorel.n_health.ui.ecomproduct.PackageFragment;
import com.valrorel.n_health.ui.ecomproduct.cart.CartFragment;
import com.valrorel.n_health.ui.ecomproduct.detailproduct.DetailProductFragment;
import com.valrorel.n_health.ui.forgotpassword.ForgotPasswordActivity;
import com.valrorel.n_health.ui.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.valrorel.n_health.ui.forgotpassword.ForgotpassPresenter;
import com.valrorel.n_health.ui.labresult.LabResultMenuFragment;
import com.valrorel.n_health.ui.labresult.LabResultMenuFragment_MembersInjector;
import com.valrorel.n_health.ui.labresult.LabResultMenuPresenter;
import com.valrorel.n_health.ui.labresult.RespositoryImp;
import com.valrorel.n_health.ui.login.LoginActivity;
import com.valrorel.n_health.ui.login.LoginActivity_MembersInjector;
import com.valrorel.n_health.ui.login.LoginPresenter;
import com.valrorel.n_health.ui.main.HolderFragment;
import com.valrorel.n_health.ui.main.MainActivity;
import com.valrorel.n_health.ui.main.MenuFragment;
import com.valrorel.n_health.ui.main.MenuFragment_MembersInjector;
import com.valrorel.n_health.ui.main.MenuModule;
import com.valrorel.n_health.ui.main.MenuModule_ProvidesMenuAdapterFactory;
import com.valrorel.n_health.ui.main.MenuPresenter;
import com.valrorel.n_health.ui.main.MenuRepository;
import com.valrorel.n_health.ui.main.adapter.MenuAdapter;
import com.valrorel.n_health.ui.profile.ProfileActivity;
import com.valrorel.n_health.ui.profile.ProfileActivity_MembersInjector;
import com.valrorel.n_health.ui.profile.ProfilePresenter;
import com.valrorel.n_health.ui.profile.RepositoryImp;
import com.valrorel.n_health.ui.register.RegisterActivity;
import com.valrorel.n_health.ui.register.RegisterActivity_MembersInjector;
import com.valrorel.n_health.ui.register.RegisterModule;
import com.valrorel.n_health.ui.register.RegisterModule_ProvideGenderAdapterFactory;
import com.valrorel.n_health.ui.register.RegisterPresenter;
import com.valrorel.n_health.ui.register.adapter.GenderAdapter;
import com.valrorel.n_health.ui.setting.SettingFragment;
import com.valrorel.n_health.ui.setting.SettingFragment_MembersInjector;
import com.valrorel.n_health.ui.setting.SettingPresenter;
import com.valrorel.n_health.ui.setting.password.PasswordFragment;
import com.valrorel.n_health.ui.setting.password.PasswordFragment_MembersInjector;
import com.valrorel.n_health.ui.setting.password.PasswordPresenter;
import com.valrorel.n_health.ui.splashscreen.SplashScreenActivity;
import com.valrorel.n_health.ui.splashscreen.SplashScreenActivity_MembersInjector;
import com.valrorel.n_health.ui.splashscreen.SplashScreenPresenter;
import com.valrorel.n_health.ui.tutorial.TutorialActivity;
import com.valrorel.n_health.ui.tutorial.TutorialActivity_MembersInjector;
import com.valrorel.n_health.ui.tutorial.TutorialModule;
import com.valrorel.n_health.ui.tutorial.TutorialPresenter;
import com.valrorel.n_health.ui.webview.WebViewCartFragment;
import com.valrorel.n_health.ui.webview.WebViewFragment;
import com.valrorel.n_health.utils.CountryUtils;
import com.valrorel.n_health.utils.EvenBusUtils;
import com.valrorel.n_health.utils.GlideUtils;
import com.valrorel.n_health.utils.HawkPerfUtils;
import com.valrorel.n_health.utils.ImageUtils;
import com.valrorel.n_health.utils.NetworkConnectionInterceptor;
import com.valrorel.n_health.utils.PermissionUtils;
import com.valrorel.n_health.utils.SharedPrefUtils;
import com.valrorel.n_health.utils.SystemUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Top-level component returned by builder(). It owns one copy of each memoized provider and the
 * sixteen subcomponent factory providers keyed in the top-level map. The subcomponent classes
 * below are non-static inner classes, so they read these provider fields directly from the
 * enclosing component instead of receiving them as arguments; changing one of these fields changes
 * what every screen receives.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent implements AppComponent {
  // The sixteen factory-provider fields from here down are assigned once in initialize to
  // anonymous Providers whose get returns a new factory. The map methods cast them to raw Provider
  // so that all of them fit the single map value type Provider<AndroidInjector.Factory<?>>.
  private Provider<ActivityModule_BindSplashActivity.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindTutorialActivity.TutorialActivitySubcomponent.Factory> tutorialActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindTutorialLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

  // MainActivity has an entry here as well, so the activity injector handed to BaseApplication can
  // build MainActivitySubcomponentImpl. That subcomponent then carries the eighteen fragment
  // factories that no other screen has.
  private Provider<ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_BindProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

  // The dialog entries start here. They sit in the top-level map, so the fragment injector given
  // to every activity subcomponent, including MainActivity's larger map, has an entry for each of
  // these dialogs.
  private Provider<DialogFragmentModule_BindDialogSelectLanguage.DialogSelectLanguageSubcomponent.Factory> dialogSelectLanguageSubcomponentFactoryProvider;

  private Provider<DialogFragmentModule_BindDialogRecycleView.DialogRecycleViewSubcomponent.Factory> dialogRecycleViewSubcomponentFactoryProvider;

  private Provider<DialogFragmentModule_BindDialogCalender.DialogCalendarSubcomponent.Factory> dialogCalendarSubcomponentFactoryProvider;

  private Provider<DialogFragmentModule_BindDialogApppointmentSuggestion.DialogApppointmentSuggestionSubcomponent.Factory> dialogApppointmentSuggestionSubcomponentFactoryProvider;

  private Provider<DialogFragmentModule_BindProgressDialogFragment.ProgressDialogSubcomponent.Factory> progressDialogSubcomponentFactoryProvider;

  private Provider<DialogFragmentModule_BindDialogAlert.DialogAlertSubcomponent.Factory> dialogAlertSubcomponentFactoryProvider;

  private Provider<DialogFragmentModule_BindDialogDatePicker.DialogDatePickerSubcomponent.Factory> dialogDatePickerSubcomponentFactoryProvider;

  private Provider<DialogFragmentModule_BindDialogUpdate.DialogAlertUpdateSubcomponent.Factory> dialogAlertUpdateSubcomponentFactoryProvider;

  private Provider<DialogFragmentModule_BindDialogSelectCategory.SelectCategoryDialogSubcomponent.Factory> selectCategoryDialogSubcomponentFactoryProvider;

  // Returns the exact BaseApplication passed to Builder.application. Every utility provider that
  // needs the application takes this field, so initialize assigns it before any of them.
  private Provider<BaseApplication> applicationProvider;

  // Memoized SharedPrefUtils. One instance per component is handed to BaseApplication,
  // DialogSelectLanguage and the repositories for splash, login, register, profile, menu, lab
  // result, setting, password and both appointment-info screens.
  private Provider<SharedPrefUtils> providesSharedPrefUtilsProvider;

  // Memoized HawkPerfUtils built from the application. It is read by most repositories and also
  // set directly on MenuFragment, which therefore holds the same object its MenuRepository uses.
  private Provider<HawkPerfUtils> providesHawkUtilsProvider;

  // Memoized FirebaseRemoteConfig. Its only reader is the RemoteConfig provider below, so screens
  // never receive it directly.
  private Provider<FirebaseRemoteConfig> providesFirebaseRemoteconfigProvider;

  // Memoized RemoteConfig wrapping the Firebase config. It is a constructor input of all five API
  // service providers and is also injected into the splash screen, menu, lab result, setting and
  // privacy-policy screens and several repositories, all as the same object.
  private Provider<RemoteConfig> providesRemoteConfigProvider;

  // Memoized SystemUtils. In this component it is only injected into SplashScreenActivity.
  private Provider<SystemUtils> providesSystemUtilsProvider;

  // Memoized NetworkConnectionInterceptor built from the application. Its only readers are the
  // five API service providers, which all receive the same interceptor instance.
  private Provider<NetworkConnectionInterceptor> providesNetworkInterceptorProvider;

  // Memoized AccountServiceAPI. It is used by the login, forgot-password, register, password and
  // profile repositories.
  private Provider<AccountServiceAPI> providesAccountServiceAPIProvider;

  // Memoized CountryUtils. Only the register and profile repositories take it.
  private Provider<CountryUtils> providesCountryUtilsProvider;

  // Memoized EvenBusUtils. RegisterActivity, ProfileActivity, InfoAppointmentFragment,
  // DialogRecycleAdapter, DialogCalendar and DialogDatePicker all receive this one object, which
  // lets a dialog and the screen that opened it hold the same bus.
  private Provider<EvenBusUtils> providesEvenBusModuleProvider;

  // Memoized MainMenuService. Its only reader is MenuRepository.
  private Provider<MainMenuService> provideMainMenuServiceProvider;

  private Provider<GlideUtils> providesGlideUtilsProvider;

  // Memoized AuthenticationService. Its only reader is RegisterAppointmentRepository.
  private Provider<AuthenticationService> provideAuthenticationServiceProvider;

  // Memoized AppointmentServiceAPI. It is shared by the confirm, info and make-appointment
  // repositories.
  private Provider<AppointmentServiceAPI> providesAppointmentServiceAPIProvider;

  // Memoized Context from the module's context method. Its only reader is the info-appointment
  // RepositoryImpl.
  private Provider<Context> provideContextProvider;

  // Memoized AppointmentAttachFile service. Its only reader is the info-appointment
  // RepositoryImpl.
  private Provider<AppointmentAttachFile> providesAppointmentAttachFileServiceAPIProvider;

  // Memoized ImageUtils. InfoAppointmentPresenter and the RepositoryImpl it is given both receive
  // this same instance.
  private Provider<ImageUtils> providesImageUtilsProvider;

  // Memoized PermissionUtils. It is only injected into InfoAppointmentFragment.
  private Provider<PermissionUtils> providesPermissionUtilsProvider;

  // Only Builder.build calls this, always passing three newly constructed modules and a non-null
  // application. All field wiring is delegated to initialize so that the assignments happen in one
  // place and in dependency order.
  private DaggerAppComponent(EventBusModule eventBusModuleParam,
      UtilsModule utilsModuleParam, ApiModule apiModuleParam,
      BaseApplication applicationParam) {

    initialize(eventBusModuleParam, utilsModuleParam, apiModuleParam, applicationParam);

  }

  // Entry point for creating the graph. Callers must call application(...) on the returned builder
  // before build(), or build throws IllegalStateException from checkBuilderRequirement.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new 16-entry map on every call; the expected size passed to newMapBuilder matches the
  // number of put calls. Keys are concrete classes, so the dispatcher finds an entry only for an
  // instance whose class is exactly one of these. Activity subcomponents other than MainActivity's
  // define no map method of their own, so their calls resolve to this one.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(16).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(DialogSelectLanguage.class, (Provider) dialogSelectLanguageSubcomponentFactoryProvider).put(DialogRecycleView.class, (Provider) dialogRecycleViewSubcomponentFactoryProvider).put(DialogCalendar.class, (Provider) dialogCalendarSubcomponentFactoryProvider).put(DialogApppointmentSuggestion.class, (Provider) dialogApppointmentSuggestionSubcomponentFactoryProvider).put(ProgressDialog.class, (Provider) progressDialogSubcomponentFactoryProvider).put(DialogAlert.class, (Provider) dialogAlertSubcomponentFactoryProvider).put(DialogDatePicker.class, (Provider) dialogDatePickerSubcomponentFactoryProvider).put(DialogAlertUpdate.class, (Provider) dialogAlertUpdateSubcomponentFactoryProvider).put(SelectCategoryDialog.class, (Provider) selectCategoryDialogSubcomponentFactoryProvider).build();
  }

  // Pairs the class-keyed map with an empty string-keyed map, so lookups go only by Class. It is
  // called once per BaseApplication injection, and each activity subcomponent builds a similar
  // dispatcher of its own.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Assigns fields in dependency order. Each DoubleCheck.provider(...create(...)) call captures
  // the current values of the provider fields passed to it. If a line moved above the line
  // assigning one of its inputs, for example the RemoteConfig line above the Firebase line, that
  // factory would receive null. The subcomponent factory providers come first because nothing in
  // this method reads them; only the map methods do, later.
  @SuppressWarnings("unchecked")
  private void initialize(final EventBusModule eventBusModuleParam,
      final UtilsModule utilsModuleParam, final ApiModule apiModuleParam,
      final BaseApplication applicationParam) {
    // Every get builds a new factory. The factories keep no fields and reach shared state only
    // through the enclosing component, so a new factory on each lookup acts the same as a reused
    // one.
    this.splashScreenActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindSplashActivity.SplashScreenActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindSplashActivity.SplashScreenActivitySubcomponent.Factory get() {
        return new SplashScreenActivitySubcomponentFactory();
      }
    };
    this.tutorialActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindTutorialActivity.TutorialActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindTutorialActivity.TutorialActivitySubcomponent.Factory get() {
        return new TutorialActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindTutorialLoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindTutorialLoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.forgotPasswordActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory get(
          ) {
        return new ForgotPasswordActivitySubcomponentFactory();
      }
    };
    this.registerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Factory get() {
        return new RegisterActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.profileActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindProfileActivity.ProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindProfileActivity.ProfileActivitySubcomponent.Factory get() {
        return new ProfileActivitySubcomponentFactory();
      }
    };
    this.dialogSelectLanguageSubcomponentFactoryProvider = new Provider<DialogFragmentModule_BindDialogSelectLanguage.DialogSelectLanguageSubcomponent.Factory>() {
      @Override
      public DialogFragmentModule_BindDialogSelectLanguage.DialogSelectLanguageSubcomponent.Factory get(
          ) {
        return new DialogSelectLanguageSubcomponentFactory();
      }
    };
    this.dialogRecycleViewSubcomponentFactoryProvider = new Provider<DialogFragmentModule_BindDialogRecycleView.DialogRecycleViewSubcomponent.Factory>() {
      @Override
      public DialogFragmentModule_BindDialogRecycleView.DialogRecycleViewSubcomponent.Factory get(
          ) {
        return new DialogRecycleViewSubcomponentFactory();
      }
    };
    this.dialogCalendarSubcomponentFactoryProvider = new Provider<DialogFragmentModule_BindDialogCalender.DialogCalendarSubcomponent.Factory>() {
      @Override
      public DialogFragmentModule_BindDialogCalender.DialogCalendarSubcomponent.Factory get() {
        return new DialogCalendarSubcomponentFactory();
      }
    };
    this.dialogApppointmentSuggestionSubcomponentFactoryProvider = new Provider<DialogFragmentModule_BindDialogApppointmentSuggestion.DialogApppointmentSuggestionSubcomponent.Factory>() {
      @Override
      public DialogFragmentModule_BindDialogApppointmentSuggestion.DialogApppointmentSuggestionSubcomponent.Factory get(
          ) {
        return new DialogApppointmentSuggestionSubcomponentFactory();
      }
    };
    this.progressDialogSubcomponentFactoryProvider = new Provider<DialogFragmentModule_BindProgressDialogFragment.ProgressDialogSubcomponent.Factory>() {
      @Override
      public DialogFragmentModule_BindProgressDialogFragment.ProgressDialogSubcomponent.Factory get(
          ) {
        return new ProgressDialogSubcomponentFactory();
      }
    };
    this.dialogAlertSubcomponentFactoryProvider = new Provider<DialogFragmentModule_BindDialogAlert.DialogAlertSubcomponent.Factory>() {
      @Override
      public DialogFragmentModule_BindDialogAlert.DialogAlertSubcomponent.Factory get() {
        return new DialogAlertSubcomponentFactory();
      }
    };
    this.dialogDatePickerSubcomponentFactoryProvider = new Provider<DialogFragmentModule_BindDialogDatePicker.DialogDatePickerSubcomponent.Factory>() {
      @Override
      public DialogFragmentModule_BindDialogDatePicker.DialogDatePickerSubcomponent.Factory get(
          ) {
        return new DialogDatePickerSubcomponentFactory();
      }
    };
    this.dialogAlertUpdateSubcomponentFactoryProvider = new Provider<DialogFragmentModule_BindDialogUpdate.DialogAlertUpdateSubcomponent.Factory>() {
      @Override
      public DialogFragmentModule_BindDialogUpdate.DialogAlertUpdateSubcomponent.Factory get() {
        return new DialogAlertUpdateSubcomponentFactory();
      }
    };
    this.selectCategoryDialogSubcomponentFactoryProvider = new Provider<DialogFragmentModule_BindDialogSelectCategory.SelectCategoryDialogSubcomponent.Factory>() {
      @Override
      public DialogFragmentModule_BindDialogSelectCategory.SelectCategoryDialogSubcomponent.Factory get(
          ) {
        return new SelectCategoryDialogSubcomponentFactory();
      }
    };
    // Must come before every utility provider below, since they all take applicationProvider as
    // input.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck memoizes the result: the first get() calls the module method, and every later
    // get() on this component returns that same SharedPrefUtils.
    this.providesSharedPrefUtilsProvider = DoubleCheck.provider(UtilsModule_ProvidesSharedPrefUtilsFactory.create(utilsModuleParam, applicationProvider));
    this.providesHawkUtilsProvider = DoubleCheck.provider(UtilsModule_ProvidesHawkUtilsFactory.create(utilsModuleParam, applicationProvider));
    // Has no provider inputs, and it must be assigned before the RemoteConfig provider on the next
    // line, which wraps it.
    this.providesFirebaseRemoteconfigProvider = DoubleCheck.provider(UtilsModule_ProvidesFirebaseRemoteconfigFactory.create(utilsModuleParam));
    this.providesRemoteConfigProvider = DoubleCheck.provider(UtilsModule_ProvidesRemoteConfigFactory.create(utilsModuleParam, providesFirebaseRemoteconfigProvider));
    this.providesSystemUtilsProvider = DoubleCheck.provider(UtilsModule_ProvidesSystemUtilsFactory.create(utilsModuleParam, applicationProvider));
    this.providesNetworkInterceptorProvider = DoubleCheck.provider(UtilsModule_ProvidesNetworkInterceptorFactory.create(utilsModuleParam, applicationProvider));
    // The interceptor and RemoteConfig providers assigned above are the inputs of this and the
    // four other API service providers, so those two lines must stay ahead of all five.
    this.providesAccountServiceAPIProvider = DoubleCheck.provider(ApiModule_ProvidesAccountServiceAPIFactory.create(apiModuleParam, providesNetworkInterceptorProvider, providesRemoteConfigProvider));
    this.providesCountryUtilsProvider = DoubleCheck.provider(UtilsModule_ProvidesCountryUtilsFactory.create(utilsModuleParam, applicationProvider));
    // Built from the separate EventBusModule rather than UtilsModule. The result is still
    // memoized, so all subscribers injected through this component share one EvenBusUtils.
    this.providesEvenBusModuleProvider = DoubleCheck.provider(EventBusModule_ProvidesEvenBusModuleFactory.create(eventBusModuleParam));
    this.provideMainMenuServiceProvider = DoubleCheck.provider(ApiModule_ProvideMainMenuServiceFactory.create(apiModuleParam, providesNetworkInterceptorProvider, providesRemoteConfigProvider));
    this.providesGlideUtilsProvider = DoubleCheck.provider(UtilsModule_ProvidesGlideUtilsFactory.create(utilsModuleParam, applicationProvider));
    this.provideAuthenticationServiceProvider = DoubleCheck.provider(ApiModule_ProvideAuthenticationServiceFactory.create(apiModuleParam, providesNetworkInterceptorProvider, providesRemoteConfigProvider));
    this.providesAppointmentServiceAPIProvider = DoubleCheck.provider(ApiModule_ProvidesAppointmentServiceAPIFactory.create(apiModuleParam, providesNetworkInterceptorProvider, providesRemoteConfigProvider));
    // Assigned after applicationProvider because the module derives the Context from it.
    this.provideContextProvider = DoubleCheck.provider(UtilsModule_ProvideContextFactory.create(utilsModuleParam, applicationProvider));
    this.providesAppointmentAttachFileServiceAPIProvider = DoubleCheck.provider(ApiModule_ProvidesAppointmentAttachFileServiceAPIFactory.create(apiModuleParam, providesNetworkInterceptorProvider, providesRemoteConfigProvider));
    this.providesImageUtilsProvider = DoubleCheck.provider(UtilsModule_ProvidesImageUtilsFactory.create(utilsModuleParam, applicationProvider));
    this.providesPermissionUtilsProvider = DoubleCheck.provider(UtilsModule_ProvidesPermissionUtilsFactory.create(utilsModuleParam, applicationProvider));
  }

  // Public entry used for the application object. It only delegates, keeping the members logic in
  // one private method.
  @Override
  public void inject(BaseApplication app) {
    injectBaseApplication(app);
  }

  // Sets two members. The activity injector is built freshly here from the 16-entry map. The
  // shared SharedPrefUtils may be created by this very get() if nothing has requested it before.
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectActivityDispatchingAndroidInjection(instance, getDispatchingAndroidInjectorOfActivity());
    BaseApplication_MembersInjector.injectSharedPrefUtils(instance, providesSharedPrefUtilsProvider.get());
    return instance;
  }

  // Each factory's create rejects a null screen with NullPointerException from
  // Preconditions.checkNotNull before building a subcomponent. Nothing is cached, so every
  // injected screen instance gets its own subcomponent.
  private final class SplashScreenActivitySubcomponentFactory implements ActivityModule_BindSplashActivity.SplashScreenActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindSplashActivity.SplashScreenActivitySubcomponent create(
        SplashScreenActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashScreenActivitySubcomponentImpl(instance);
    }
  }

  // A new TutorialModule is constructed on each create, so two tutorial activities never share a
  // module instance.
  private final class TutorialActivitySubcomponentFactory implements ActivityModule_BindTutorialActivity.TutorialActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindTutorialActivity.TutorialActivitySubcomponent create(
        TutorialActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TutorialActivitySubcomponentImpl(new TutorialModule(), instance);
    }
  }

  private final class LoginActivitySubcomponentFactory implements ActivityModule_BindTutorialLoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindTutorialLoginActivity.LoginActivitySubcomponent create(
        LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(instance);
    }
  }

  private final class ForgotPasswordActivitySubcomponentFactory implements ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent create(
        ForgotPasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ForgotPasswordActivitySubcomponentImpl(instance);
    }
  }

  // A new RegisterModule is constructed per create; the subcomponent keeps it to build the
  // GenderAdapter for this activity.
  private final class RegisterActivitySubcomponentFactory implements ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent create(
        RegisterActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RegisterActivitySubcomponentImpl(new RegisterModule(), instance);
    }
  }

  // No module is needed, because MainActivitySubcomponentImpl builds only factories and a fragment
  // injector.
  private final class MainActivitySubcomponentFactory implements ActivityModule_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindMainActivity.MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  private final class ProfileActivitySubcomponentFactory implements ActivityModule_BindProfileActivity.ProfileActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindProfileActivity.ProfileActivitySubcomponent create(
        ProfileActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileActivitySubcomponentImpl(instance);
    }
  }

  // The dialog factories below run the same null check. The dialog instance is passed on, although
  // most dialog subcomponents keep no reference to it.
  private final class DialogSelectLanguageSubcomponentFactory implements DialogFragmentModule_BindDialogSelectLanguage.DialogSelectLanguageSubcomponent.Factory {
    @Override
    public DialogFragmentModule_BindDialogSelectLanguage.DialogSelectLanguageSubcomponent create(
        DialogSelectLanguage instance) {
      Preconditions.checkNotNull(instance);
      return new DialogSelectLanguageSubcomponentImpl(instance);
    }
  }

  private final class DialogRecycleViewSubcomponentFactory implements DialogFragmentModule_BindDialogRecycleView.DialogRecycleViewSubcomponent.Factory {
    @Override
    public DialogFragmentModule_BindDialogRecycleView.DialogRecycleViewSubcomponent create(
        DialogRecycleView instance) {
      Preconditions.checkNotNull(instance);
      return new DialogRecycleViewSubcomponentImpl(instance);
    }
  }

  private final class DialogCalendarSubcomponentFactory implements DialogFragmentModule_BindDialogCalender.DialogCalendarSubcomponent.Factory {
    @Override
    public DialogFragmentModule_BindDialogCalender.DialogCalendarSubcomponent create(
        DialogCalendar instance) {
      Preconditions.checkNotNull(instance);
      return new DialogCalendarSubcomponentImpl(instance);
    }
  }

  private final class DialogApppointmentSuggestionSubcomponentFactory implements DialogFragmentModule_BindDialogApppointmentSuggestion.DialogApppointmentSuggestionSubcomponent.Factory {
    @Override
    public DialogFragmentModule_BindDialogApppointmentSuggestion.DialogApppointmentSuggestionSubcomponent create(
        DialogApppointmentSuggestion instance) {
      Preconditions.checkNotNull(instance);
      return new DialogApppointmentSuggestionSubcomponentImpl(instance);
    }
  }

  private final class ProgressDialogSubcomponentFactory implements DialogFragmentModule_BindProgressDialogFragment.ProgressDialogSubcomponent.Factory {
    @Override
    public DialogFragmentModule_BindProgressDialogFragment.ProgressDialogSubcomponent create(
        ProgressDialog instance) {
      Preconditions.checkNotNull(instance);
      return new ProgressDialogSubcomponentImpl(instance);
    }
  }

  private final class DialogAlertSubcomponentFactory implements DialogFragmentModule_BindDialogAlert.DialogAlertSubcomponent.Factory {
    @Override
    public DialogFragmentModule_BindDialogAlert.DialogAlertSubcomponent create(DialogAlert instance) {
      Preconditions.checkNotNull(instance);
      return new DialogAlertSubcomponentImpl(instance);
    }
  }

  private final class DialogDatePickerSubcomponentFactory implements DialogFragmentModule_BindDialogDatePicker.DialogDatePickerSubcomponent.Factory {
    @Override
    public DialogFragmentModule_BindDialogDatePicker.DialogDatePickerSubcomponent create(
        DialogDatePicker instance) {
      Preconditions.checkNotNull(instance);
      return new DialogDatePickerSubcomponentImpl(instance);
    }
  }

  private final class DialogAlertUpdateSubcomponentFactory implements DialogFragmentModule_BindDialogUpdate.DialogAlertUpdateSubcomponent.Factory {
    @Override
    public DialogFragmentModule_BindDialogUpdate.DialogAlertUpdateSubcomponent create(
        DialogAlertUpdate instance) {
      Preconditions.checkNotNull(instance);
      return new DialogAlertUpdateSubcomponentImpl(instance);
    }
  }

  private final class SelectCategoryDialogSubcomponentFactory implements DialogFragmentModule_BindDialogSelectCategory.SelectCategoryDialogSubcomponent.Factory {
    @Override
    public DialogFragmentModule_BindDialogSelectCategory.SelectCategoryDialogSubcomponent create(
        SelectCategoryDialog instance) {
      Preconditions.checkNotNull(instance);
      return new SelectCategoryDialogSubcomponentImpl(instance);
    }
  }

  // Keeps the activity so that the presenter can be built around it. Every other input comes from
  // the enclosing component's shared providers.
  private final class SplashScreenActivitySubcomponentImpl implements ActivityModule_BindSplashActivity.SplashScreenActivitySubcomponent {
    private final SplashScreenActivity splashScreenActivity;

    private SplashScreenActivitySubcomponentImpl(SplashScreenActivity splashScreenActivityParam) {
      this.splashScreenActivity = splashScreenActivityParam;

    }

    /**
     * Resolves to the outer 16-entry map because this class has no map method, so fragments hosted
     * here can be injected only if they are one of the top-level dialog classes.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * A new repository on every call, combining shared prefs and Hawk utilities. The name is fully
     * qualified because several classes named RepositoryImp exist in different packages.
     */
    private com.valrorel.n_health.ui.splashscreen.RepositoryImp getRepositoryImp() {
      return new com.valrorel.n_health.ui.splashscreen.RepositoryImp(providesSharedPrefUtilsProvider.get(), providesHawkUtilsProvider.get());
    }

    /**
     * The RemoteConfig passed here is the same object that the activity later receives in its
     * mRemoteConfig member.
     */
    private SplashScreenPresenter getSplashScreenPresenter() {
      return new SplashScreenPresenter(splashScreenActivity, getRepositoryImp(), providesRemoteConfigProvider.get());
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * Sets the AbstractActivity member first, then the screen's own members: presenter, remote
     * config and system utils. Each inject call creates a new presenter and repository, while the
     * config and utils are the shared instances.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SplashScreenActivity_MembersInjector.injectPresenter(instance, getSplashScreenPresenter());
      SplashScreenActivity_MembersInjector.injectMRemoteConfig(instance, providesRemoteConfigProvider.get());
      SplashScreenActivity_MembersInjector.injectMSystemUtils(instance, providesSystemUtilsProvider.get());
      return instance;
    }
  }

  private final class TutorialActivitySubcomponentImpl implements ActivityModule_BindTutorialActivity.TutorialActivitySubcomponent {
    private final TutorialActivity tutorialActivity;

    private final TutorialModule tutorialModule;

    private TutorialActivitySubcomponentImpl(TutorialModule tutorialModuleParam,
        TutorialActivity tutorialActivityParam) {
      this.tutorialActivity = tutorialActivityParam;

      this.tutorialModule = tutorialModuleParam;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Evaluated each time a presenter is built rather than stored, so the flag comes from the
     * module's view of the activity at inject time.
     */
    private boolean isFirstLaunch() {
      return tutorialModule.provideIsFirstLaunch(tutorialActivity);
    }

    /**
     * The presenter receives the activity and the launch flag; no repository or shared utility is
     * involved.
     */
    private TutorialPresenter getTutorialPresenter() {
      return new TutorialPresenter(tutorialActivity, isFirstLaunch());
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * Sets the fragment injector and a new TutorialPresenter; nothing else from the component
     * reaches the tutorial screen.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      TutorialActivity_MembersInjector.injectPresenter(instance, getTutorialPresenter());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentImpl implements ActivityModule_BindTutorialLoginActivity.LoginActivitySubcomponent {
    private final LoginActivity loginActivity;

    private LoginActivitySubcomponentImpl(LoginActivity loginActivityParam) {
      this.loginActivity = loginActivityParam;

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The login repository combines the shared account API, shared prefs and Hawk utilities.
     */
    private com.valrorel.n_health.ui.login.RepositoryImp getRepositoryImp() {
      return new com.valrorel.n_health.ui.login.RepositoryImp(providesAccountServiceAPIProvider.get(), providesSharedPrefUtilsProvider.get(), providesHawkUtilsProvider.get());
    }

    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(loginActivity, getRepositoryImp());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Sets the fragment injector, then a new LoginPresenter wrapping this activity and a new
     * repository.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  private final class ForgotPasswordActivitySubcomponentImpl implements ActivityModule_BindForgotPasswordActivity.ForgotPasswordActivitySubcomponent {
    private final ForgotPasswordActivity forgotPasswordActivity;

    private ForgotPasswordActivitySubcomponentImpl(
        ForgotPasswordActivity forgotPasswordActivityParam) {
      this.forgotPasswordActivity = forgotPasswordActivityParam;

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The forgot-password repository needs only the account API.
     */
    private com.valrorel.n_health.ui.forgotpassword.RepositoryImp getRepositoryImp() {
      return new com.valrorel.n_health.ui.forgotpassword.RepositoryImp(providesAccountServiceAPIProvider.get());
    }

    private ForgotpassPresenter getForgotpassPresenter() {
      return new ForgotpassPresenter(forgotPasswordActivity, getRepositoryImp());
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    /**
     * Sets the fragment injector and a new ForgotpassPresenter; no other member is set.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ForgotPasswordActivity_MembersInjector.injectPresenter(instance, getForgotpassPresenter());
      return instance;
    }
  }

  private final class RegisterActivitySubcomponentImpl implements ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent {
    private final RegisterActivity registerActivity;

    private final RegisterModule registerModule;

    private RegisterActivitySubcomponentImpl(RegisterModule registerModuleParam,
        RegisterActivity registerActivityParam) {
      this.registerActivity = registerActivityParam;

      this.registerModule = registerModuleParam;
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The register repository takes five shared objects in this argument order: prefs, country
     * utils, account API, Hawk utils and remote config.
     */
    private com.valrorel.n_health.ui.register.RepositoryImp getRepositoryImp() {
      return new com.valrorel.n_health.ui.register.RepositoryImp(providesSharedPrefUtilsProvider.get(), providesCountryUtilsProvider.get(), providesAccountServiceAPIProvider.get(), providesHawkUtilsProvider.get(), providesRemoteConfigProvider.get());
    }

    private RegisterPresenter getRegisterPresenter() {
      return new RegisterPresenter(registerActivity, getRepositoryImp());
    }

    /**
     * The adapter comes from the module method with the activity as argument, and a new one is
     * requested on every injection.
     */
    private GenderAdapter getGenderAdapter() {
      return RegisterModule_ProvideGenderAdapterFactory.provideGenderAdapter(registerModule, registerActivity) ;
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    /**
     * Four members. The bus set here is the same EvenBusUtils held by the dialogs and
     * ProfileActivity, while the presenter and adapter are new for this activity.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      RegisterActivity_MembersInjector.injectPresenter(instance, getRegisterPresenter());
      RegisterActivity_MembersInjector.injectBus(instance, providesEvenBusModuleProvider.get());
      RegisterActivity_MembersInjector.injectAdapter(instance, getGenderAdapter());
      return instance;
    }
  }

  // Keeps no reference to the activity. Instead it owns eighteen fragment-factory providers,
  // assigned in its own initialize and added to its map, so MainActivity is the only activity
  // whose fragment injector can inject these fragments.
  private final class MainActivitySubcomponentImpl implements ActivityModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * These fields belong to one MainActivity subcomponent; a second MainActivity instance gets
     * its own set of providers and factories.
     */
    private Provider<MainFragmentModule_BindFragmentHolder.HolderFragmentSubcomponent.Factory> holderFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindMenuFragment.MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindCatalogFragment.CatalogFragmentSubcomponent.Factory> catalogFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindCatalogDescriptionFragment.CatalogDescriptionFragmentSubcomponent.Factory> catalogDescriptionFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindAppointmentMain.AppointmentMainSubcomponent.Factory> appointmentMainSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindLabResultMenuFragment.LabResultMenuFragmentSubcomponent.Factory> labResultMenuFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindWebViewCartFragment.WebViewCartFragmentSubcomponent.Factory> webViewCartFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindSettingFragment.SettingFragmentSubcomponent.Factory> settingFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindPasswordFragment.PasswordFragmentSubcomponent.Factory> passwordFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindPrivacyPolicyDialog.PrivacyPolicyDialogSubcomponent.Factory> privacyPolicyDialogSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindMainProductFragmant.PackageFragmentSubcomponent.Factory> packageFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindDetailProductFragmant.DetailProductFragmentSubcomponent.Factory> detailProductFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentModule_BindCartFragment.CartFragmentSubcomponent.Factory> cartFragmentSubcomponentFactoryProvider;

    /**
     * The four appointment-step fragments are bound at this level beside AppointmentMain, whose
     * subcomponent has no map of its own, so their injection goes through MainActivity's
     * dispatcher.
     */
    private Provider<AppointmentMainModule_BindRegisterAppointmentFragment.RegisterAppointmentFragmentSubcomponent.Factory> registerAppointmentFragmentSubcomponentFactoryProvider;

    private Provider<AppointmentMainModule_BindInfoAppointmentConfirmFragment.InfoAppointmentConfirmFragmentSubcomponent.Factory> infoAppointmentConfirmFragmentSubcomponentFactoryProvider;

    private Provider<AppointmentMainModule_BindInfoAppointmentFragment.InfoAppointmentFragmentSubcomponent.Factory> infoAppointmentFragmentSubcomponentFactoryProvider;

    private Provider<AppointmentMainModule_BindMakeAppointmentFragment.MakeAppointmentFragmentSubcomponent.Factory> makeAppointmentFragmentSubcomponentFactoryProvider;

    /**
     * The activity is handed to initialize but not stored, since none of the bindings here takes
     * MainActivity as an input.
     */
    private MainActivitySubcomponentImpl(MainActivity mainActivityParam) {
      initialize(mainActivityParam);

    }

    /**
     * Shadows the outer map method. It repeats all 16 top-level entries and adds 18 fragment
     * entries, 34 in all. A screen added only to the top-level map would have no entry in
     * MainActivity's fragment injector, so additions must be mirrored here.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(34).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(DialogSelectLanguage.class, (Provider) dialogSelectLanguageSubcomponentFactoryProvider).put(DialogRecycleView.class, (Provider) dialogRecycleViewSubcomponentFactoryProvider).put(DialogCalendar.class, (Provider) dialogCalendarSubcomponentFactoryProvider).put(DialogApppointmentSuggestion.class, (Provider) dialogApppointmentSuggestionSubcomponentFactoryProvider).put(ProgressDialog.class, (Provider) progressDialogSubcomponentFactoryProvider).put(DialogAlert.class, (Provider) dialogAlertSubcomponentFactoryProvider).put(DialogDatePicker.class, (Provider) dialogDatePickerSubcomponentFactoryProvider).put(DialogAlertUpdate.class, (Provider) dialogAlertUpdateSubcomponentFactoryProvider).put(SelectCategoryDialog.class, (Provider) selectCategoryDialogSubcomponentFactoryProvider).put(HolderFragment.class, (Provider) holderFragmentSubcomponentFactoryProvider).put(MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider).put(CatalogFragment.class, (Provider) catalogFragmentSubcomponentFactoryProvider).put(CatalogDescriptionFragment.class, (Provider) catalogDescriptionFragmentSubcomponentFactoryProvider).put(AppointmentMain.class, (Provider) appointmentMainSubcomponentFactoryProvider).put(LabResultMenuFragment.class, (Provider) labResultMenuFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).put(WebViewCartFragment.class, (Provider) webViewCartFragmentSubcomponentFactoryProvider).put(SettingFragment.class, (Provider) settingFragmentSubcomponentFactoryProvider).put(PasswordFragment.class, (Provider) passwordFragmentSubcomponentFactoryProvider).put(PrivacyPolicyDialog.class, (Provider) privacyPolicyDialogSubcomponentFactoryProvider).put(PackageFragment.class, (Provider) packageFragmentSubcomponentFactoryProvider).put(DetailProductFragment.class, (Provider) detailProductFragmentSubcomponentFactoryProvider).put(CartFragment.class, (Provider) cartFragmentSubcomponentFactoryProvider).put(RegisterAppointmentFragment.class, (Provider) registerAppointmentFragmentSubcomponentFactoryProvider).put(InfoAppointmentConfirmFragment.class, (Provider) infoAppointmentConfirmFragmentSubcomponentFactoryProvider).put(InfoAppointmentFragment.class, (Provider) infoAppointmentFragmentSubcomponentFactoryProvider).put(MakeAppointmentFragment.class, (Provider) makeAppointmentFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Uses this class's 34-entry map, not the outer one, because the inner method shadows the
     * outer name.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Same pattern as the outer initialize, but with no shared providers to order, since every
     * field here is an independent factory provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivityParam) {
      // The inner factories created by these providers are non-static classes of this
      // subcomponent, so the subcomponents they build can read both this class's fields and the
      // outer component's providers.
      this.holderFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindFragmentHolder.HolderFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindFragmentHolder.HolderFragmentSubcomponent.Factory get() {
          return new HolderFragmentSubcomponentFactory();
        }
      };
      this.menuFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindMenuFragment.MenuFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindMenuFragment.MenuFragmentSubcomponent.Factory get() {
          return new MenuFragmentSubcomponentFactory();
        }
      };
      this.catalogFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindCatalogFragment.CatalogFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindCatalogFragment.CatalogFragmentSubcomponent.Factory get() {
          return new CatalogFragmentSubcomponentFactory();
        }
      };
      this.catalogDescriptionFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindCatalogDescriptionFragment.CatalogDescriptionFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindCatalogDescriptionFragment.CatalogDescriptionFragmentSubcomponent.Factory get(
            ) {
          return new CatalogDescriptionFragmentSubcomponentFactory();
        }
      };
      this.appointmentMainSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindAppointmentMain.AppointmentMainSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindAppointmentMain.AppointmentMainSubcomponent.Factory get() {
          return new AppointmentMainSubcomponentFactory();
        }
      };
      this.labResultMenuFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindLabResultMenuFragment.LabResultMenuFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindLabResultMenuFragment.LabResultMenuFragmentSubcomponent.Factory get(
            ) {
          return new LabResultMenuFragmentSubcomponentFactory();
        }
      };
      this.webViewFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory get() {
          return new WebViewFragmentSubcomponentFactory();
        }
      };
      this.webViewCartFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindWebViewCartFragment.WebViewCartFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindWebViewCartFragment.WebViewCartFragmentSubcomponent.Factory get(
            ) {
          return new WebViewCartFragmentSubcomponentFactory();
        }
      };
      this.settingFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindSettingFragment.SettingFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindSettingFragment.SettingFragmentSubcomponent.Factory get() {
          return new SettingFragmentSubcomponentFactory();
        }
      };
      this.passwordFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindPasswordFragment.PasswordFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindPasswordFragment.PasswordFragmentSubcomponent.Factory get(
            ) {
          return new PasswordFragmentSubcomponentFactory();
        }
      };
      this.privacyPolicyDialogSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindPrivacyPolicyDialog.PrivacyPolicyDialogSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindPrivacyPolicyDialog.PrivacyPolicyDialogSubcomponent.Factory get(
            ) {
          return new PrivacyPolicyDialogSubcomponentFactory();
        }
      };
      this.packageFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindMainProductFragmant.PackageFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindMainProductFragmant.PackageFragmentSubcomponent.Factory get(
            ) {
          return new PackageFragmentSubcomponentFactory();
        }
      };
      this.detailProductFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindDetailProductFragmant.DetailProductFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindDetailProductFragmant.DetailProductFragmentSubcomponent.Factory get(
            ) {
          return new DetailProductFragmentSubcomponentFactory();
        }
      };
      this.cartFragmentSubcomponentFactoryProvider = new Provider<MainFragmentModule_BindCartFragment.CartFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentModule_BindCartFragment.CartFragmentSubcomponent.Factory get() {
          return new CartFragmentSubcomponentFactory();
        }
      };
      this.registerAppointmentFragmentSubcomponentFactoryProvider = new Provider<AppointmentMainModule_BindRegisterAppointmentFragment.RegisterAppointmentFragmentSubcomponent.Factory>() {
        @Override
        public AppointmentMainModule_BindRegisterAppointmentFragment.RegisterAppointmentFragmentSubcomponent.Factory get(
            ) {
          return new RegisterAppointmentFragmentSubcomponentFactory();
        }
      };
      this.infoAppointmentConfirmFragmentSubcomponentFactoryProvider = new Provider<AppointmentMainModule_BindInfoAppointmentConfirmFragment.InfoAppointmentConfirmFragmentSubcomponent.Factory>() {
        @Override
        public AppointmentMainModule_BindInfoAppointmentConfirmFragment.InfoAppointmentConfirmFragmentSubcomponent.Factory get(
            ) {
          return new InfoAppointmentConfirmFragmentSubcomponentFactory();
        }
      };
      this.infoAppointmentFragmentSubcomponentFactoryProvider = new Provider<AppointmentMainModule_BindInfoAppointmentFragment.InfoAppointmentFragmentSubcomponent.Factory>() {
        @Override
        public AppointmentMainModule_BindInfoAppointmentFragment.InfoAppointmentFragmentSubcomponent.Factory get(
            ) {
          return new InfoAppointmentFragmentSubcomponentFactory();
        }
      };
      this.makeAppointmentFragmentSubcomponentFactoryProvider = new Provider<AppointmentMainModule_BindMakeAppointmentFragment.MakeAppointmentFragmentSubcomponent.Factory>() {
        @Override
        public AppointmentMainModule_BindMakeAppointmentFragment.MakeAppointmentFragmentSubcomponent.Factory get(
            ) {
          return new MakeAppointmentFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Only sets the fragment injector. MainActivity receives no presenter or utility from this
     * component.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * The fragment factories below follow the same pattern as the outer ones: a null check, then a
     * new subcomponent per fragment instance.
     */
    private final class HolderFragmentSubcomponentFactory implements MainFragmentModule_BindFragmentHolder.HolderFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindFragmentHolder.HolderFragmentSubcomponent create(
          HolderFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HolderFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * A new MenuModule per create; the subcomponent keeps it to produce the MenuAdapter.
     */
    private final class MenuFragmentSubcomponentFactory implements MainFragmentModule_BindMenuFragment.MenuFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindMenuFragment.MenuFragmentSubcomponent create(
          MenuFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MenuFragmentSubcomponentImpl(new MenuModule(), instance);
      }
    }

    private final class CatalogFragmentSubcomponentFactory implements MainFragmentModule_BindCatalogFragment.CatalogFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindCatalogFragment.CatalogFragmentSubcomponent create(
          CatalogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CatalogFragmentSubcomponentImpl(instance);
      }
    }

    private final class CatalogDescriptionFragmentSubcomponentFactory implements MainFragmentModule_BindCatalogDescriptionFragment.CatalogDescriptionFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindCatalogDescriptionFragment.CatalogDescriptionFragmentSubcomponent create(
          CatalogDescriptionFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CatalogDescriptionFragmentSubcomponentImpl(instance);
      }
    }

    private final class AppointmentMainSubcomponentFactory implements MainFragmentModule_BindAppointmentMain.AppointmentMainSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindAppointmentMain.AppointmentMainSubcomponent create(
          AppointmentMain instance) {
        Preconditions.checkNotNull(instance);
        return new AppointmentMainSubcomponentImpl(instance);
      }
    }

    private final class LabResultMenuFragmentSubcomponentFactory implements MainFragmentModule_BindLabResultMenuFragment.LabResultMenuFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindLabResultMenuFragment.LabResultMenuFragmentSubcomponent create(
          LabResultMenuFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LabResultMenuFragmentSubcomponentImpl(instance);
      }
    }

    private final class WebViewFragmentSubcomponentFactory implements MainFragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent create(
          WebViewFragment instance) {
        Preconditions.checkNotNull(instance);
        return new WebViewFragmentSubcomponentImpl(instance);
      }
    }

    private final class WebViewCartFragmentSubcomponentFactory implements MainFragmentModule_BindWebViewCartFragment.WebViewCartFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindWebViewCartFragment.WebViewCartFragmentSubcomponent create(
          WebViewCartFragment instance) {
        Preconditions.checkNotNull(instance);
        return new WebViewCartFragmentSubcomponentImpl(instance);
      }
    }

    private final class SettingFragmentSubcomponentFactory implements MainFragmentModule_BindSettingFragment.SettingFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindSettingFragment.SettingFragmentSubcomponent create(
          SettingFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SettingFragmentSubcomponentImpl(instance);
      }
    }

    private final class PasswordFragmentSubcomponentFactory implements MainFragmentModule_BindPasswordFragment.PasswordFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindPasswordFragment.PasswordFragmentSubcomponent create(
          PasswordFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PasswordFragmentSubcomponentImpl(instance);
      }
    }

    private final class PrivacyPolicyDialogSubcomponentFactory implements MainFragmentModule_BindPrivacyPolicyDialog.PrivacyPolicyDialogSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindPrivacyPolicyDialog.PrivacyPolicyDialogSubcomponent create(
          PrivacyPolicyDialog instance) {
        Preconditions.checkNotNull(instance);
        return new PrivacyPolicyDialogSubcomponentImpl(instance);
      }
    }

    private final class PackageFragmentSubcomponentFactory implements MainFragmentModule_BindMainProductFragmant.PackageFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindMainProductFragmant.PackageFragmentSubcomponent create(
          PackageFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PackageFragmentSubcomponentImpl(instance);
      }
    }

    private final class DetailProductFragmentSubcomponentFactory implements MainFragmentModule_BindDetailProductFragmant.DetailProductFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindDetailProductFragmant.DetailProductFragmentSubcomponent create(
          DetailProductFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DetailProductFragmentSubcomponentImpl(instance);
      }
    }

    private final class CartFragmentSubcomponentFactory implements MainFragmentModule_BindCartFragment.CartFragmentSubcomponent.Factory {
      @Override
      public MainFragmentModule_BindCartFragment.CartFragmentSubcomponent create(
          CartFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CartFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * A new RegisterAppointmentModule per create, later used to build the fragment's Repository.
     */
    private final class RegisterAppointmentFragmentSubcomponentFactory implements AppointmentMainModule_BindRegisterAppointmentFragment.RegisterAppointmentFragmentSubcomponent.Factory {
      @Override
      public AppointmentMainModule_BindRegisterAppointmentFragment.RegisterAppointmentFragmentSubcomponent create(
          RegisterAppointmentFragment instance) {
        Preconditions.checkNotNull(instance);
        return new RegisterAppointmentFragmentSubcomponentImpl(new RegisterAppointmentModule(), instance);
      }
    }

    private final class InfoAppointmentConfirmFragmentSubcomponentFactory implements AppointmentMainModule_BindInfoAppointmentConfirmFragment.InfoAppointmentConfirmFragmentSubcomponent.Factory {
      @Override
      public AppointmentMainModule_BindInfoAppointmentConfirmFragment.InfoAppointmentConfirmFragmentSubcomponent create(
          InfoAppointmentConfirmFragment instance) {
        Preconditions.checkNotNull(instance);
        return new InfoAppointmentConfirmFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * A new InfoAppointmentModule per create. It supplies both a Repository and a GenderAdapter
     * for the fragment.
     */
    private final class InfoAppointmentFragmentSubcomponentFactory implements AppointmentMainModule_BindInfoAppointmentFragment.InfoAppointmentFragmentSubcomponent.Factory {
      @Override
      public AppointmentMainModule_BindInfoAppointmentFragment.InfoAppointmentFragmentSubcomponent create(
          InfoAppointmentFragment instance) {
        Preconditions.checkNotNull(instance);
        return new InfoAppointmentFragmentSubcomponentImpl(new InfoAppointmentModule(), instance);
      }
    }

    private final class MakeAppointmentFragmentSubcomponentFactory implements AppointmentMainModule_BindMakeAppointmentFragment.MakeAppointmentFragmentSubcomponent.Factory {
      @Override
      public AppointmentMainModule_BindMakeAppointmentFragment.MakeAppointmentFragmentSubcomponent create(
          MakeAppointmentFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MakeAppointmentFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * The constructor discards the fragment and inject sets nothing. The class gives the
     * HolderFragment map entry a working injector, so dispatch for that class completes without
     * assigning any member.
     */
    private final class HolderFragmentSubcomponentImpl implements MainFragmentModule_BindFragmentHolder.HolderFragmentSubcomponent {
      private HolderFragmentSubcomponentImpl(HolderFragment holderFragmentParam) {

      }

      @Override
      public void inject(HolderFragment fragment) {
      }
    }

    private final class MenuFragmentSubcomponentImpl implements MainFragmentModule_BindMenuFragment.MenuFragmentSubcomponent {
      private final MenuFragment menuFragment;

      private final MenuModule menuModule;

      private MenuFragmentSubcomponentImpl(MenuModule menuModuleParam,
          MenuFragment menuFragmentParam) {
        this.menuFragment = menuFragmentParam;

        this.menuModule = menuModuleParam;
      }

      /**
       * A new repository per injection, built from shared prefs, Hawk utils and the main menu
       * service.
       */
      private MenuRepository getMenuRepository() {
        return new MenuRepository(providesSharedPrefUtilsProvider.get(), providesHawkUtilsProvider.get(), provideMainMenuServiceProvider.get());
      }

      private MenuPresenter getMenuPresenter() {
        return new MenuPresenter(menuFragment, getMenuRepository());
      }

      /**
       * The adapter comes from the module with the shared GlideUtils; a new one is made per
       * injection.
       */
      private MenuAdapter getMenuAdapter() {
        return MenuModule_ProvidesMenuAdapterFactory.providesMenuAdapter(menuModule, providesGlideUtilsProvider.get());
      }

      @Override
      public void inject(MenuFragment fragment) {
        injectMenuFragment(fragment);
      }

      /**
       * Four members. The remote config and Hawk utils are the shared instances, so the Hawk
       * object on the fragment is the same one inside its MenuRepository.
       */
      private MenuFragment injectMenuFragment(MenuFragment instance) {
        MenuFragment_MembersInjector.injectPresenter(instance, getMenuPresenter());
        MenuFragment_MembersInjector.injectAdapter(instance, getMenuAdapter());
        MenuFragment_MembersInjector.injectRemoteConfig(instance, providesRemoteConfigProvider.get());
        MenuFragment_MembersInjector.injectHawkPerfUtils(instance, providesHawkUtilsProvider.get());
        return instance;
      }
    }

    /**
     * Has no fields and inject assigns nothing, so CatalogFragment gets nothing from the component
     * beyond a successful dispatch.
     */
    private final class CatalogFragmentSubcomponentImpl implements MainFragmentModule_BindCatalogFragment.CatalogFragmentSubcomponent {
      private CatalogFragmentSubcomponentImpl(CatalogFragment catalogFragmentParam) {

      }

      @Override
      public void inject(CatalogFragment fragment) {
      }
    }

    /**
     * Like the catalog subcomponent: an empty inject that only satisfies the
     * CatalogDescriptionFragment map entry.
     */
    private final class CatalogDescriptionFragmentSubcomponentImpl implements MainFragmentModule_BindCatalogDescriptionFragment.CatalogDescriptionFragmentSubcomponent {
      private CatalogDescriptionFragmentSubcomponentImpl(
          CatalogDescriptionFragment catalogDescriptionFragmentParam) {

      }

      @Override
      public void inject(CatalogDescriptionFragment fragment) {
      }
    }

    /**
     * An empty inject; AppointmentMain's steps are bound separately in MainActivity's map rather
     * than through this subcomponent.
     */
    private final class AppointmentMainSubcomponentImpl implements MainFragmentModule_BindAppointmentMain.AppointmentMainSubcomponent {
      private AppointmentMainSubcomponentImpl(AppointmentMain appointmentMainParam) {

      }

      @Override
      public void inject(AppointmentMain menuFragment) {
      }
    }

    private final class LabResultMenuFragmentSubcomponentImpl implements MainFragmentModule_BindLabResultMenuFragment.LabResultMenuFragmentSubcomponent {
      private final LabResultMenuFragment labResultMenuFragment;

      private LabResultMenuFragmentSubcomponentImpl(
          LabResultMenuFragment labResultMenuFragmentParam) {
        this.labResultMenuFragment = labResultMenuFragmentParam;

      }

      /**
       * RespositoryImp here is the lab-result class from its import, built from shared prefs and
       * Hawk utils.
       */
      private RespositoryImp getRespositoryImp() {
        return new RespositoryImp(providesSharedPrefUtilsProvider.get(), providesHawkUtilsProvider.get());
      }

      private LabResultMenuPresenter getLabResultMenuPresenter() {
        return new LabResultMenuPresenter(labResultMenuFragment, getRespositoryImp());
      }

      @Override
      public void inject(LabResultMenuFragment labResultMenuFragment) {
        injectLabResultMenuFragment(labResultMenuFragment);
      }

      /**
       * Sets a new presenter and the shared remote config.
       */
      private LabResultMenuFragment injectLabResultMenuFragment(
          LabResultMenuFragment instance) {
        LabResultMenuFragment_MembersInjector.injectPresenter(instance, getLabResultMenuPresenter());
        LabResultMenuFragment_MembersInjector.injectRemoteConfig(instance, providesRemoteConfigProvider.get());
        return instance;
      }
    }

    /**
     * An empty inject covering the WebViewFragment map entry.
     */
    private final class WebViewFragmentSubcomponentImpl implements MainFragmentModule_BindWebViewFragment.WebViewFragmentSubcomponent {
      private WebViewFragmentSubcomponentImpl(WebViewFragment webViewFragmentParam) {

      }

      @Override
      public void inject(WebViewFragment fragment) {
      }
    }

    /**
     * An empty inject covering the WebViewCartFragment map entry.
     */
    private final class WebViewCartFragmentSubcomponentImpl implements MainFragmentModule_BindWebViewCartFragment.WebViewCartFragmentSubcomponent {
      private WebViewCartFragmentSubcomponentImpl(WebViewCartFragment webViewCartFragmentParam) {

      }

      @Override
      public void inject(WebViewCartFragment fragment) {
      }
    }

    private final class SettingFragmentSubcomponentImpl implements MainFragmentModule_BindSettingFragment.SettingFragmentSubcomponent {
      private final SettingFragment settingFragment;

      private SettingFragmentSubcomponentImpl(SettingFragment settingFragmentParam) {
        this.settingFragment = settingFragmentParam;

      }

      /**
       * The setting repository uses only shared prefs and Hawk utils.
       */
      private com.valrorel.n_health.ui.setting.RepositoryImp getRepositoryImp() {
        return new com.valrorel.n_health.ui.setting.RepositoryImp(providesSharedPrefUtilsProvider.get(), providesHawkUtilsProvider.get());
      }

      private SettingPresenter getSettingPresenter() {
        return new SettingPresenter(settingFragment, getRepositoryImp());
      }

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }

      /**
       * The remote config is set before the presenter. The presenter's constructor does not take
       * the config, so the fragment holds it directly.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        SettingFragment_MembersInjector.injectRemoteConfig(instance, providesRemoteConfigProvider.get());
        SettingFragment_MembersInjector.injectPresenter(instance, getSettingPresenter());
        return instance;
      }
    }

    private final class PasswordFragmentSubcomponentImpl implements MainFragmentModule_BindPasswordFragment.PasswordFragmentSubcomponent {
      private final PasswordFragment passwordFragment;

      private PasswordFragmentSubcomponentImpl(PasswordFragment passwordFragmentParam) {
        this.passwordFragment = passwordFragmentParam;

      }

      /**
       * The password repository takes shared prefs, the account API and Hawk utils, in that order.
       */
      private com.valrorel.n_health.ui.setting.password.RepositoryImp getRepositoryImp() {
        return new com.valrorel.n_health.ui.setting.password.RepositoryImp(providesSharedPrefUtilsProvider.get(), providesAccountServiceAPIProvider.get(), providesHawkUtilsProvider.get());
      }

      private PasswordPresenter getPasswordPresenter() {
        return new PasswordPresenter(passwordFragment, getRepositoryImp());
      }

      @Override
      public void inject(PasswordFragment fragment) {
        injectPasswordFragment(fragment);
      }

      /**
       * Sets only a new PasswordPresenter; the fragment gets no other member.
       */
      private PasswordFragment injectPasswordFragment(PasswordFragment instance) {
        PasswordFragment_MembersInjector.injectPresenter(instance, getPasswordPresenter());
        return instance;
      }
    }

    private final class PrivacyPolicyDialogSubcomponentImpl implements MainFragmentModule_BindPrivacyPolicyDialog.PrivacyPolicyDialogSubcomponent {
      private final PrivacyPolicyDialog privacyPolicyDialog;

      private PrivacyPolicyDialogSubcomponentImpl(PrivacyPolicyDialog privacyPolicyDialogParam) {
        this.privacyPolicyDialog = privacyPolicyDialogParam;

      }

      /**
       * No repository is involved: the presenter takes the dialog and the shared remote config
       * directly.
       */
      private PrivacyPolicyPresenter getPrivacyPolicyPresenter() {
        return new PrivacyPolicyPresenter(privacyPolicyDialog, providesRemoteConfigProvider.get());
      }

      @Override
      public void inject(PrivacyPolicyDialog fragment) {
        injectPrivacyPolicyDialog(fragment);
      }

      /**
       * The dialog's only member is a new PrivacyPolicyPresenter.
       */
      private PrivacyPolicyDialog injectPrivacyPolicyDialog(PrivacyPolicyDialog instance) {
        PrivacyPolicyDialog_MembersInjector.injectPresenter(instance, getPrivacyPolicyPresenter());
        return instance;
      }
    }

    /**
     * An empty inject covering the PackageFragment map entry.
     */
    private final class PackageFragmentSubcomponentImpl implements MainFragmentModule_BindMainProductFragmant.PackageFragmentSubcomponent {
      private PackageFragmentSubcomponentImpl(PackageFragment packageFragmentParam) {

      }

      @Override
      public void inject(PackageFragment fragment) {
      }
    }

    /**
     * An empty inject covering the DetailProductFragment map entry.
     */
    private final class DetailProductFragmentSubcomponentImpl implements MainFragmentModule_BindDetailProductFragmant.DetailProductFragmentSubcomponent {
      private DetailProductFragmentSubcomponentImpl(
          DetailProductFragment detailProductFragmentParam) {

      }

      @Override
      public void inject(DetailProductFragment fragment) {
      }
    }

    /**
     * An empty inject covering the CartFragment map entry.
     */
    private final class CartFragmentSubcomponentImpl implements MainFragmentModule_BindCartFragment.CartFragmentSubcomponent {
      private CartFragmentSubcomponentImpl(CartFragment cartFragmentParam) {

      }

      @Override
      public void inject(CartFragment fragment) {
      }
    }

    private final class RegisterAppointmentFragmentSubcomponentImpl implements AppointmentMainModule_BindRegisterAppointmentFragment.RegisterAppointmentFragmentSubcomponent {
      private final RegisterAppointmentFragment registerAppointmentFragment;

      private final RegisterAppointmentModule registerAppointmentModule;

      private RegisterAppointmentFragmentSubcomponentImpl(
          RegisterAppointmentModule registerAppointmentModuleParam,
          RegisterAppointmentFragment registerAppointmentFragmentParam) {
        this.registerAppointmentFragment = registerAppointmentFragmentParam;

        this.registerAppointmentModule = registerAppointmentModuleParam;
      }

      /**
       * Asks the module for a Repository built around this fragment; a new call happens each time
       * the repository chain is assembled.
       */
      private Repository getRepository() {
        return registerAppointmentModule.provideMainRepository(registerAppointmentFragment);
      }

      /**
       * Combines shared remote config, the authentication service and the module-provided
       * Repository into the object the presenter talks to.
       */
      private RegisterAppointmentRepository getRegisterAppointmentRepository() {
        return new RegisterAppointmentRepository(providesRemoteConfigProvider.get(), provideAuthenticationServiceProvider.get(), getRepository());
      }

      private RegisterAppointmentPresenter getRegisterAppointmentPresenter() {
        return new RegisterAppointmentPresenter(registerAppointmentFragment, getRegisterAppointmentRepository());
      }

      @Override
      public void inject(RegisterAppointmentFragment fragment) {
        injectRegisterAppointmentFragment(fragment);
      }

      /**
       * Sets a new presenter and the shared GlideUtils.
       */
      private RegisterAppointmentFragment injectRegisterAppointmentFragment(
          RegisterAppointmentFragment instance) {
        RegisterAppointmentFragment_MembersInjector.injectPresenter(instance, getRegisterAppointmentPresenter());
        RegisterAppointmentFragment_MembersInjector.injectGlide(instance, providesGlideUtilsProvider.get());
        return instance;
      }
    }

    private final class InfoAppointmentConfirmFragmentSubcomponentImpl implements AppointmentMainModule_BindInfoAppointmentConfirmFragment.InfoAppointmentConfirmFragmentSubcomponent {
      private final InfoAppointmentConfirmFragment infoAppointmentConfirmFragment;

      private InfoAppointmentConfirmFragmentSubcomponentImpl(
          InfoAppointmentConfirmFragment infoAppointmentConfirmFragmentParam) {
        this.infoAppointmentConfirmFragment = infoAppointmentConfirmFragmentParam;

      }

      /**
       * Fully qualified because this RepositoryImp lives in the confirm package; it combines
       * prefs, the appointment API and Hawk utils.
       */
      private com.valrorel.n_health.ui.appointment.infoappointmentconfirm.RepositoryImp getRepositoryImp() {
        return new com.valrorel.n_health.ui.appointment.infoappointmentconfirm.RepositoryImp(providesSharedPrefUtilsProvider.get(), providesAppointmentServiceAPIProvider.get(), providesHawkUtilsProvider.get());
      }

      private InfoAppointmentConfirmPresenter getInfoAppointmentConfirmPresenter() {
        return new InfoAppointmentConfirmPresenter(infoAppointmentConfirmFragment, getRepositoryImp());
      }

      @Override
      public void inject(InfoAppointmentConfirmFragment fragment) {
        injectInfoAppointmentConfirmFragment(fragment);
      }

      /**
       * Sets only a new InfoAppointmentConfirmPresenter.
       */
      private InfoAppointmentConfirmFragment injectInfoAppointmentConfirmFragment(
          InfoAppointmentConfirmFragment instance) {
        InfoAppointmentConfirmFragment_MembersInjector.injectPresenter(instance, getInfoAppointmentConfirmPresenter());
        return instance;
      }
    }

    /**
     * The subcomponent with the most inputs: two repositories, image, permission, bus and Glide
     * utilities, and a gender adapter, all assembled per injection.
     */
    private final class InfoAppointmentFragmentSubcomponentImpl implements AppointmentMainModule_BindInfoAppointmentFragment.InfoAppointmentFragmentSubcomponent {
      private final InfoAppointmentFragment infoAppointmentFragment;

      private final InfoAppointmentModule infoAppointmentModule;

      private InfoAppointmentFragmentSubcomponentImpl(
          InfoAppointmentModule infoAppointmentModuleParam,
          InfoAppointmentFragment infoAppointmentFragmentParam) {
        this.infoAppointmentFragment = infoAppointmentFragmentParam;

        this.infoAppointmentModule = infoAppointmentModuleParam;
      }

      /**
       * Six constructor inputs in this order: context, prefs, appointment API, Hawk utils,
       * attach-file service and image utils. Every argument except the new repository itself is a
       * shared instance.
       */
      private RepositoryImpl getRepositoryImpl() {
        return new RepositoryImpl(provideContextProvider.get(), providesSharedPrefUtilsProvider.get(), providesAppointmentServiceAPIProvider.get(), providesHawkUtilsProvider.get(), providesAppointmentAttachFileServiceAPIProvider.get(), providesImageUtilsProvider.get());
      }

      /**
       * A second repository of type Repository, produced by the module from the fragment. It is
       * separate from the RepositoryImpl above, and the presenter receives both.
       */
      private Repository getNamedRepository() {
        return infoAppointmentModule.provideMainRepository(infoAppointmentFragment);
      }

      /**
       * The ImageUtils passed here is the same object already given to RepositoryImpl, because
       * both calls read the same memoized provider.
       */
      private InfoAppointmentPresenter getInfoAppointmentPresenter() {
        return new InfoAppointmentPresenter(infoAppointmentFragment, getRepositoryImpl(), getNamedRepository(), providesImageUtilsProvider.get());
      }

      /**
       * Built by the module from the fragment, just as RegisterActivity's adapter is built from
       * the activity.
       */
      private GenderAdapter getGenderAdapter() {
        return InfoAppointmentModule_ProvideGenderAdapterFactory.provideGenderAdapter(infoAppointmentModule, infoAppointmentFragment) ;
      }

      @Override
      public void inject(InfoAppointmentFragment fragment) {
        injectInfoAppointmentFragment(fragment);
      }

      /**
       * Five members. The permission utils, bus and Glide utils are shared, while the presenter
       * and adapter are new on every call.
       */
      private InfoAppointmentFragment injectInfoAppointmentFragment(
          InfoAppointmentFragment instance) {
        InfoAppointmentFragment_MembersInjector.injectPresenter(instance, getInfoAppointmentPresenter());
        InfoAppointmentFragment_MembersInjector.injectPermissionUtils(instance, providesPermissionUtilsProvider.get());
        InfoAppointmentFragment_MembersInjector.injectBus(instance, providesEvenBusModuleProvider.get());
        InfoAppointmentFragment_MembersInjector.injectGlideUtils(instance, providesGlideUtilsProvider.get());
        InfoAppointmentFragment_MembersInjector.injectAdapter(instance, getGenderAdapter());
        return instance;
      }
    }

    private final class MakeAppointmentFragmentSubcomponentImpl implements AppointmentMainModule_BindMakeAppointmentFragment.MakeAppointmentFragmentSubcomponent {
      private final MakeAppointmentFragment makeAppointmentFragment;

      private MakeAppointmentFragmentSubcomponentImpl(
          MakeAppointmentFragment makeAppointmentFragmentParam) {
        this.makeAppointmentFragment = makeAppointmentFragmentParam;

      }

      /**
       * The make-appointment repository needs only the appointment API.
       */
      private com.valrorel.n_health.ui.appointment.makeappointment.RepositoryImp getRepositoryImp() {
        return new com.valrorel.n_health.ui.appointment.makeappointment.RepositoryImp(providesAppointmentServiceAPIProvider.get());
      }

      private MakeAppointmentPresenter getMakeAppointmentPresenter() {
        return new MakeAppointmentPresenter(makeAppointmentFragment, getRepositoryImp());
      }

      @Override
      public void inject(MakeAppointmentFragment fragment) {
        injectMakeAppointmentFragment(fragment);
      }

      /**
       * Sets only a new MakeAppointmentPresenter.
       */
      private MakeAppointmentFragment injectMakeAppointmentFragment(MakeAppointmentFragment instance
          ) {
        MakeAppointmentFragment_MembersInjector.injectPresenter(instance, getMakeAppointmentPresenter());
        return instance;
      }
    }
  }

  // Keeps the activity for the presenter; like the other non-main activities, it uses the outer
  // 16-entry map for its fragment injector.
  private final class ProfileActivitySubcomponentImpl implements ActivityModule_BindProfileActivity.ProfileActivitySubcomponent {
    private final ProfileActivity profileActivity;

    private ProfileActivitySubcomponentImpl(ProfileActivity profileActivityParam) {
      this.profileActivity = profileActivityParam;

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * This unqualified RepositoryImp is the profile package class brought in by the import. Its
     * five inputs match the register repository's in type and order.
     */
    private RepositoryImp getRepositoryImp() {
      return new RepositoryImp(providesSharedPrefUtilsProvider.get(), providesCountryUtilsProvider.get(), providesAccountServiceAPIProvider.get(), providesHawkUtilsProvider.get(), providesRemoteConfigProvider.get());
    }

    private ProfilePresenter getProfilePresenter() {
      return new ProfilePresenter(profileActivity, getRepositoryImp());
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Sets the fragment injector, a new presenter and the shared bus, which is the same object
     * RegisterActivity and the bus-using dialogs hold.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      AbstractActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ProfileActivity_MembersInjector.injectPresenter(instance, getProfilePresenter());
      ProfileActivity_MembersInjector.injectBus(instance, providesEvenBusModuleProvider.get());
      return instance;
    }
  }

  private final class DialogSelectLanguageSubcomponentImpl implements DialogFragmentModule_BindDialogSelectLanguage.DialogSelectLanguageSubcomponent {
    private DialogSelectLanguageSubcomponentImpl(DialogSelectLanguage dialogSelectLanguageParam) {

    }

    @Override
    public void inject(DialogSelectLanguage dialog) {
      injectDialogSelectLanguage(dialog);
    }

    /**
     * The only member is the shared SharedPrefUtils, the same instance BaseApplication receives.
     */
    private DialogSelectLanguage injectDialogSelectLanguage(DialogSelectLanguage instance) {
      DialogSelectLanguage_MembersInjector.injectSharedPrefUtils(instance, providesSharedPrefUtilsProvider.get());
      return instance;
    }
  }

  private final class DialogRecycleViewSubcomponentImpl implements DialogFragmentModule_BindDialogRecycleView.DialogRecycleViewSubcomponent {
    private DialogRecycleViewSubcomponentImpl(DialogRecycleView dialogRecycleViewParam) {

    }

    /**
     * Builds the adapter directly with its constructor instead of through a module, passing the
     * shared bus; a new adapter is made on every injection.
     */
    private DialogRecycleAdapter getDialogRecycleAdapter() {
      return new DialogRecycleAdapter(providesEvenBusModuleProvider.get());
    }

    @Override
    public void inject(DialogRecycleView dialog) {
      injectDialogRecycleView(dialog);
    }

    /**
     * The dialog's only member is that adapter, so the dialog reaches the bus only through its
     * adapter.
     */
    private DialogRecycleView injectDialogRecycleView(DialogRecycleView instance) {
      DialogRecycleView_MembersInjector.injectAdapter(instance, getDialogRecycleAdapter());
      return instance;
    }
  }

  private final class DialogCalendarSubcomponentImpl implements DialogFragmentModule_BindDialogCalender.DialogCalendarSubcomponent {
    private DialogCalendarSubcomponentImpl(DialogCalendar dialogCalendarParam) {

    }

    @Override
    public void inject(DialogCalendar dialog) {
      injectDialogCalendar(dialog);
    }

    /**
     * Sets only the shared bus on the calendar dialog.
     */
    private DialogCalendar injectDialogCalendar(DialogCalendar instance) {
      DialogCalendar_MembersInjector.injectBus(instance, providesEvenBusModuleProvider.get());
      return instance;
    }
  }

  private final class DialogApppointmentSuggestionSubcomponentImpl implements DialogFragmentModule_BindDialogApppointmentSuggestion.DialogApppointmentSuggestionSubcomponent {
    private DialogApppointmentSuggestionSubcomponentImpl(
        DialogApppointmentSuggestion dialogApppointmentSuggestionParam) {

    }

    /**
     * An empty inject that gives the DialogApppointmentSuggestion map entry a working injector.
     */
    @Override
    public void inject(DialogApppointmentSuggestion dialog) {
    }
  }

  private final class ProgressDialogSubcomponentImpl implements DialogFragmentModule_BindProgressDialogFragment.ProgressDialogSubcomponent {
    private ProgressDialogSubcomponentImpl(ProgressDialog progressDialogParam) {

    }

    /**
     * An empty inject covering ProgressDialog.
     */
    @Override
    public void inject(ProgressDialog dialog) {
    }
  }

  private final class DialogAlertSubcomponentImpl implements DialogFragmentModule_BindDialogAlert.DialogAlertSubcomponent {
    private DialogAlertSubcomponentImpl(DialogAlert dialogAlertParam) {

    }

    /**
     * An empty inject covering DialogAlert.
     */
    @Override
    public void inject(DialogAlert dialog) {
    }
  }

  private final class DialogDatePickerSubcomponentImpl implements DialogFragmentModule_BindDialogDatePicker.DialogDatePickerSubcomponent {
    private DialogDatePickerSubcomponentImpl(DialogDatePicker dialogDatePickerParam) {

    }

    @Override
    public void inject(DialogDatePicker dialog) {
      injectDialogDatePicker(dialog);
    }

    /**
     * Sets only the shared bus, the same one DialogCalendar receives.
     */
    private DialogDatePicker injectDialogDatePicker(DialogDatePicker instance) {
      DialogDatePicker_MembersInjector.injectBus(instance, providesEvenBusModuleProvider.get());
      return instance;
    }
  }

  private final class DialogAlertUpdateSubcomponentImpl implements DialogFragmentModule_BindDialogUpdate.DialogAlertUpdateSubcomponent {
    private DialogAlertUpdateSubcomponentImpl(DialogAlertUpdate dialogAlertUpdateParam) {

    }

    /**
     * An empty inject covering DialogAlertUpdate.
     */
    @Override
    public void inject(DialogAlertUpdate dialog) {
    }
  }

  private final class SelectCategoryDialogSubcomponentImpl implements DialogFragmentModule_BindDialogSelectCategory.SelectCategoryDialogSubcomponent {
    private SelectCategoryDialogSubcomponentImpl(SelectCategoryDialog selectCategoryDialogParam) {

    }

    /**
     * An empty inject covering SelectCategoryDialog.
     */
    @Override
    public void inject(SelectCategoryDialog dialog) {
    }
  }

  // Collects the one required input before the component exists; the modules themselves are never
  // supplied by callers.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called, which is exactly the condition build checks.
     */
    private BaseApplication application;

    /**
     * Rejects null at once with NullPointerException and returns this, so it can be chained before
     * build().
     */
    @Override
    public Builder application(BaseApplication applicationParam) {
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    /**
     * Throws IllegalStateException if application was never set. Otherwise it constructs new
     * modules on every call, so calling build twice gives two separate components, each with its
     * own memoized instances.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, BaseApplication.class);
      return new DaggerAppComponent(new EventBusModule(), new UtilsModule(), new ApiModule(), application);
    }
  }
}
