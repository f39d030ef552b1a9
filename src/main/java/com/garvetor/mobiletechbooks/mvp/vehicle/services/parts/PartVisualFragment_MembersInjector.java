package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import dagger.MembersInjector;

/** Field injector for
 * com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.PartVisualFragment
 */
public final class PartVisualFragment_MembersInjector implements MembersInjector<PartVisualFragment> {

    /**
     * Writes the field directly, so mPreferManager must stay non-private. It is null until
     * injection runs.
     */
    public static void injectMPreferManager(PartVisualFragment instance, PreferManager mPreferManager) {
        instance.mPreferManager = mPreferManager;
    }
}
