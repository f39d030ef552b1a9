package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.list;

import com.garvetor.mobiletechbooks.base.BaseFragment_MembersInjector;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.GlassPresenter;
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
public final class GlassListFragment_MembersInjector implements MembersInjector<GlassListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  private final Provider<GlassPresenter> mGlassPresenterProvider;

  private final Provider<PreferManager> mPreferManagerProvider2;

  public GlassListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<GlassPresenter> mGlassPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
    this.mGlassPresenterProvider = mGlassPresenterProvider;
    this.mPreferManagerProvider2 = mPreferManagerProvider2;
  }

  public static MembersInjector<GlassListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferManager> mPreferManagerProvider,
      Provider<GlassPresenter> mGlassPresenterProvider,
      Provider<PreferManager> mPreferManagerProvider2) {
    return new GlassListFragment_MembersInjector(androidInjectorProvider, mPreferManagerProvider, mGlassPresenterProvider, mPreferManagerProvider2);
  }

  @Override
  public void injectMembers(GlassListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMPreferManager(instance, mPreferManagerProvider.get());
    injectMGlassPresenter(instance, mGlassPresenterProvider.get());
    injectMPreferManager(instance, mPreferManagerProvider2.get());
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.list.GlassListFragment.mGlassPresenter")
  public static void injectMGlassPresenter(GlassListFragment instance,
      GlassPresenter mGlassPresenter) {
    instance.mGlassPresenter = mGlassPresenter;
  }

  @InjectedFieldSignature("com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.list.GlassListFragment.mPreferManager")
  public static void injectMPreferManager(GlassListFragment instance,
      PreferManager mPreferManager) {
    instance.mPreferManager = mPreferManager;
  }
}
