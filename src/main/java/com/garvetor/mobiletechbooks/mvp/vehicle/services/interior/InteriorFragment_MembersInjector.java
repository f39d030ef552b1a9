package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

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
public final class InteriorFragment_MembersInjector implements MembersInjector<InteriorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<InteriorPresenter> mPresenterProvider;

  public InteriorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<InteriorPresenter> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InteriorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<InteriorPresenter> mPresenterProvider) {
    return new InteriorFragment_MembersInjector(androidInjectorProvider, mPreferManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InteriorFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.InteriorFragment.mPresenter")
  public static void injectMPresenter(InteriorFragment instance, InteriorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
