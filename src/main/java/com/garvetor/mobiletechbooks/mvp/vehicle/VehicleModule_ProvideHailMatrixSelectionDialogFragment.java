/*
 * Adds HailMatrixSelectionDialogFragment to the class-keyed injector map through its own
 * subcomponent. The dialog class comes from another package, but lookup depends only on the class
 * key. Its factory builds a subcomponent around the dialog so that the dialog's fields can be
 * filled.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog.HailMatrixSelectionDialogFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent makes it a child of whichever component installs this module. The
 * dialog can be injected only where the module is installed.
 */
@Module(subcomponents = VehicleModule_ProvideHailMatrixSelectionDialogFragment.HailMatrixSelectionDialogFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideHailMatrixSelectionDialogFragment {
  private VehicleModule_ProvideHailMatrixSelectionDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HailMatrixSelectionDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HailMatrixSelectionDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HailMatrixSelectionDialogFragmentSubcomponent extends AndroidInjector<HailMatrixSelectionDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HailMatrixSelectionDialogFragment> {
      @Override
      AndroidInjector<HailMatrixSelectionDialogFragment> create(@BindsInstance HailMatrixSelectionDialogFragment instance);
    }
  }
}
