package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf;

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
public final class PpfFragment_MembersInjector implements MembersInjector<PpfFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<PpfPresenter> mPpfPresenterProvider;

  public PpfFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<PpfPresenter> mPpfPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mPpfPresenterProvider = mPpfPresenterProvider;
  }

  public static MembersInjector<PpfFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<PpfPresenter> mPpfPresenterProvider) {
    return new PpfFragment_MembersInjector(androidInjectorProvider, mPreferManagerProvider, mPpfPresenterProvider);
  }

  @Override
  public void injectMembers(PpfFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMPpfPresenter(instance, mPpfPresenterProvider.get());
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.PpfFragment.mPpfPresenter")
  public static void injectMPpfPresenter(PpfFragment instance, PpfPresenter mPpfPresenter) {
    instance.mPpfPresenter = mPpfPresenter;
  }
}
