/*
 * Registers a Dagger subcomponent that injects WebAndSeoFragment. It binds that subcomponent's
 * factory into a map keyed by the fragment class, so dagger.android can pick the right injector
 * for a fragment instance at runtime.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo.WebAndSeoFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ResourcesModule_ProvideWebAndSeoFragment.WebAndSeoFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideWebAndSeoFragment {
    /**
     * The class only carries abstract binding declarations, so the private constructor keeps it
     * from being created.
     */
    private ResourcesModule_ProvideWebAndSeoFragment() {}

    @Binds
    @IntoMap
    @ClassKey(WebAndSeoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebAndSeoFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface WebAndSeoFragmentSubcomponent extends AndroidInjector<WebAndSeoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebAndSeoFragment> {
            @Override
            AndroidInjector<WebAndSeoFragment> create(@BindsInstance WebAndSeoFragment instance);
        }
    }
}
