/*
 * Registers an injector factory for each of ten scheduling fragments: the two calendar pages and
 * eight event-related screens. Each nested subcomponent is an AndroidInjector for one fragment
 * type, and its factory takes that fragment as a bound instance. Each abstract @Binds method puts
 * that factory into Dagger's map of injector factories, keyed by the fragment's class. When one of
 * these fragments asks to be injected, the dispatching injector finds its class in that map,
 * builds the subcomponent around the fragment instance and fills the fragment's @Inject fields.
 * The subcomponents declare no modules of their own, so everything they inject beyond the fragment
 * itself comes from the enclosing component.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling;

import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.DayCalendarFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.calendar.MonthCalendarFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.SchedulingEventFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.SchedulingAlertFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SchedulingAlertDetailFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.client.SchedulingSelectClientFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.services.SchedulingServicesFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.tech.SchedulingAssignToFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.vehicle.SchedulingAddVehicleFragment;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent.SchedulingViewEventFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injectors of the calendar pages and the event screens, held by MainModule (the send-date dialog's is in ResourcesModule).
 */
@Module(subcomponents = {
        SchedulingFragmentModule.DayCalendarFragmentSubcomponent.class,
        SchedulingFragmentModule.MonthCalendarFragmentSubcomponent.class,
        SchedulingFragmentModule.SchedulingEventFragmentSubcomponent.class,
        SchedulingFragmentModule.SchedulingViewEventFragmentSubcomponent.class,
        SchedulingFragmentModule.SchedulingAssignToFragmentSubcomponent.class,
        SchedulingFragmentModule.SchedulingServicesFragmentSubcomponent.class,
        SchedulingFragmentModule.SchedulingSelectClientFragmentSubcomponent.class,
        SchedulingFragmentModule.SchedulingAddVehicleFragmentSubcomponent.class,
        SchedulingFragmentModule.SchedulingAlertFragmentSubcomponent.class,
        SchedulingFragmentModule.SchedulingAlertDetailFragmentSubcomponent.class
})
public abstract class SchedulingFragmentModule {
    // Dagger only reads the annotations of this abstract class; the private constructor keeps it
    // from being instantiated or subclassed outside this file.
    private SchedulingFragmentModule() {
    }

    // The parameter type picks the subcomponent factory to bind, the return type widens it to the
    // map's value type, and the ClassKey sets the entry's key. Two entries with the same key in
    // one map stop Dagger from building the graph, so each fragment class may appear only once
    // across all modules that feed the map.
    @Binds
    @IntoMap
    @ClassKey(DayCalendarFragment.class)
    abstract AndroidInjector.Factory<?> bindDayCalendarFragmentInjectorFactory(DayCalendarFragmentSubcomponent.Factory builder);

    // The key has to be the concrete fragment class, because the dispatching injector looks up the
    // class of the instance being injected.
    @Binds
    @IntoMap
    @ClassKey(MonthCalendarFragment.class)
    abstract AndroidInjector.Factory<?> bindMonthCalendarFragmentInjectorFactory(MonthCalendarFragmentSubcomponent.Factory builder);

    // A new event screen needs both a binding like this and its subcomponent listed in the @Module
    // annotation above; with either one missing, Dagger cannot resolve the factory.
    @Binds
    @IntoMap
    @ClassKey(SchedulingEventFragment.class)
    abstract AndroidInjector.Factory<?> bindSchedulingEventFragmentInjectorFactory(SchedulingEventFragmentSubcomponent.Factory builder);

