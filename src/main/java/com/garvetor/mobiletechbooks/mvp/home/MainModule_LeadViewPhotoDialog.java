/*
 * Wires LeadViewPhotoDialog into dagger.android dispatch: the module adds a subcomponent for the
 * dialog beneath the installing component, and the map binding lets the dispatching injector find
 * that subcomponent's factory from the dialog's class.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.leads.list.LeadViewPhotoDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_LeadViewPhotoDialog.LeadViewPhotoDialogSubcomponent.class)
public abstract class MainModule_LeadViewPhotoDialog {
  /**
   * Never instantiated; only the declarations are read.
   */
  private MainModule_LeadViewPhotoDialog() {}

  @Binds
  @IntoMap
  @ClassKey(LeadViewPhotoDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LeadViewPhotoDialogSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link LeadViewPhotoDialog}.
   */
  @Subcomponent
  public interface LeadViewPhotoDialogSubcomponent extends
          AndroidInjector<LeadViewPhotoDialog> {
    /**
     * Each create call builds a fresh injector for one LeadViewPhotoDialog instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LeadViewPhotoDialog> {
      @Override
      AndroidInjector<LeadViewPhotoDialog> create(@BindsInstance LeadViewPhotoDialog instance);
    }
  }
}
