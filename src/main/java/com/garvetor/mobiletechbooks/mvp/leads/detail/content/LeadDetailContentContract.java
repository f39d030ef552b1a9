/*
 * Declares the two save-to-gallery result callbacks of the lead detail content view, on top of the
 * loading calls it gets from IView, and an empty presenter type.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail.content;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

public interface LeadDetailContentContract {

  interface Presenter extends IPresenter {

  }

  interface View extends IView<Presenter> {
    void onSavedToGallery();

    void onSavedToGalleryFailed();
  }
}
