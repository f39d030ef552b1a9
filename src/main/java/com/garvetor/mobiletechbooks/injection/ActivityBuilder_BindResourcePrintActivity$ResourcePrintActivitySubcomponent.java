package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.ResourcePrintActivity;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.injection.ResourcePrintModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * ResourcePrintModule is also installed for the tablet resource print screen. Edits to it apply to
 * both, and it cannot require ResourcePrintActivity.
 */
@Subcomponent(modules = ResourcePrintModule.class)
public interface ActivityBuilder_BindResourcePrintActivity$ResourcePrintActivitySubcomponent extends AndroidInjector<ResourcePrintActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ResourcePrintActivity> {
    @Override
    AndroidInjector<ResourcePrintActivity> create(@BindsInstance ResourcePrintActivity instance);
  }
}
