package com.garvetor.mobiletechbooks.mvp.estimates;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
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
public final class EstimatePresenter_Factory implements Factory<EstimatePresenter> {
  private final Provider<EstimateModel> mModelProvider;

  private final Provider<PreferManager> mPreferManagerProvider;

  public EstimatePresenter_Factory(Provider<EstimateModel> mModelProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    this.mModelProvider = mModelProvider;
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  @Override
  public EstimatePresenter get() {
    return newInstance(mModelProvider.get(), mPreferManagerProvider.get());
  }

  public static EstimatePresenter_Factory create(Provider<EstimateModel> mModelProvider,
      Provider<PreferManager> mPreferManagerProvider) {
    return new EstimatePresenter_Factory(mModelProvider, mPreferManagerProvider);
  }

  public static EstimatePresenter newInstance(EstimateModel mModel, PreferManager mPreferManager) {
    return new EstimatePresenter(mModel, mPreferManager);
  }
}
