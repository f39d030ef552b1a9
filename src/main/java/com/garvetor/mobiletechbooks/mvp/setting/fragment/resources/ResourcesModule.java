package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc.LegalDocContract$Presenter;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc.LegalDocPresenter;

import dagger.Binds;

/**
 * Dagger module that binds the legal-doc presenter contract to its implementation.
 */
@dagger.Module
public abstract class ResourcesModule {
    
    /**
     * Wherever the contract is injected, Dagger supplies a LegalDocPresenter.
     */
    @Binds
    abstract LegalDocContract$Presenter provideLegalDocPresenter(LegalDocPresenter presenter);

    
}
