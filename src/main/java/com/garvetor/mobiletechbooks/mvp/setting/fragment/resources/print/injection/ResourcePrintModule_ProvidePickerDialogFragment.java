/*
 * Registers PickerDialogFragment with Dagger Android. The @Binds method maps the fragment class to
 * the Factory of the subcomponent declared here. The dispatching injector calls that Factory's
 * create method with the fragment instance to obtain an injector for it.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.injection;

import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent attaches it to the component that installs this module.
 */
@Module(subcomponents = ResourcePrintModule_ProvidePickerDialogFragment.PickerDialogFragmentSubcomponent.class)
public abstract class ResourcePrintModule_ProvidePickerDialogFragment {
  /**
   * The module holds abstract bindings only and is never instantiated.
   */
  private ResourcePrintModule_ProvidePickerDialogFragment() {}

  /**
   * Only one binding for this key may exist per component, or Dagger reports a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(PickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickerDialogFragmentSubcomponent.Factory builder);

  /**
   * Injector for each PickerDialogFragment. The factory binds the fragment itself, so its
   * dependencies can receive that instance.
   */
  @Subcomponent
  public interface PickerDialogFragmentSubcomponent
      extends AndroidInjector<PickerDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickerDialogFragment> {
      @Override
      AndroidInjector<PickerDialogFragment> create(@BindsInstance PickerDialogFragment dialogFragment);
    }
  }
}
