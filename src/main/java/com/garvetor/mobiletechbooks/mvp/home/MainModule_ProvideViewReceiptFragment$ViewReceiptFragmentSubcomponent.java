package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.ViewReceiptFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for ViewReceiptFragment; the factory binds the given fragment instance so its own
 * dependencies can be injected.
 */
@Subcomponent
public interface MainModule_ProvideViewReceiptFragment$ViewReceiptFragmentSubcomponent extends AndroidInjector<ViewReceiptFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewReceiptFragment> {
        @Override
        AndroidInjector<ViewReceiptFragment> create(@BindsInstance ViewReceiptFragment instance);
    }
}
