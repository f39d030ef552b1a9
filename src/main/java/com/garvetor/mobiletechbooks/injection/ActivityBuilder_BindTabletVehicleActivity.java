/*
 * Registers TabletVehicleActivity for injection through a class-keyed factory entry. Each create()
 * builds a subcomponent from VehicleModule, ResourcesModule, MainModule and AssignToModule with
 * the tablet activity bound, and the activity's @Inject members are filled from that graph.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.common.assign.AssignToModule;
import com.garvetor.mobiletechbooks.mvp.home.MainModule;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.ResourcesModule;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleModule;
import com.garvetor.mobiletechbooks.tablet.TabletVehicleActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module order has no effect on resolution: Dagger rejects a key bound by two of these modules
 * instead of letting one override the other.
 */
@Module(subcomponents = ActivityBuilder_BindTabletVehicleActivity.TabletVehicleActivitySubcomponent.class)
public abstract class ActivityBuilder_BindTabletVehicleActivity {
  private ActivityBuilder_BindTabletVehicleActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TabletVehicleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabletVehicleActivitySubcomponent.Factory builder);

  /**
   * Same modules in the same order as the phone vehicle subcomponent. MainModule is included, so its
   * dependencies must also resolve inside this vehicle graph.
   */
  @Subcomponent(modules = {VehicleModule.class, ResourcesModule.class, MainModule.class, AssignToModule.class})
  public interface TabletVehicleActivitySubcomponent extends AndroidInjector<TabletVehicleActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TabletVehicleActivity> {
      /**
       * Any module here that asks for the activity must request TabletVehicleActivity or a type
       * that some binding supplies.
       */
      @Override
      AndroidInjector<TabletVehicleActivity> create(@BindsInstance TabletVehicleActivity instance);
    }
  }
}
