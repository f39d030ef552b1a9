package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvidePickerDialogFragment.PickerDialogFragmentSubcomponent.class)
public abstract class VehicleModule_ProvidePickerDialogFragment {
  private VehicleModule_ProvidePickerDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickerDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PickerDialogFragmentSubcomponent extends AndroidInjector<PickerDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PickerDialogFragment> {
      @Override
      AndroidInjector<PickerDialogFragment> create(@BindsInstance PickerDialogFragment instance);
    }
  }
}
