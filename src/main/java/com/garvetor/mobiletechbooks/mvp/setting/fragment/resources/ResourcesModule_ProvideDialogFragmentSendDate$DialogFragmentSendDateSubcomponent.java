package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.reminder.DialogFragmentSendDate;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects DialogFragmentSendDate through its Factory.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideDialogFragmentSendDate$DialogFragmentSendDateSubcomponent
 extends AndroidInjector<DialogFragmentSendDate> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DialogFragmentSendDate> {
    
  }
}
