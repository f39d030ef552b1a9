package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.stripe.StripeReaderFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for StripeReaderFragment; the factory binds the given fragment instance so its own
 * dependencies can be injected.
 */
@Subcomponent
public interface MainModule_StripeReaderFragment$StripeReaderFragmentSubcomponent extends AndroidInjector<StripeReaderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StripeReaderFragment> {
        @Override
        AndroidInjector<StripeReaderFragment> create(@BindsInstance StripeReaderFragment instance);
    }
}
