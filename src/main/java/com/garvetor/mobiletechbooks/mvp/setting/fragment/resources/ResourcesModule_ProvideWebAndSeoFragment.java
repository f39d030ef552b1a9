package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo.WebAndSeoFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public abstract class ResourcesModule_ProvideWebAndSeoFragment {

    /**
     * Subcomponent whose factory takes the fragment itself, so the fragment instance can be
     * injected within this graph.
     */
    @Subcomponent
    public interface WebAndSeoFragmentSubcomponent extends AndroidInjector<WebAndSeoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebAndSeoFragment> {
            @Override
            AndroidInjector<WebAndSeoFragment> create(@BindsInstance WebAndSeoFragment instance);
        }
    }
}
