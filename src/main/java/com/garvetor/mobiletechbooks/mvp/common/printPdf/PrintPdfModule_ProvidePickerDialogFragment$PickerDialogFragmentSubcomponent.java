package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects PickerDialogFragment, which the language picker shows.
 */
@Subcomponent
public interface PrintPdfModule_ProvidePickerDialogFragment$PickerDialogFragmentSubcomponent extends AndroidInjector<PickerDialogFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PickerDialogFragment> {
  }
}
