package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.injection.ResourcePrintModule;
import com.garvetor.mobiletechbooks.tablet.TabletResourcePrintActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * ResourcePrintModule is reused from the phone resource print screen. Only
 * TabletResourcePrintActivity is bound here, so the module cannot require the phone type.
 */
@Subcomponent(modules = ResourcePrintModule.class)
public interface ActivityBuilder_BindTabletResourcePrintActivity$TabletResourcePrintActivitySubcomponent extends AndroidInjector<TabletResourcePrintActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<TabletResourcePrintActivity> {
    @Override
    AndroidInjector<TabletResourcePrintActivity> create(@BindsInstance TabletResourcePrintActivity instance);
  }
}
