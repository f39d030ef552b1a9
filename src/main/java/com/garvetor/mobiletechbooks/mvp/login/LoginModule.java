package com.garvetor.mobiletechbooks.mvp.login;

import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Bindings of the login subcomponents (phone and tablet): the activity takes UserModel from
 * AppModule; its info dialogs (BaseActivity.showInfoDialog) are EstimateDialogs.
 */
@Module
public abstract class LoginModule {
    @ContributesAndroidInjector
    abstract EstimateDialog bindEstimateDialog();
}
