package com.garvetor.mobiletechbooks.mvp.vehicle.services.misc;

import com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MiscFragment_MembersInjector implements MembersInjector<MiscFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<MiscPresenter> mPresenterProvider;

  public MiscFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider, Provider<MiscPresenter> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MiscFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider, Provider<MiscPresenter> mPresenterProvider) {
    return new MiscFragment_MembersInjector(androidInjectorProvider, mPreferManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MiscFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.services.misc.MiscFragment.mPresenter")
  public static void injectMPresenter(MiscFragment instance, MiscPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
