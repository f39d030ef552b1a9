/*
 * Connects EmailHistoryDialog to dagger.android. Its subcomponent factory is stored under the
 * dialog's class in the parent component's injector map, and injection looks it up there.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.common.dialog.EmailHistoryDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindEmailHistoryDialog.EmailHistoryDialogSubcomponent.class)
public abstract class AssignToModule_BindEmailHistoryDialog {
  private AssignToModule_BindEmailHistoryDialog() {}

  /**
   * Binds the concrete factory to the wildcard map value type the injector map expects.
   */
  @Binds
  @IntoMap
  @ClassKey(EmailHistoryDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmailHistoryDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface EmailHistoryDialogSubcomponent extends AndroidInjector<EmailHistoryDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailHistoryDialog> {
      /**
       * The dialog passed here is the one the returned injector fills.
       */
      @Override
      AndroidInjector<EmailHistoryDialog> create(@BindsInstance EmailHistoryDialog instance);
    }
  }
}
