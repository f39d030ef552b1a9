package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.common.activity.LineBoardActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * No modules, so injected fields can use only the bound activity instance and bindings from the
 * parent component.
 */
@Subcomponent
public interface ActivityBuilder_BindLineBoardActivity$LineBoardActivitySubcomponent extends AndroidInjector<LineBoardActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<LineBoardActivity> {
    @Override
    AndroidInjector<LineBoardActivity> create(@BindsInstance LineBoardActivity instance);
  }
}
