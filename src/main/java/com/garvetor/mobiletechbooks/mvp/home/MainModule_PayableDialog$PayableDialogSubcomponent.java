package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.common.dialog.payable.PayableDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link PayableDialog}.
 */
@Subcomponent
public interface MainModule_PayableDialog$PayableDialogSubcomponent extends AndroidInjector<PayableDialog> {
  /**
   * Each create call builds a new injector for one PayableDialog instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PayableDialog> {
    @Override
    AndroidInjector<PayableDialog> create(@BindsInstance PayableDialog instance);
  }
}
