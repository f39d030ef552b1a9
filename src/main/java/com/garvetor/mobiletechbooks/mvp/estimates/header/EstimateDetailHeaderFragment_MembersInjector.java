package com.garvetor.mobiletechbooks.mvp.estimates.header;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger field injector for the header fragment. It sets only mPrefManager, which therefore cannot
 * be private.
 */
public final class EstimateDetailHeaderFragment_MembersInjector implements MembersInjector<EstimateDetailHeaderFragment> {
/**
 * Injects the given instance with the dependencies needed.
 * <p>
 * This will inject only members annotated with {@code @ Inject}.
 *
 * @param instance the object to be injected
 */
  @Override
  public void injectMembers(EstimateDetailHeaderFragment instance) {
    // Calls get() on every injection. Whether the same PreferManager comes back depends on how the
    // provider is scoped.
    injectMPrefManager(instance, this.mPrefManagerProvider.get());
  }

  private final Provider<PreferManager> mPrefManagerProvider;

  public EstimateDetailHeaderFragment_MembersInjector(
      Provider<PreferManager> mPrefManagerProvider) {
    this.mPrefManagerProvider = mPrefManagerProvider;
  }

  public static MembersInjector<EstimateDetailHeaderFragment> create(
      Provider<PreferManager> mPrefManagerProvider) {
    return new EstimateDetailHeaderFragment_MembersInjector(mPrefManagerProvider);
  }

  /**
   * Injects the given instance with the dependencies needed.
   *
   * @param instance the object to be injected
   * @param mPrefManager the value to be injected to the instance at the {@code @ Inject} annotated field named {@code mPrefManager}
   */
  public static void injectMPrefManager(EstimateDetailHeaderFragment instance,
      PreferManager mPrefManager) {
    // updateCreator reads this field, so injection has to happen before any estimate with serviced
    // vehicles reaches the header.
    instance.mPrefManager = mPrefManager;
  }
}
