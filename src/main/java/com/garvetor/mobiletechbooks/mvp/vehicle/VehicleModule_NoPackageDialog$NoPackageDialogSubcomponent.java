package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.NoPackageDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * A new subcomponent is built per NoPackageDialog instance, so bindings scoped here never outlive
 * that dialog.
 */
@Subcomponent
public interface VehicleModule_NoPackageDialog$NoPackageDialogSubcomponent extends AndroidInjector<NoPackageDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoPackageDialog> {
        @Override
        AndroidInjector<NoPackageDialog> create(@BindsInstance NoPackageDialog instance);
    }
}
