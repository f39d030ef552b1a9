package com.garvetor.mobiletechbooks.mvp.estimates.signature.injection.module;

import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class SignatureModule_ProvideEstimateDialog {
    /**
     * Subcomponent that injects an EstimateDialog. The factory binds the dialog instance itself,
     * so its dependencies can receive it.
     */
    @Subcomponent
    public interface EstimateDialogSubcomponent extends AndroidInjector<EstimateDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EstimateDialog> {
            @Override
            AndroidInjector<EstimateDialog> create(@BindsInstance EstimateDialog view);
        }
    }
}
