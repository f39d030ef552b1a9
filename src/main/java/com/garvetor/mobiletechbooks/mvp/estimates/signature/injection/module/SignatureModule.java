/*
 * Dagger module that binds SignaturePresenter as SignatureContract.Presenter and has
 * dagger-android create member injectors for EstimateDialog and SignatureFragment.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.signature.injection.module;

import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.SignatureContract;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.SignatureFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.presenter.SignaturePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SignatureModule {
    /**
     * With Binds, Dagger supplies the concrete presenter wherever the contract type is requested.
     */
    @Binds
    abstract SignatureContract.Presenter provideSignaturePresenter(SignaturePresenter presenter);

    @ContributesAndroidInjector
    abstract EstimateDialog provideEstimateDialog();

    @ContributesAndroidInjector
    abstract SignatureFragment providerSignatureFragment();
}
