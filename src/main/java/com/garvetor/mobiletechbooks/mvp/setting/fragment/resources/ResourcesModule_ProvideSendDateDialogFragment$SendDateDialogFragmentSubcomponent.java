package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SendDateDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent whose Factory builds the injector for SendDateDialogFragment.
 */
@dagger.Subcomponent
public interface ResourcesModule_ProvideSendDateDialogFragment$SendDateDialogFragmentSubcomponent
 extends AndroidInjector<SendDateDialogFragment> {@Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SendDateDialogFragment> {
    
  }
}
