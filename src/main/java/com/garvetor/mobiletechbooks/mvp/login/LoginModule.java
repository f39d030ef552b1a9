package com.garvetor.mobiletechbooks.mvp.login;

import dagger.Module;

/**
 * Bindings of the login subcomponents (phone and tablet). The activity takes UserModel from
 * AppModule, so none are needed here.
 */
@Module
public abstract class LoginModule {
}
