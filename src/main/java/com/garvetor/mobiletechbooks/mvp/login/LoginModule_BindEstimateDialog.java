/*
 * Registers a dagger-android injector for EstimateDialog. The factory of its subcomponent is bound
 * into the class-keyed map of injector factories, and create binds the dialog instance before its
 * fields are injected.
 */
package com.garvetor.mobiletechbooks.mvp.login;

import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginModule_BindEstimateDialog.EstimateDialogSubcomponent.class)
public abstract class LoginModule_BindEstimateDialog {
  /**
   * Never instantiated; the class exists only for Dagger's annotations.
   */
  private LoginModule_BindEstimateDialog() {}

  @Binds
  @IntoMap
  @ClassKey(EstimateDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EstimateDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface EstimateDialogSubcomponent extends AndroidInjector<EstimateDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EstimateDialog> {
      @Override
      AndroidInjector<EstimateDialog> create(@BindsInstance EstimateDialog instance);
    }
  }
}
