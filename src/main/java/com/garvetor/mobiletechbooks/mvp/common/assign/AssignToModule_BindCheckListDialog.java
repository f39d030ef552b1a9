/*
 * Lets CheckListDialog be injected through dagger.android. The nested subcomponent carries one
 * dialog instance, and its factory is entered into the parent's class-keyed injector map.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.common.dialog.checklist.CheckListDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindCheckListDialog.CheckListDialogSubcomponent.class)
public abstract class AssignToModule_BindCheckListDialog {
  private AssignToModule_BindCheckListDialog() {}

  /**
   * Matched against the exact runtime class, so a subclass of CheckListDialog finds no factory
   * here.
   */
  @Binds
  @IntoMap
  @ClassKey(CheckListDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckListDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface CheckListDialogSubcomponent extends AndroidInjector<CheckListDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckListDialog> {
      /**
       * Builds a new subcomponent for every dialog passed in.
       */
      @Override
      AndroidInjector<CheckListDialog> create(@BindsInstance CheckListDialog instance);
    }
  }
}