    // The view-event screen is registered the same way as the other nine; only the key and the
    // factory type differ.
    @Binds
    @IntoMap
    @ClassKey(SchedulingViewEventFragment.class)
    abstract AndroidInjector.Factory<?> bindSchedulingViewEventFragmentInjectorFactory(SchedulingViewEventFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(SchedulingAssignToFragment.class)
    abstract AndroidInjector.Factory<?> bindSchedulingAssignToFragmentInjectorFactory(SchedulingAssignToFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(SchedulingServicesFragment.class)
    abstract AndroidInjector.Factory<?> bindSchedulingServicesFragmentInjectorFactory(SchedulingServicesFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(SchedulingSelectClientFragment.class)
    abstract AndroidInjector.Factory<?> bindSchedulingSelectClientFragmentInjectorFactory(SchedulingSelectClientFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(SchedulingAddVehicleFragment.class)
    abstract AndroidInjector.Factory<?> bindSchedulingAddVehicleFragmentInjectorFactory(SchedulingAddVehicleFragmentSubcomponent.Factory builder);

    // The alert list and alert detail screens get separate entries, so each is injected through
    // its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(SchedulingAlertFragment.class)
    abstract AndroidInjector.Factory<?> bindSchedulingAlertFragmentInjectorFactory(SchedulingAlertFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(SchedulingAlertDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindSchedulingAlertDetailFragmentInjectorFactory(SchedulingAlertDetailFragmentSubcomponent.Factory builder);

    // A plain @Subcomponent with no modules, so it can inject only what the parent graph provides
    // plus the fragment bound through its factory.
    @Subcomponent
    public interface DayCalendarFragmentSubcomponent extends AndroidInjector<DayCalendarFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DayCalendarFragment> {
            @Override
            AndroidInjector<DayCalendarFragment> create(@BindsInstance DayCalendarFragment instance);
        }
    }

    @Subcomponent
    public interface MonthCalendarFragmentSubcomponent extends AndroidInjector<MonthCalendarFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MonthCalendarFragment> {
            @Override
            AndroidInjector<MonthCalendarFragment> create(@BindsInstance MonthCalendarFragment instance);
        }
    }

    @Subcomponent
    public interface SchedulingEventFragmentSubcomponent extends AndroidInjector<SchedulingEventFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SchedulingEventFragment> {
            @Override
            AndroidInjector<SchedulingEventFragment> create(@BindsInstance SchedulingEventFragment instance);
        }
    }

    @Subcomponent
    public interface SchedulingViewEventFragmentSubcomponent extends AndroidInjector<SchedulingViewEventFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SchedulingViewEventFragment> {
            @Override
            AndroidInjector<SchedulingViewEventFragment> create(@BindsInstance SchedulingViewEventFragment instance);
        }
    }

    @Subcomponent
    public interface SchedulingAssignToFragmentSubcomponent extends AndroidInjector<SchedulingAssignToFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SchedulingAssignToFragment> {
            @Override
            AndroidInjector<SchedulingAssignToFragment> create(@BindsInstance SchedulingAssignToFragment instance);
        }
    }

    @Subcomponent
    public interface SchedulingServicesFragmentSubcomponent extends AndroidInjector<SchedulingServicesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SchedulingServicesFragment> {
            @Override
            AndroidInjector<SchedulingServicesFragment> create(@BindsInstance SchedulingServicesFragment instance);
        }
    }

    @Subcomponent
    public interface SchedulingSelectClientFragmentSubcomponent extends AndroidInjector<SchedulingSelectClientFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SchedulingSelectClientFragment> {
            @Override
            AndroidInjector<SchedulingSelectClientFragment> create(@BindsInstance SchedulingSelectClientFragment instance);
        }
    }

    // The add-vehicle screen's injector follows the same pattern; each create call builds a new
    // subcomponent for the instance passed in.
    @Subcomponent
    public interface SchedulingAddVehicleFragmentSubcomponent extends AndroidInjector<SchedulingAddVehicleFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SchedulingAddVehicleFragment> {
            @Override
            AndroidInjector<SchedulingAddVehicleFragment> create(@BindsInstance SchedulingAddVehicleFragment instance);
        }
    }

    @Subcomponent
    public interface SchedulingAlertFragmentSubcomponent extends AndroidInjector<SchedulingAlertFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SchedulingAlertFragment> {
            @Override
            AndroidInjector<SchedulingAlertFragment> create(@BindsInstance SchedulingAlertFragment instance);
        }
    }

    @Subcomponent
    public interface SchedulingAlertDetailFragmentSubcomponent extends AndroidInjector<SchedulingAlertDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SchedulingAlertDetailFragment> {
            /**
             * As with the others, the fragment passed here is the instance whose fields get
             * filled.
             */
            @Override
            AndroidInjector<SchedulingAlertDetailFragment> create(@BindsInstance SchedulingAlertDetailFragment instance);
        }
    }
}
