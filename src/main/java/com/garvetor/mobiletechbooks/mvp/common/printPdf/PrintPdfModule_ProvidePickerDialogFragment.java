/*
 * Registers an injector for PickerDialogFragment. The factory of its subcomponent is bound into
 * the class-keyed AndroidInjector map, so requesting that fragment's injector creates a
 * subcomponent holding the given instance and fills the fragment's injected members.
 */
package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PrintPdfModule_ProvidePickerDialogFragment.PickerDialogFragmentSubcomponent.class)
public abstract class PrintPdfModule_ProvidePickerDialogFragment {
  /**
   * This class is never instantiated; it carries only abstract binding declarations.
   */
  private PrintPdfModule_ProvidePickerDialogFragment() {}

  /**
   * Makes the subcomponent's factory the map value for PickerDialogFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(PickerDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PickerDialogFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent that injects PickerDialogFragment's members through AndroidInjector.
   */
  @Subcomponent
  public interface PickerDialogFragmentSubcomponent extends AndroidInjector<PickerDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PickerDialogFragment> {
      @Override
      AndroidInjector<PickerDialogFragment> create(@BindsInstance PickerDialogFragment instance);
    }
  }
}
