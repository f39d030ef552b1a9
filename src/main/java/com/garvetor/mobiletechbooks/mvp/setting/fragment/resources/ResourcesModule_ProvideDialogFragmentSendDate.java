/*
 * Registers an injector for DialogFragmentSendDate with Dagger Android. The fragment class is the
 * map key and its subcomponent's Factory is the value. The dispatching injector looks that pair up
 * when the fragment asks to be injected.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.reminder.DialogFragmentSendDate;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Without this subcomponents entry, the Factory below would have no binding.
 */
@Module(subcomponents = ResourcesModule_ProvideDialogFragmentSendDate.DialogFragmentSendDateSubcomponent.class)
public abstract class ResourcesModule_ProvideDialogFragmentSendDate {
  private ResourcesModule_ProvideDialogFragmentSendDate() {}

  @Binds
  @IntoMap
  @ClassKey(DialogFragmentSendDate.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DialogFragmentSendDateSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent that injects DialogFragmentSendDate through its Factory.
   */
  @dagger.Subcomponent
  public interface DialogFragmentSendDateSubcomponent
   extends AndroidInjector<DialogFragmentSendDate> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DialogFragmentSendDate> {

    }
  }
}
