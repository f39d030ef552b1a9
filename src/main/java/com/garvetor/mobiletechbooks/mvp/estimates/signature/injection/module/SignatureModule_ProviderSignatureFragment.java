/*
 * Registers a subcomponent that injects SignatureFragment instances, keyed by class in the
 * dagger-android injector map, so the fragment can have its members injected.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.signature.injection.module;

import com.garvetor.mobiletechbooks.mvp.estimates.signature.SignatureFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SignatureModule_ProviderSignatureFragment.SignatureFragmentSubcomponent.class)
public abstract class SignatureModule_ProviderSignatureFragment {
    private SignatureModule_ProviderSignatureFragment() {}

    /**
     * Adds the factory to the map under SignatureFragment.class, where the injector finds it by
     * the instance's class.
     */
    @Binds
    @IntoMap
    @ClassKey(SignatureFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignatureFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SignatureFragmentSubcomponent extends AndroidInjector<SignatureFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SignatureFragment> {
            /**
             * The fragment being injected is bound into the subcomponent, so its other bindings
             * can depend on it.
             */
            @Override
            AndroidInjector<SignatureFragment> create(@BindsInstance SignatureFragment view);
        }
    }
}
