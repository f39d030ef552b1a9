/*
 * Dagger module for the resource print screen: wherever an IPresenter is requested,
 * ResourcePrintPresenter is supplied, and PickerDialogFragment gets an Android injector so its
 * fields can be injected.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.injection;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.ResourcePrintPresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ResourcePrintModule {
    @Binds
    abstract IPresenter provideResourceSettingPrintPresenter(ResourcePrintPresenter presenter);

    @ContributesAndroidInjector
    abstract PickerDialogFragment providePickerDialogFragment();
}
