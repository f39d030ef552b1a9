/*
 * Fills the PreferManager field of a PartVisualFragment. The injector holds a provider, and each
 * injectMembers call takes one instance from it and writes that instance into the fragment's
 * field.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Field injector for
 * com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartVisualFragment
 */
public final class PartVisualFragment_MembersInjector implements MembersInjector<PartVisualFragment> {
  private final Provider<PreferManager> mPreferManagerProvider;


  public PartVisualFragment_MembersInjector(Provider<PreferManager> mPreferManagerProvider) {
    this.mPreferManagerProvider = mPreferManagerProvider;
  }

  public static MembersInjector<PartVisualFragment> create(Provider<PreferManager> mPreferManagerProvider) {
    return new PartVisualFragment_MembersInjector(mPreferManagerProvider);
  }

  @Override
  public void injectMembers(PartVisualFragment instance) {
    // get is called once per injection; whether it returns the same instance each time depends on
    // how the binding is scoped.
    injectMPreferManager(instance, mPreferManagerProvider.get());
  }


    /**
     * Static so the field can also be set directly, without a provider.
     */
    public static void injectMPreferManager(PartVisualFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
