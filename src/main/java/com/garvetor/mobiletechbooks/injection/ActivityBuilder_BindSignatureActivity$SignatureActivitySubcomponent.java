package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.estimates.signature.injection.module.SignatureModule;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.view.SignatureActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SignatureModule.class)
public interface ActivityBuilder_BindSignatureActivity$SignatureActivitySubcomponent extends AndroidInjector<SignatureActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<SignatureActivity> {
    @Override
    AndroidInjector<SignatureActivity> create(@BindsInstance SignatureActivity instance);
  }
}
