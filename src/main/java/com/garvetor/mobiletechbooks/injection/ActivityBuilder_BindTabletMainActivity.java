/*
 * Wires TabletMainActivity into dagger-android injection with five modules. MainModule,
 * AssignToModule, VehicleModule, ResourcesModule and OnboardingModule all join one subcomponent,
 * which is created per activity through the factory that the class-keyed map entry points to.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.common.assign.AssignToModule;
import com.garvetor.mobiletechbooks.mvp.home.MainModule;
import com.garvetor.mobiletechbooks.mvp.onboarding.OnboardingModule;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.ResourcesModule;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleModule;
import com.garvetor.mobiletechbooks.tablet.TabletMainActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * All five modules feed one graph, so any key bound in two of them is a compile-time
 * duplicate-binding error rather than one binding silently winning.
 */
@Module(subcomponents = ActivityBuilder_BindTabletMainActivity.TabletMainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTabletMainActivity {
  private ActivityBuilder_BindTabletMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TabletMainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabletMainActivitySubcomponent.Factory builder);

  /**
   * Module list matches the phone main subcomponent. Any binding those modules take from the
   * activity must also work when TabletMainActivity is the bound instance.
   */
  @Subcomponent(modules = {MainModule.class, AssignToModule.class, VehicleModule.class, ResourcesModule.class, OnboardingModule.class})
  public interface TabletMainActivitySubcomponent extends AndroidInjector<TabletMainActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TabletMainActivity> {
      /**
       * The activity is bound only as TabletMainActivity; a request for a supertype resolves only
       * if some module or the parent component binds that type.
       */
      @Override
      AndroidInjector<TabletMainActivity> create(@BindsInstance TabletMainActivity instance);
    }
  }
}
