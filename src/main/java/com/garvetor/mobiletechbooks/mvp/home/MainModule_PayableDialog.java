/*
 * Registers the injector for PayableDialog: the module makes PayableDialogSubcomponent a child of
 * the including component, and the binding files its factory under the dialog's class for the
 * dispatching injector.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.common.dialog.payable.PayableDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_PayableDialog.PayableDialogSubcomponent.class)
public abstract class MainModule_PayableDialog {
  private MainModule_PayableDialog() {}

  /**
   * The key must match the runtime class exactly; a PayableDialog subclass would need its own
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PayableDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayableDialogSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link PayableDialog}.
   */
  @Subcomponent
  public interface PayableDialogSubcomponent extends AndroidInjector<PayableDialog> {
    /**
     * Each create call builds a new injector for one PayableDialog instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayableDialog> {
      @Override
      AndroidInjector<PayableDialog> create(@BindsInstance PayableDialog instance);
    }
  }
}
