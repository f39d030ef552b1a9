package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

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
public final class CaradasFragment_MembersInjector implements MembersInjector<CaradasFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<PreferManager> mPreferManagerProvider2;

  public CaradasFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<PreferManager> mPreferManagerProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mPreferManagerProvider2 = mPreferManagerProvider2;
  }

  public static MembersInjector<CaradasFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<PreferManager> mPreferManagerProvider2) {
    return new CaradasFragment_MembersInjector(androidInjectorProvider, mPreferManagerProvider, mPreferManagerProvider2);
  }

  @Override
  public void injectMembers(CaradasFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider2.get());
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasFragment.mPreferManager")
  public static void injectMPreferManager(CaradasFragment instance, PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
