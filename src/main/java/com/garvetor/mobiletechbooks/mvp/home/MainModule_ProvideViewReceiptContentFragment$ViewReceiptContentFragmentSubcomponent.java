package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.ViewReceiptContentFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for ViewReceiptContentFragment; its factory binds the fragment instance itself so it
 * can be injected into the graph.
 */
@Subcomponent
public interface MainModule_ProvideViewReceiptContentFragment$ViewReceiptContentFragmentSubcomponent extends AndroidInjector<ViewReceiptContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewReceiptContentFragment> {
        @Override
        AndroidInjector<ViewReceiptContentFragment> create(@BindsInstance ViewReceiptContentFragment instance);
    }
}
