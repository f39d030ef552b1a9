package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.ReceiptSuccessStartFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for ReceiptSuccessStartFragment; its factory binds the fragment instance itself so it
 * can be injected into the graph.
 */
@Subcomponent
public interface MainModule_ReceiptSuccessStartFragment$ReceiptSuccessStartFragmentSubcomponent extends AndroidInjector<ReceiptSuccessStartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceiptSuccessStartFragment> {
        @Override
        AndroidInjector<ReceiptSuccessStartFragment> create(@BindsInstance ReceiptSuccessStartFragment instance);
    }
}
