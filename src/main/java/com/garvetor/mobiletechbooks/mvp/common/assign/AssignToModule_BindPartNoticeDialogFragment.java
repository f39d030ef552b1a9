/*
 * Lets dagger.android inject PartNoticeDialogFragment through a subcomponent that carries one
 * dialog fragment. Its factory is mapped under the fragment's class in the parent component.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.common.dialog.notice.PartNoticeDialogFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindPartNoticeDialogFragment.PartNoticeDialogFragmentSubcomponent.class)
public abstract class AssignToModule_BindPartNoticeDialogFragment {
  private AssignToModule_BindPartNoticeDialogFragment() {}

  /**
   * Each class key may map to one factory only; a second binding for PartNoticeDialogFragment
   * would make the graph fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(PartNoticeDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartNoticeDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PartNoticeDialogFragmentSubcomponent extends AndroidInjector<PartNoticeDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PartNoticeDialogFragment> {
      /**
       * Fresh subcomponent for each dialog given.
       */
      @Override
      AndroidInjector<PartNoticeDialogFragment> create(@BindsInstance PartNoticeDialogFragment instance);
    }
  }
}
