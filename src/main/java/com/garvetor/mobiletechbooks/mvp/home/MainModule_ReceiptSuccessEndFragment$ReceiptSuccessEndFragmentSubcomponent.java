package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.ReceiptSuccessEndFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for ReceiptSuccessEndFragment; its factory binds the fragment instance itself so it can
 * be injected into the graph.
 */
@Subcomponent
public interface MainModule_ReceiptSuccessEndFragment$ReceiptSuccessEndFragmentSubcomponent extends AndroidInjector<ReceiptSuccessEndFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceiptSuccessEndFragment> {
        @Override
        AndroidInjector<ReceiptSuccessEndFragment> create(@BindsInstance ReceiptSuccessEndFragment instance);
    }
}
