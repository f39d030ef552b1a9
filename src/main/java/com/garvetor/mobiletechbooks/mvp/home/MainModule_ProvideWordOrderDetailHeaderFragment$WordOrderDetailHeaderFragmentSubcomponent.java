package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.workorders.detail.header.WordOrderDetailHeaderFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for WordOrderDetailHeaderFragment; the factory binds the fragment instance passed in,
 * making it available to its own bindings.
 */
@Subcomponent
public interface MainModule_ProvideWordOrderDetailHeaderFragment$WordOrderDetailHeaderFragmentSubcomponent extends AndroidInjector<WordOrderDetailHeaderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WordOrderDetailHeaderFragment> {
        @Override
        AndroidInjector<WordOrderDetailHeaderFragment> create(@BindsInstance WordOrderDetailHeaderFragment instance);
    }
}
