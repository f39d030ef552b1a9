/*
 * Gives SortFilterDialog, though it lives in another package, a dagger.android injector. It is a
 * one-instance subcomponent whose factory the parent keeps under the dialog's class.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.sort.SortFilterDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindSortFilterDialog.SortFilterDialogSubcomponent.class)
public abstract class AssignToModule_BindSortFilterDialog {
  private AssignToModule_BindSortFilterDialog() {}

  /**
   * Duplicate class keys are rejected when the graph is built, so this dialog is bound once.
   */
  @Binds
  @IntoMap
  @ClassKey(SortFilterDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SortFilterDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface SortFilterDialogSubcomponent extends AndroidInjector<SortFilterDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SortFilterDialog> {
      /**
       * One new subcomponent per dialog.
       */
      @Override
      AndroidInjector<SortFilterDialog> create(@BindsInstance SortFilterDialog instance);
    }
  }
}
