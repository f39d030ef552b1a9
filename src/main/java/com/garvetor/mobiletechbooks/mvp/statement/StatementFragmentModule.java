/*
 * Registers one injector factory for each statement fragment and for the date range dialog in the
 * class-keyed map that dagger.android dispatches on. It also declares each matching subcomponent
 * as a child of the component that installs this module. At injection time, the fragment's exact
 * class selects its Factory. create then binds that fragment instance into a fresh subcomponent.
 * That injector fills the fragment's members from the parent's graph, which includes
 * StatementsModule's bindings.
 */
package com.garvetor.mobiletechbooks.mvp.statement;

import com.garvetor.mobiletechbooks.mvp.statement.detail.popup.PickerDateRangeDialogFragment;
import com.garvetor.mobiletechbooks.mvp.statement.detail.view.StatementsDetailFragment;
import com.garvetor.mobiletechbooks.mvp.statement.detail.view.content.StatementsDetailContentFragment;
import com.garvetor.mobiletechbooks.mvp.statement.detail.view.header.StatementsDetailHeaderFragment;
import com.garvetor.mobiletechbooks.mvp.statement.list.view.StatementsFragment;
import com.garvetor.mobiletechbooks.mvp.statement.list.view.content.StatementsContentFragment;
import com.garvetor.mobiletechbooks.mvp.statement.list.view.header.StatementsHeaderFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injectors of the statement screens (and the statement presenters' bindings), held by MainModule.
 */
@Module(includes = StatementsModule.class, subcomponents = {
        StatementFragmentModule.StatementsFragmentSubcomponent.class,
        StatementFragmentModule.StatementsHeaderFragmentSubcomponent.class,
        StatementFragmentModule.StatementsContentFragmentSubcomponent.class,
        StatementFragmentModule.StatementsDetailFragmentSubcomponent.class,
        StatementFragmentModule.StatementsDetailHeaderFragmentSubcomponent.class,
        StatementFragmentModule.StatementsDetailContentFragmentSubcomponent.class,
        StatementFragmentModule.PickerDateRangeDialogFragmentSubcomponent.class
})
public abstract class StatementFragmentModule {
    // Only abstract @Binds methods are declared, so Dagger never needs an instance, and the
    // private constructor blocks anyone from creating one.
    private StatementFragmentModule() {
    }

    // Maps StatementsFragment.class to its subcomponent Factory. The key is matched against the
    // exact runtime class, so a subclass of StatementsFragment would find no entry and its
    // injection would throw.
    @Binds
    @IntoMap
    @ClassKey(StatementsFragment.class)
    abstract AndroidInjector.Factory<?> bindStatementsFragmentInjectorFactory(StatementsFragmentSubcomponent.Factory builder);

    // Same pattern for the list header. A second entry with the StatementsHeaderFragment key
    // anywhere in the same map would fail the build as a duplicate key.
    @Binds
    @IntoMap
    @ClassKey(StatementsHeaderFragment.class)
    abstract AndroidInjector.Factory<?> bindStatementsHeaderFragmentInjectorFactory(StatementsHeaderFragmentSubcomponent.Factory builder);

    // Entry for the list content fragment. Removing it leaves StatementsContentFragment with no
    // factory, so its injection call fails at run time rather than at build time.
    @Binds
    @IntoMap
    @ClassKey(StatementsContentFragment.class)
    abstract AndroidInjector.Factory<?> bindStatementsContentFragmentInjectorFactory(StatementsContentFragmentSubcomponent.Factory builder);

    // Entry for the detail fragment. Each fragment class needs its own entry because lookup is by
    // class, not by package or by a shared base type.
    @Binds
    @IntoMap
    @ClassKey(StatementsDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindStatementsDetailFragmentInjectorFactory(StatementsDetailFragmentSubcomponent.Factory builder);

    // Detail header entry. The return type is the wildcard Factory so that entries for different
    // fragment classes can share one map.
    @Binds
    @IntoMap
    @ClassKey(StatementsDetailHeaderFragment.class)
    abstract AndroidInjector.Factory<?> bindStatementsDetailHeaderFragmentInjectorFactory(StatementsDetailHeaderFragmentSubcomponent.Factory builder);

    // Detail content entry, following the same one-class, one-factory rule.
    @Binds
    @IntoMap
    @ClassKey(StatementsDetailContentFragment.class)
    abstract AndroidInjector.Factory<?> bindStatementsDetailContentFragmentInjectorFactory(StatementsDetailContentFragmentSubcomponent.Factory builder);

    // The date range picker is a dialog fragment, yet it uses the same map, because dispatch only
    // looks at the class key.
    @Binds
    @IntoMap
    @ClassKey(PickerDateRangeDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindPickerDateRangeDialogFragmentInjectorFactory(PickerDateRangeDialogFragmentSubcomponent.Factory builder);

    // Declares no modules, so its graph is the parent's bindings plus the StatementsFragment
    // passed to create.
    @Subcomponent
    public interface StatementsFragmentSubcomponent extends AndroidInjector<StatementsFragment> {
        /**
         * This nested Factory is the type bound into the map above, and the dispatcher calls
         * create for each fragment it injects.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatementsFragment> {
            @Override
            AndroidInjector<StatementsFragment> create(@BindsInstance StatementsFragment instance);
        }
    }

    @Subcomponent
    public interface StatementsHeaderFragmentSubcomponent extends AndroidInjector<StatementsHeaderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatementsHeaderFragment> {
            @Override
            AndroidInjector<StatementsHeaderFragment> create(@BindsInstance StatementsHeaderFragment instance);
        }
    }

    @Subcomponent
    public interface StatementsContentFragmentSubcomponent extends AndroidInjector<StatementsContentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatementsContentFragment> {
            @Override
            AndroidInjector<StatementsContentFragment> create(@BindsInstance StatementsContentFragment instance);
        }
    }

    @Subcomponent
    public interface StatementsDetailFragmentSubcomponent extends AndroidInjector<StatementsDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatementsDetailFragment> {
            @Override
            AndroidInjector<StatementsDetailFragment> create(@BindsInstance StatementsDetailFragment instance);
        }
    }

    @Subcomponent
    public interface StatementsDetailHeaderFragmentSubcomponent extends AndroidInjector<StatementsDetailHeaderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatementsDetailHeaderFragment> {
            @Override
            AndroidInjector<StatementsDetailHeaderFragment> create(@BindsInstance StatementsDetailHeaderFragment instance);
        }
    }

    @Subcomponent
    public interface StatementsDetailContentFragmentSubcomponent extends AndroidInjector<StatementsDetailContentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatementsDetailContentFragment> {
            @Override
            AndroidInjector<StatementsDetailContentFragment> create(@BindsInstance StatementsDetailContentFragment instance);
        }
    }

    @Subcomponent
    public interface PickerDateRangeDialogFragmentSubcomponent extends AndroidInjector<PickerDateRangeDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PickerDateRangeDialogFragment> {
            @Override
            AndroidInjector<PickerDateRangeDialogFragment> create(@BindsInstance PickerDateRangeDialogFragment instance);
        }
    }
}
