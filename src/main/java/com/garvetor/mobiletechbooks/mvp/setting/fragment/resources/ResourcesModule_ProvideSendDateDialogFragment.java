/*
 * Makes SendDateDialogFragment injectable. The module declares a subcomponent for the fragment and
 * binds that subcomponent's Factory into Dagger Android's class-keyed map of injector factories.
 * The dispatching injector picks the Factory from that map when the fragment requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import com.garvetor.mobiletechbooks.mvp.scheduling.event.alert.detail.SendDateDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Without this subcomponents entry, the Factory used by the method below would be unbound.
 */
@Module(subcomponents = ResourcesModule_ProvideSendDateDialogFragment.SendDateDialogFragmentSubcomponent.class)
public abstract class ResourcesModule_ProvideSendDateDialogFragment {
  private ResourcesModule_ProvideSendDateDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SendDateDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SendDateDialogFragmentSubcomponent.Factory builder);

  /**
   * Dagger Android subcomponent whose Factory builds the injector for SendDateDialogFragment.
   */
  @dagger.Subcomponent
  public interface SendDateDialogFragmentSubcomponent
   extends AndroidInjector<SendDateDialogFragment> {@Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SendDateDialogFragment> {

    }
  }
}
