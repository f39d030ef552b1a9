package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.injection;

import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for each PickerDialogFragment. The factory binds the fragment itself, so its
 * dependencies can receive that instance.
 */
@Subcomponent
public interface ResourcePrintModule_ProvidePickerDialogFragment$PickerDialogFragmentSubcomponent
    extends AndroidInjector<PickerDialogFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PickerDialogFragment> {
    @Override
    AndroidInjector<PickerDialogFragment> create(@BindsInstance PickerDialogFragment dialogFragment);
  }
}
