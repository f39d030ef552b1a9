package com.garvetor.mobiletechbooks.mvp.estimates.signature.injection.module;

import com.garvetor.mobiletechbooks.mvp.estimates.signature.SignatureFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class SignatureModule_ProviderSignatureFragment {
    /**
     * Subcomponent that injects a SignatureFragment. The factory binds the fragment instance
     * itself, so its dependencies can receive it.
     */
    @Subcomponent
    public interface SignatureFragmentSubcomponent extends AndroidInjector<SignatureFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignatureFragment> {
            @Override
            AndroidInjector<SignatureFragment> create(@BindsInstance SignatureFragment view);
        }
    }
}
