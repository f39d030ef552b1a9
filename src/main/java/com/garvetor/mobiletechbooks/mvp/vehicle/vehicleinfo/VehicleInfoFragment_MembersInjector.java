package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo;

import com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehiclePresenter;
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
public final class VehicleInfoFragment_MembersInjector implements MembersInjector<VehicleInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<PreferManager> mPreferManagerProvider2;

  private final Provider<VehiclePresenter> mVehiclePresenterProvider;

  public VehicleInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<PreferManager> mPreferManagerProvider2,
      Provider<VehiclePresenter> mVehiclePresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mPreferManagerProvider2 = mPreferManagerProvider2;
    this.mVehiclePresenterProvider = mVehiclePresenterProvider;
  }

  public static MembersInjector<VehicleInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<PreferManager> mPreferManagerProvider2,
      Provider<VehiclePresenter> mVehiclePresenterProvider) {
    return new VehicleInfoFragment_MembersInjector(androidInjectorProvider, mPreferManagerProvider, mPreferManagerProvider2, mVehiclePresenterProvider);
  }

  @Override
  public void injectMembers(VehicleInfoFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider2.get());
    injectMVehiclePresenter(instance, mVehiclePresenterProvider.get());
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.VehicleInfoFragment.mPreferManager")
  public static void injectMPreferManager(VehicleInfoFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.VehicleInfoFragment.mVehiclePresenter")
  public static void injectMVehiclePresenter(VehicleInfoFragment instance,
      VehiclePresenter mVehiclePresenter) {
    instance.mVehiclePresenter = mVehiclePresenter;
  }
}
