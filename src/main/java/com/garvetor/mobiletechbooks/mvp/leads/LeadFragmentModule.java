/*
 * Registers five lead fragments with Dagger Android in one module. Each subcomponent named on
 * @Module becomes a child of the installing component, and each @Binds method puts that
 * subcomponent's factory into the class-keyed injector-factory map. At injection time the
 * fragment's runtime class selects the factory, create binds the fragment, and the resulting
 * injector fills its @Inject members.
 */
package com.garvetor.mobiletechbooks.mvp.leads;

import com.garvetor.mobiletechbooks.mvp.leads.detail.LeadDetailFragment;
import com.garvetor.mobiletechbooks.mvp.leads.detail.content.LeadDetailContentFragment;
import com.garvetor.mobiletechbooks.mvp.leads.detail.header.LeadDetailHeaderFragment;
import com.garvetor.mobiletechbooks.mvp.leads.list.LeadListFragment;
import com.garvetor.mobiletechbooks.mvp.leads.list.content.LeadListContentFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injectors of the leads screens (list, content, detail and its header and content), held by MainModule.
 */
@Module(subcomponents = {
        LeadFragmentModule.LeadListFragmentSubcomponent.class,
        LeadFragmentModule.LeadListContentFragmentSubcomponent.class,
        LeadFragmentModule.LeadDetailFragmentSubcomponent.class,
        LeadFragmentModule.LeadDetailHeaderFragmentSubcomponent.class,
        LeadFragmentModule.LeadDetailContentFragmentSubcomponent.class
})
public abstract class LeadFragmentModule {
    // Never instantiated; Dagger only reads the abstract bindings.
    private LeadFragmentModule() {
    }

    // Keys must be unique across every module feeding the same map, not just this one. A repeat of
    // LeadListFragment anywhere in that component fails the build.
    @Binds
    @IntoMap
    @ClassKey(LeadListFragment.class)
    abstract AndroidInjector.Factory<?> bindLeadListFragmentInjectorFactory(LeadListFragmentSubcomponent.Factory builder);

    // The list's content fragment has its own key, because lookup uses the exact class and never
    // falls back to a superclass.
    @Binds
    @IntoMap
    @ClassKey(LeadListContentFragment.class)
    abstract AndroidInjector.Factory<?> bindLeadListContentFragmentInjectorFactory(LeadListContentFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(LeadDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindLeadDetailFragmentInjectorFactory(LeadDetailFragmentSubcomponent.Factory builder);

    // The header and content of the detail screen are injected independently of
    // LeadDetailFragment, each through its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(LeadDetailHeaderFragment.class)
    abstract AndroidInjector.Factory<?> bindLeadDetailHeaderFragmentInjectorFactory(LeadDetailHeaderFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(LeadDetailContentFragment.class)
    abstract AndroidInjector.Factory<?> bindLeadDetailContentFragmentInjectorFactory(LeadDetailContentFragmentSubcomponent.Factory builder);

    // Has no modules or scope annotation, like the other four here, so its dependencies come from
    // the parent graph or from @Inject constructors.
    @Subcomponent
    public interface LeadListFragmentSubcomponent extends AndroidInjector<LeadListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LeadListFragment> {
            @Override
            AndroidInjector<LeadListFragment> create(@BindsInstance LeadListFragment instance);
        }
    }

    @Subcomponent
    public interface LeadListContentFragmentSubcomponent extends AndroidInjector<LeadListContentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LeadListContentFragment> {
            @Override
            AndroidInjector<LeadListContentFragment> create(@BindsInstance LeadListContentFragment instance);
        }
    }

    // Any binding in this subcomponent that asks for LeadDetailFragment receives the instance
    // passed to create.
    @Subcomponent
    public interface LeadDetailFragmentSubcomponent extends AndroidInjector<LeadDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LeadDetailFragment> {
            @Override
            AndroidInjector<LeadDetailFragment> create(@BindsInstance LeadDetailFragment instance);
        }
    }

    @Subcomponent
    public interface LeadDetailHeaderFragmentSubcomponent extends AndroidInjector<LeadDetailHeaderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LeadDetailHeaderFragment> {
            @Override
            AndroidInjector<LeadDetailHeaderFragment> create(@BindsInstance LeadDetailHeaderFragment instance);
        }
    }

    // Without this subcomponent and its @Binds entry, LeadDetailContentFragment would have no
    // factory, and injecting it would fail at run time.
    @Subcomponent
    public interface LeadDetailContentFragmentSubcomponent extends AndroidInjector<LeadDetailContentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LeadDetailContentFragment> {
            @Override
            AndroidInjector<LeadDetailContentFragment> create(@BindsInstance LeadDetailContentFragment instance);
        }
    }
}
