package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.CustomDocumentDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface VehicleModule_ProvideCustomDocumentDialog$CustomDocumentDialogSubcomponent extends AndroidInjector<CustomDocumentDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomDocumentDialog> {
        @Override
        AndroidInjector<CustomDocumentDialog> create(@BindsInstance CustomDocumentDialog instance);
    }
}
