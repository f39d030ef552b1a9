/*
 * Wires VehicleActivity into dagger-android injection. A map entry keyed by VehicleActivity leads
 * to a subcomponent factory, and each injection builds a graph from VehicleModule,
 * ResourcesModule, MainModule and AssignToModule plus the activity, then fills the activity's
 * @Inject members from it.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.common.assign.AssignToModule;
import com.garvetor.mobiletechbooks.mvp.home.MainModule;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.ResourcesModule;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindVehicleActivity.VehicleActivitySubcomponent.class)
public abstract class ActivityBuilder_BindVehicleActivity {
  private ActivityBuilder_BindVehicleActivity() {}

  /**
   * The injector map is searched by the instance's exact class, so this entry serves
   * VehicleActivity only; TabletVehicleActivity relies on its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(VehicleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleActivitySubcomponent.Factory builder);

  /**
   * Pulls in MainModule beside VehicleModule and ResourcesModule. Removing it breaks any
   * vehicle-screen binding that relies on MainModule's providers. AssignToModule brings the
   * shared dialogs (confirm, selection) the vehicle screens show.
   */
  @Subcomponent(modules = {VehicleModule.class, ResourcesModule.class, MainModule.class, AssignToModule.class})
  public interface VehicleActivitySubcomponent extends AndroidInjector<VehicleActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VehicleActivity> {
      /**
       * The four modules can reach the activity only as VehicleActivity, the type bound here.
       */
      @Override
      AndroidInjector<VehicleActivity> create(@BindsInstance VehicleActivity instance);
    }
  }
}
