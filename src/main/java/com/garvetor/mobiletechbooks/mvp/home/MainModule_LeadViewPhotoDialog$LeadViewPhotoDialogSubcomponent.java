package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.leads.list.LeadViewPhotoDialog;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects the dependencies of {@link LeadViewPhotoDialog}.
 */
@Subcomponent
public interface MainModule_LeadViewPhotoDialog$LeadViewPhotoDialogSubcomponent extends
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
