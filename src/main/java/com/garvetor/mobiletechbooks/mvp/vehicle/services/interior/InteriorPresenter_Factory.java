/*
 * Supplies InteriorPresenter instances for dependency injection: each get() call pulls an
 * InteriorModel from the stored provider and passes it to newInstance, so every call yields a new
 * presenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteriorPresenter_Factory implements Factory<InteriorPresenter> {
    @Override
    public InteriorPresenter get() {
        return newInstance(providedRepo.get());
    }

    private Provider<InteriorModel> providedRepo;

    public InteriorPresenter_Factory(Provider<InteriorModel> providedRepo) {
        this.providedRepo = providedRepo;
    }

    public static InteriorPresenter_Factory create(Provider<InteriorModel> repo) {
        return new InteriorPresenter_Factory(repo);
    }

    public static InteriorPresenter newInstance(InteriorModel repo) {
        return new InteriorPresenter(repo);
    }
}
