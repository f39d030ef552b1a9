package com.garvetor.mobiletechbooks.mvp.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity's injected field by direct assignment, so that field must stay non-private.
 * The base activity's fields are set by BaseActivity_MembersInjector.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserModel> mUserModelProvider;

  public LoginActivity_MembersInjector(Provider<UserModel> mUserModelProvider) {
    this.mUserModelProvider = mUserModelProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMUserModel(instance, mUserModelProvider.get());
  }

  public static void injectMUserModel(LoginActivity instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }
}
