/*
 * Registers dagger.android injectors for ten client fragments and dialogs. For each one, the
 * module declares a subcomponent whose Factory binds the fragment instance, and an abstract @Binds
 * method puts that Factory into the class-keyed map of AndroidInjector factories. Injecting any of
 * these fragments looks up its own class in that map. A fragment class added here needs all three
 * parts: an entry in the subcomponents list, a subcomponent with its Factory, and a binding.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientContactsFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientDetailFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientInfoFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientListFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientNotesFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientPickerFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.client.fragment.rate.ClientRatesFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injectors of the client screens (list, record tabs, pickers), held by MainModule.
 */
@Module(subcomponents = {
        ClientFragmentModule.ClientFragmentSubcomponent.class,
        ClientFragmentModule.ClientListFragmentSubcomponent.class,
        ClientFragmentModule.ClientPickerFragmentSubcomponent.class,
        ClientFragmentModule.ClientDetailFragmentSubcomponent.class,
        ClientFragmentModule.ClientInfoFragmentSubcomponent.class,
        ClientFragmentModule.ClientRatesFragmentSubcomponent.class,
        ClientFragmentModule.ClientContactsFragmentSubcomponent.class,
        ClientFragmentModule.ClientNotesFragmentSubcomponent.class,
        ClientFragmentModule.PickerDialogFragmentSubcomponent.class,
        ClientFragmentModule.GroupClientDialogFragmentSubcomponent.class
})
public abstract class ClientFragmentModule {
    // Never instantiated; the module is abstract and read only through its annotations.
    private ClientFragmentModule() {
    }

    // Each @Binds below maps one fragment class to its subcomponent's Factory. Dagger builds the
    // map at compile time, and a key that is bound twice in the same component fails the build.
    @Binds
    @IntoMap
    @ClassKey(ClientFragment.class)
    abstract AndroidInjector.Factory<?> bindClientFragmentInjectorFactory(ClientFragmentSubcomponent.Factory builder);

    // Keyed by ClientListFragment, so injecting a ClientListFragment uses the Factory of
    // ClientListFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(ClientListFragment.class)
    abstract AndroidInjector.Factory<?> bindClientListFragmentInjectorFactory(ClientListFragmentSubcomponent.Factory builder);

    // The key and the subcomponent's type argument must name the same class, ClientPickerFragment;
    // a mismatch would hand an injector of the wrong type.
    @Binds
    @IntoMap
    @ClassKey(ClientPickerFragment.class)
    abstract AndroidInjector.Factory<?> bindClientPickerFragmentInjectorFactory(ClientPickerFragmentSubcomponent.Factory builder);

