/*
 * Gives each of ReminderFragment, ReminderListFragment and NewReminderFragment its own
 * dagger-android subcomponent. Each subcomponent's factory is filed under its fragment's class in
 * the injector map, so each fragment is injected with itself bound as an instance.
 */
package com.garvetor.mobiletechbooks.mvp.reminder;


import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injectors of the client reminder screens, held by MainModule (the send-date dialog's is in ResourcesModule).
 */
@Module(subcomponents = {
        ReminderFragmentModule.ReminderFragmentSubcomponent.class,
        ReminderFragmentModule.ReminderListFragmentSubcomponent.class,
        ReminderFragmentModule.NewReminderFragmentSubcomponent.class
})
public abstract class ReminderFragmentModule {
    // Never instantiated; Dagger reads only the annotations.
    private ReminderFragmentModule() {
    }

    // Each binding pairs with a subcomponent listed in @Module above. A new reminder screen needs
    // a subcomponent interface, an entry there and a binding here.
    @Binds
    @IntoMap
    @ClassKey(ReminderFragment.class)
    abstract AndroidInjector.Factory<?> bindReminderFragmentInjectorFactory(ReminderFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(ReminderListFragment.class)
    abstract AndroidInjector.Factory<?> bindReminderListFragmentInjectorFactory(ReminderListFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(NewReminderFragment.class)
    abstract AndroidInjector.Factory<?> bindNewReminderFragmentInjectorFactory(NewReminderFragmentSubcomponent.Factory builder);

    // With no modules of its own, this subcomponent draws on the bindings of the component that
    // installs this module, plus the bound fragment.
    @Subcomponent
    public interface ReminderFragmentSubcomponent extends AndroidInjector<ReminderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReminderFragment> {
            @Override
            AndroidInjector<ReminderFragment> create(@BindsInstance ReminderFragment instance);
        }
    }

    @Subcomponent
    public interface ReminderListFragmentSubcomponent extends AndroidInjector<ReminderListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReminderListFragment> {
            @Override
            AndroidInjector<ReminderListFragment> create(@BindsInstance ReminderListFragment instance);
        }
    }

    @Subcomponent
    public interface NewReminderFragmentSubcomponent extends AndroidInjector<NewReminderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewReminderFragment> {
            @Override
            AndroidInjector<NewReminderFragment> create(@BindsInstance NewReminderFragment instance);
        }
    }
}
