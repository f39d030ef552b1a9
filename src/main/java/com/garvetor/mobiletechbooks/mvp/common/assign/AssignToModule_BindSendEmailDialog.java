/*
 * Makes SendEmailDialog injectable via dagger.android, with one subcomponent per dialog. Each is
 * created by a factory the parent component stores under SendEmailDialog's class.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.SendEmailDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindSendEmailDialog.SendEmailDialogSubcomponent.class)
public abstract class AssignToModule_BindSendEmailDialog {
  /**
   * Only bindings; no instances.
   */
  private AssignToModule_BindSendEmailDialog() {}

  /**
   * Stored as a wildcard factory, matched by exact class at lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(SendEmailDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SendEmailDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface SendEmailDialogSubcomponent extends AndroidInjector<SendEmailDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SendEmailDialog> {
      /**
       * Each call wraps the given dialog in its own subcomponent.
       */
      @Override
      AndroidInjector<SendEmailDialog> create(@BindsInstance SendEmailDialog instance);
    }
  }
}
