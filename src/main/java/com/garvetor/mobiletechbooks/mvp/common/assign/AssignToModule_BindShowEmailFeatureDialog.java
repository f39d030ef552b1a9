/*
 * Registers ShowEmailFeatureDialog with dagger.android, entering its subcomponent factory into the
 * parent component's class-keyed map so the dialog can be injected.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.common.dialog.ShowEmailFeatureDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindShowEmailFeatureDialog.ShowEmailFeatureDialogSubcomponent.class)
public abstract class AssignToModule_BindShowEmailFeatureDialog {
  private AssignToModule_BindShowEmailFeatureDialog() {}

  /**
   * The map key is ShowEmailFeatureDialog's exact class; an instance of a subclass matches no
   * entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(ShowEmailFeatureDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShowEmailFeatureDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ShowEmailFeatureDialogSubcomponent extends AndroidInjector<ShowEmailFeatureDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShowEmailFeatureDialog> {
      /**
       * Creates a subcomponent bound to the dialog being injected.
       */
      @Override
      AndroidInjector<ShowEmailFeatureDialog> create(@BindsInstance ShowEmailFeatureDialog instance);
    }
  }
}
