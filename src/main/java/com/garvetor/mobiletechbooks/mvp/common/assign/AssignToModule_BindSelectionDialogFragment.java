/*
 * Supplies the dagger.android subcomponent that injects SelectionDialogFragment; its factory joins
 * the parent's injector map under the fragment's class.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.common.SelectionDialogFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindSelectionDialogFragment.SelectionDialogFragmentSubcomponent.class)
public abstract class AssignToModule_BindSelectionDialogFragment {
  private AssignToModule_BindSelectionDialogFragment() {}

  /**
   * A subclass of SelectionDialogFragment is looked up by its own class and is not served by this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectionDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectionDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SelectionDialogFragmentSubcomponent extends AndroidInjector<SelectionDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectionDialogFragment> {
      /**
       * The dialog fragment passed in is bound inside the new subcomponent and injected by it.
       */
      @Override
      AndroidInjector<SelectionDialogFragment> create(@BindsInstance SelectionDialogFragment instance);
    }
  }
}
