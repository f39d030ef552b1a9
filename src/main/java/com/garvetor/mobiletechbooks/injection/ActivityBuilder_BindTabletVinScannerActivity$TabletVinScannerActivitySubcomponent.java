package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.tablet.TabletVinScannerActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * No modules, so injection depends only on the activity instance and bindings inherited from the
 * parent component.
 */
@Subcomponent
public interface ActivityBuilder_BindTabletVinScannerActivity$TabletVinScannerActivitySubcomponent extends AndroidInjector<TabletVinScannerActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<TabletVinScannerActivity> {
    @Override
    AndroidInjector<TabletVinScannerActivity> create(@BindsInstance TabletVinScannerActivity instance);
  }
}
