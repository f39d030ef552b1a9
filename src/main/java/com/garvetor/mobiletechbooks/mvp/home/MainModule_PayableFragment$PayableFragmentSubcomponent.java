package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.detail.PayableFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link PayableFragment}.
 */
@Subcomponent
public interface MainModule_PayableFragment$PayableFragmentSubcomponent extends AndroidInjector<PayableFragment> {
  /**
   * Each create call builds a new injector for one PayableFragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PayableFragment> {
    @Override
    AndroidInjector<PayableFragment> create(@BindsInstance PayableFragment instance);
  }
}
