/*
 * Binds SubcontractorPresenter as the Dagger implementation whenever
 * SubcontractorContract.Presenter is requested.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting;

import dagger.Binds;

@dagger.Module
public abstract class SubcontractorModule {

    @Binds
    abstract SubcontractorContract.Presenter providerSubcontractorPresenter(SubcontractorPresenter presenter);
}
