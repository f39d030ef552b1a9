/*
 * Registers a subcomponent that injects EstimateDialog instances, keyed by class in the
 * dagger-android injector map, so a dialog can have its members injected.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.signature.injection.module;

import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SignatureModule_ProvideEstimateDialog.EstimateDialogSubcomponent.class)
public abstract class SignatureModule_ProvideEstimateDialog {
    private SignatureModule_ProvideEstimateDialog() {}

    /**
     * Adds the factory to the map under EstimateDialog.class, where the injector finds it by the
     * instance's class.
     */
    @Binds
    @IntoMap
    @ClassKey(EstimateDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EstimateDialogSubcomponent.Factory builder);

    @Subcomponent
    public interface EstimateDialogSubcomponent extends AndroidInjector<EstimateDialog> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<EstimateDialog> {
            /**
             * The dialog being injected is bound into the subcomponent, so its other bindings can
             * depend on it.
             */
            @Override
            AndroidInjector<EstimateDialog> create(@BindsInstance EstimateDialog view);
        }
    }
}
