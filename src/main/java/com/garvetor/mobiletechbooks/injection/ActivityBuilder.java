/*
 * Registers, for each activity and the one messaging service listed, an injector that Dagger
 * generates at compile time, so each class receives the application component's bindings plus the
 * modules named in its entry. The abstract methods are never called. Dagger reads only their
 * return types and annotations, creates a subcomponent for each, and adds that subcomponent's
 * factory to a map keyed by class. AndroidSupportInjectionModule turns that map into the
 * dispatching injector. Each injection request then builds a fresh subcomponent for that one
 * instance.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.firebase.MTBFirebaseMessagingService;
import com.garvetor.mobiletechbooks.mvp.CameraActivityModule;
import com.garvetor.mobiletechbooks.mvp.SplashActivity;
import com.garvetor.mobiletechbooks.mvp.SplashActivityModule;
import com.garvetor.mobiletechbooks.mvp.camera.CameraActivity;
import com.garvetor.mobiletechbooks.mvp.common.activity.LineBoardActivity;
import com.garvetor.mobiletechbooks.mvp.common.assign.AssignToModule;
import com.garvetor.mobiletechbooks.mvp.common.printPdf.PrintPdfActivity;
import com.garvetor.mobiletechbooks.mvp.common.printPdf.PrintPdfModule;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.injection.module.SignatureModule;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.view.SignatureActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainModule;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentLandscapeActivity;
import com.garvetor.mobiletechbooks.mvp.login.LoginActivity;
import com.garvetor.mobiletechbooks.mvp.login.LoginModule;
import com.garvetor.mobiletechbooks.mvp.onboarding.OnboardingModule;
import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintActivity;
import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintModule;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.ResourcesModule;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.ResourcePrintActivity;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.injection.ResourcePrintModule;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.tutorial.TutorialActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleModule;
import com.garvetor.mobiletechbooks.mvp.webView.WebViewActivity;
import com.garvetor.mobiletechbooks.scanner.VinScannerActivity;
import com.garvetor.mobiletechbooks.tablet.TabletCameraActivity;
import com.garvetor.mobiletechbooks.tablet.TabletLoginActivity;
import com.garvetor.mobiletechbooks.tablet.TabletMainActivity;
import com.garvetor.mobiletechbooks.tablet.TabletPrintPdfActivity;
import com.garvetor.mobiletechbooks.tablet.TabletReportPrintActivity;
import com.garvetor.mobiletechbooks.tablet.TabletResourcePrintActivity;
import com.garvetor.mobiletechbooks.tablet.TabletTutorialActivity;
import com.garvetor.mobiletechbooks.tablet.TabletVehicleActivity;
import com.garvetor.mobiletechbooks.tablet.TabletVinScannerActivity;
import com.garvetor.mobiletechbooks.tablet.TabletWebViewActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Never instantiated, since it holds only abstract methods. AppComponent includes it in its module
 * list, which makes every subcomponent here a child of the singleton component whose bindings
 * reach these classes.
 */
@Module
public abstract class ActivityBuilder {
  /**
   * Injectors are looked up by the exact runtime class, so each phone and tablet class needs its
   * own entry even where both list the same modules. A class with no entry fails when injected,
   * and listing one class twice is a duplicate map key that stops the build.
   */
  @ContributesAndroidInjector(modules = CameraActivityModule.class)
  abstract CameraActivity bindCameraActivity();

  /**
   * With no modules listed, this subcomponent offers only what the parent component binds.
   */
  @ContributesAndroidInjector
  abstract LineBoardActivity bindLineBoardActivity();

  @ContributesAndroidInjector(modules = LoginModule.class)
  abstract LoginActivity bindLoginActivity();

  /**
   * A service, not an activity, but it is served by the same class-keyed map and injected the same
   * way.
   */
  @ContributesAndroidInjector
  abstract MTBFirebaseMessagingService bindMTBFirebaseMessagingService();

  /**
   * Each instance gets its own copies of these five modules, so unscoped bindings from MainModule
   * or VehicleModule are not shared with other entries that list them, such as
   * PaymentLandscapeActivity.
   */
  @ContributesAndroidInjector(modules = {MainModule.class, AssignToModule.class, VehicleModule.class, ResourcesModule.class, OnboardingModule.class})
  abstract MainActivity bindMainActivity();

  @ContributesAndroidInjector(modules = {MainModule.class, VehicleModule.class})
  abstract PaymentLandscapeActivity bindPaymentLandscapeActivity();

  @ContributesAndroidInjector
  abstract TabletTutorialActivity bindPhoneTabletTutorialActivity();

  @ContributesAndroidInjector
  abstract TutorialActivity bindPhoneTutorialActivity();

  @ContributesAndroidInjector(modules = PrintPdfModule.class)
  abstract PrintPdfActivity bindPrintPdfActivity();

  @ContributesAndroidInjector(modules = ReportPrintModule.class)
  abstract ReportPrintActivity bindReportPrintActivity();

  @ContributesAndroidInjector(modules = ResourcePrintModule.class)
  abstract ResourcePrintActivity bindResourcePrintActivity();

  @ContributesAndroidInjector(modules = SignatureModule.class)
  abstract SignatureActivity bindSignatureActivity();

  @ContributesAndroidInjector(modules = SplashActivityModule.class)
  abstract SplashActivity bindSplashActivity();

  @ContributesAndroidInjector(modules = CameraActivityModule.class)
  abstract TabletCameraActivity bindTabletCameraActivity();

  @ContributesAndroidInjector(modules = LoginModule.class)
  abstract TabletLoginActivity bindTabletLoginActivity();

  /**
   * Lists the same five modules as MainActivity's entry, so both get the same dependencies. A
   * module added to one list is not seen by the other.
   */
  @ContributesAndroidInjector(modules = {MainModule.class, AssignToModule.class, VehicleModule.class, ResourcesModule.class, OnboardingModule.class})
  abstract TabletMainActivity bindTabletMainActivity();

  @ContributesAndroidInjector(modules = PrintPdfModule.class)
  abstract TabletPrintPdfActivity bindTabletPrintPdfActivity();

  @ContributesAndroidInjector(modules = ReportPrintModule.class)
  abstract TabletReportPrintActivity bindTabletReportPrintActivity();

  @ContributesAndroidInjector(modules = ResourcePrintModule.class)
  abstract TabletResourcePrintActivity bindTabletResourcePrintActivity();

  /**
   * Module order does not matter to Dagger. This set matches VehicleActivity's entry below.
   */
  @ContributesAndroidInjector(modules = {VehicleModule.class, ResourcesModule.class, MainModule.class})
  abstract TabletVehicleActivity bindTabletVehicleActivity();

  @ContributesAndroidInjector
  abstract TabletVinScannerActivity bindTabletVinScannerActivity();

  @ContributesAndroidInjector
  abstract TabletWebViewActivity bindTabletWebViewActivity();

  @ContributesAndroidInjector(modules = {VehicleModule.class, ResourcesModule.class, MainModule.class})
  abstract VehicleActivity bindVehicleActivity();

  @ContributesAndroidInjector
  abstract VinScannerActivity bindVinScannerActivity();

  @ContributesAndroidInjector
  abstract WebViewActivity bindWebViewActivity();
}
