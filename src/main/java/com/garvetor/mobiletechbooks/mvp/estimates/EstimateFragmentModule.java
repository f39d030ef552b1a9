/*
 * Registers an injector for each of the seven estimate list and detail fragments with
 * dagger-android. For each fragment there is a subcomponent whose factory takes the fragment
 * instance, and a @Binds method puts that factory into the injector-factory map under the
 * fragment's class. When a fragment asks to be injected, the map is searched by its runtime class,
 * the factory creates the subcomponent, and the subcomponent fills the fragment's @Inject fields
 * from the parent graph.
 */
package com.garvetor.mobiletechbooks.mvp.estimates;

import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailListFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.footer.EstimateDetailFooterFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.header.EstimateDetailHeaderFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateContentListFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateHeaderListFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateListFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injectors of the estimate list and detail screens, held by MainModule.
 */
@Module(subcomponents = {
        EstimateFragmentModule.EstimateContentListFragmentSubcomponent.class,
        EstimateFragmentModule.EstimateHeaderListFragmentSubcomponent.class,
        EstimateFragmentModule.EstimateListFragmentSubcomponent.class,
        EstimateFragmentModule.EstimateDetailFragmentSubcomponent.class,
        EstimateFragmentModule.EstimateDetailListFragmentSubcomponent.class,
        EstimateFragmentModule.EstimateDetailHeaderFragmentSubcomponent.class,
        EstimateFragmentModule.EstimateDetailFooterFragmentSubcomponent.class
})
public abstract class EstimateFragmentModule {
    // Holds only abstract bindings, so the private constructor keeps it from being instantiated.
    private EstimateFragmentModule() {
    }

    // The @ClassKey must name the same fragment class that the subcomponent's factory is typed on;
    // otherwise the lookup returns a factory for another type.
    @Binds
    @IntoMap
    @ClassKey(EstimateContentListFragment.class)
    abstract AndroidInjector.Factory<?> bindEstimateContentListFragmentInjectorFactory(EstimateContentListFragmentSubcomponent.Factory builder);

    // Lookup uses the exact runtime class, so a subclass of EstimateHeaderListFragment would find
    // no entry under this key.
    @Binds
    @IntoMap
    @ClassKey(EstimateHeaderListFragment.class)
    abstract AndroidInjector.Factory<?> bindEstimateHeaderListFragmentInjectorFactory(EstimateHeaderListFragmentSubcomponent.Factory builder);

    // Each fragment class may appear only once in the map, because Dagger rejects duplicate keys
    // in an @IntoMap map.
    @Binds
    @IntoMap
    @ClassKey(EstimateListFragment.class)
    abstract AndroidInjector.Factory<?> bindEstimateListFragmentInjectorFactory(EstimateListFragmentSubcomponent.Factory builder);

    // Lets EstimateDetailFragment, the parent of the detail list, header and footer fragments, be
    // injected on its own.
    @Binds
    @IntoMap
    @ClassKey(EstimateDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindEstimateDetailFragmentInjectorFactory(EstimateDetailFragmentSubcomponent.Factory builder);

    // The detail list fragment's @Inject PreferManager is filled through the subcomponent
    // registered here.
    @Binds
    @IntoMap
    @ClassKey(EstimateDetailListFragment.class)
    abstract AndroidInjector.Factory<?> bindEstimateDetailListFragmentInjectorFactory(EstimateDetailListFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(EstimateDetailHeaderFragment.class)
    abstract AndroidInjector.Factory<?> bindEstimateDetailHeaderFragmentInjectorFactory(EstimateDetailHeaderFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(EstimateDetailFooterFragment.class)
    abstract AndroidInjector.Factory<?> bindEstimateDetailFooterFragmentInjectorFactory(EstimateDetailFooterFragmentSubcomponent.Factory builder);

    // Lists no modules, so every binding used for injection must come from the enclosing
    // component.
    @Subcomponent
    public interface EstimateContentListFragmentSubcomponent extends AndroidInjector<EstimateContentListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EstimateContentListFragment> {
            @Override
            AndroidInjector<EstimateContentListFragment> create(@BindsInstance EstimateContentListFragment instance);
        }
    }

    // Like the other subcomponents, this adds no bindings except the fragment instance passed to
    // create.
    @Subcomponent
    public interface EstimateHeaderListFragmentSubcomponent extends AndroidInjector<EstimateHeaderListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EstimateHeaderListFragment> {
            @Override
            AndroidInjector<EstimateHeaderListFragment> create(@BindsInstance EstimateHeaderListFragment instance);
        }
    }

    // A subcomponent has to be listed in the @Module subcomponents array, or Dagger cannot create
    // its factory.
    @Subcomponent
    public interface EstimateListFragmentSubcomponent extends AndroidInjector<EstimateListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EstimateListFragment> {
            @Override
            AndroidInjector<EstimateListFragment> create(@BindsInstance EstimateListFragment instance);
        }
    }

    // Created again each time its fragment is injected, so a fragment that is recreated receives
    // new injections.
    @Subcomponent
    public interface EstimateDetailFragmentSubcomponent extends AndroidInjector<EstimateDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EstimateDetailFragment> {
            @Override
            AndroidInjector<EstimateDetailFragment> create(@BindsInstance EstimateDetailFragment instance);
        }
    }

    // Serves EstimateDetailListFragment, whose PreferManager field is used in initData.
    @Subcomponent
    public interface EstimateDetailListFragmentSubcomponent extends AndroidInjector<EstimateDetailListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EstimateDetailListFragment> {
            @Override
            AndroidInjector<EstimateDetailListFragment> create(@BindsInstance EstimateDetailListFragment instance);
        }
    }

    // The header fragment of the detail screen is injected through this subcomponent.
    @Subcomponent
    public interface EstimateDetailHeaderFragmentSubcomponent extends AndroidInjector<EstimateDetailHeaderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EstimateDetailHeaderFragment> {
            @Override
            AndroidInjector<EstimateDetailHeaderFragment> create(@BindsInstance EstimateDetailHeaderFragment instance);
        }
    }

    // The footer fragment of the detail screen is injected through this subcomponent.
    @Subcomponent
    public interface EstimateDetailFooterFragmentSubcomponent extends AndroidInjector<EstimateDetailFooterFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EstimateDetailFooterFragment> {
            @Override
            AndroidInjector<EstimateDetailFooterFragment> create(@BindsInstance EstimateDetailFooterFragment instance);
        }
    }
}