    // Entry for ClientDetailFragment; injection looks the key up by the runtime class, so a
    // subclass would need its own entry.
    @Binds
    @IntoMap
    @ClassKey(ClientDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindClientDetailFragmentInjectorFactory(ClientDetailFragmentSubcomponent.Factory builder);

    // Entry for ClientInfoFragment, bound to the Factory of its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(ClientInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindClientInfoFragmentInjectorFactory(ClientInfoFragmentSubcomponent.Factory builder);

    // ClientRatesFragment lives in the rate subpackage but is bound here with the other client
    // screens.
    @Binds
    @IntoMap
    @ClassKey(ClientRatesFragment.class)
    abstract AndroidInjector.Factory<?> bindClientRatesFragmentInjectorFactory(ClientRatesFragmentSubcomponent.Factory builder);

    // Entry for ClientContactsFragment.
    @Binds
    @IntoMap
    @ClassKey(ClientContactsFragment.class)
    abstract AndroidInjector.Factory<?> bindClientContactsFragmentInjectorFactory(ClientContactsFragmentSubcomponent.Factory builder);

    // Entry for ClientNotesFragment.
    @Binds
    @IntoMap
    @ClassKey(ClientNotesFragment.class)
    abstract AndroidInjector.Factory<?> bindClientNotesFragmentInjectorFactory(ClientNotesFragmentSubcomponent.Factory builder);

    // Entry for PickerDialogFragment; dialog fragments are injected through the same map as other
    // fragments.
    @Binds
    @IntoMap
    @ClassKey(PickerDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindPickerDialogFragmentInjectorFactory(PickerDialogFragmentSubcomponent.Factory builder);

    // GroupClientDialogFragment has no import, so it resolves from this module's own package.
    @Binds
    @IntoMap
    @ClassKey(GroupClientDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindGroupClientDialogFragmentInjectorFactory(GroupClientDialogFragmentSubcomponent.Factory builder);

    // Each subcomponent is a per-instance injector: create receives the fragment, and
    // BindsInstance makes that fragment available to anything this subcomponent provides.
    @Subcomponent
    public interface ClientFragmentSubcomponent extends AndroidInjector<ClientFragment> {
        /**
         * Subcomponent.Factory makes create the only way to build the subcomponent; being nested
         * in an interface, this Factory is implicitly public.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClientFragment> {
            @Override
            AndroidInjector<ClientFragment> create(@BindsInstance ClientFragment instance);
        }
    }

    // Injector for ClientListFragment, built for one list fragment instance.
    @Subcomponent
    public interface ClientListFragmentSubcomponent extends AndroidInjector<ClientListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClientListFragment> {
            @Override
            AndroidInjector<ClientListFragment> create(@BindsInstance ClientListFragment instance);
        }
    }

    // Injector for ClientPickerFragment.
    @Subcomponent
    public interface ClientPickerFragmentSubcomponent extends AndroidInjector<ClientPickerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClientPickerFragment> {
            @Override
            AndroidInjector<ClientPickerFragment> create(@BindsInstance ClientPickerFragment instance);
        }
    }

    // Injector for ClientDetailFragment.
    @Subcomponent
    public interface ClientDetailFragmentSubcomponent extends AndroidInjector<ClientDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClientDetailFragment> {
            @Override
            AndroidInjector<ClientDetailFragment> create(@BindsInstance ClientDetailFragment instance);
        }
    }

    // Injector for ClientInfoFragment.
    @Subcomponent
    public interface ClientInfoFragmentSubcomponent extends AndroidInjector<ClientInfoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClientInfoFragment> {
            @Override
            AndroidInjector<ClientInfoFragment> create(@BindsInstance ClientInfoFragment instance);
        }
    }

    // Injector for ClientRatesFragment.
    @Subcomponent
    public interface ClientRatesFragmentSubcomponent extends AndroidInjector<ClientRatesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClientRatesFragment> {
            @Override
            AndroidInjector<ClientRatesFragment> create(@BindsInstance ClientRatesFragment instance);
        }
    }

    // Injector for ClientContactsFragment.
    @Subcomponent
    public interface ClientContactsFragmentSubcomponent extends AndroidInjector<ClientContactsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClientContactsFragment> {
            @Override
            AndroidInjector<ClientContactsFragment> create(@BindsInstance ClientContactsFragment instance);
        }
    }

    // Injector for ClientNotesFragment.
    @Subcomponent
    public interface ClientNotesFragmentSubcomponent extends AndroidInjector<ClientNotesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClientNotesFragment> {
            @Override
            AndroidInjector<ClientNotesFragment> create(@BindsInstance ClientNotesFragment instance);
        }
    }

    // Injector for PickerDialogFragment.
    @Subcomponent
    public interface PickerDialogFragmentSubcomponent extends AndroidInjector<PickerDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PickerDialogFragment> {
            @Override
            AndroidInjector<PickerDialogFragment> create(@BindsInstance PickerDialogFragment instance);
        }
    }

    // Injector for GroupClientDialogFragment, the last of the ten declared in the subcomponents
    // list.
    @Subcomponent
    public interface GroupClientDialogFragmentSubcomponent extends AndroidInjector<GroupClientDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GroupClientDialogFragment> {
            @Override
            AndroidInjector<GroupClientDialogFragment> create(@BindsInstance GroupClientDialogFragment instance);
        }
    }
}
