package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.scanner.VinScannerActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * No modules, so VinScannerActivity's members resolve only from parent bindings and its own bound
 * instance.
 */
@Subcomponent
public interface ActivityBuilder_BindVinScannerActivity$VinScannerActivitySubcomponent extends AndroidInjector<VinScannerActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<VinScannerActivity> {
    @Override
    AndroidInjector<VinScannerActivity> create(@BindsInstance VinScannerActivity instance);
  }
}
