/*
 * Registers MainActivity's injector factory in the class-keyed map. Its subcomponent combines
 * MainModule, AssignToModule, VehicleModule, ResourcesModule and OnboardingModule with the bound
 * activity instance.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.common.assign.AssignToModule;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainModule;
import com.garvetor.mobiletechbooks.mvp.onboarding.OnboardingModule;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.ResourcesModule;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installing this module is what adds the MainActivity subcomponent to a parent component.
 */
@Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
  private ActivityBuilder_BindMainActivity() {}

  /**
   * Keyed by MainActivity.class; a second binding under the same key in one component would be a
   * duplicate map key and fail Dagger's graph validation.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  /**
   * Same five modules, in the same order, as the tablet main subcomponent. Keep both lists aligned
   * so both main activities receive the same dependencies.
   */
  @Subcomponent(modules = {MainModule.class, AssignToModule.class, VehicleModule.class, ResourcesModule.class, OnboardingModule.class})
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainActivity> {
      /**
       * Binds the activity passed to create, so the five modules can depend on MainActivity.
       */
      @Override
      AndroidInjector<MainActivity> create(@BindsInstance MainActivity instance);
    }
  }
}
