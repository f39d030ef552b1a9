package com.garvetor.mobiletechbooks.mvp.vehicle.compricing;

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
public final class CompPricingFragment_MembersInjector implements MembersInjector<CompPricingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<CompPricingPresenter> mPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider2;

  public CompPricingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<CompPricingPresenter> mPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPreferManagerProvider2 = mPreferManagerProvider2;
  }

  public static MembersInjector<CompPricingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<CompPricingPresenter> mPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider2) {
    return new CompPricingFragment_MembersInjector(androidInjectorProvider, mPreferManagerProvider, mPresenterProvider, mPreferManagerProvider2);
  }

  @Override
  public void injectMembers(CompPricingFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider2.get());
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingFragment.mPresenter")
  public static void injectMPresenter(CompPricingFragment instance,
      CompPricingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.compricing.CompPricingFragment.mPreferManager")
  public static void injectMPreferManager(CompPricingFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
