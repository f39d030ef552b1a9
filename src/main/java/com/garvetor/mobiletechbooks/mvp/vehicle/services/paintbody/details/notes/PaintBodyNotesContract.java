/*
 * Empty presenter and view roles for the paint/body notes tab.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.notes;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

public interface PaintBodyNotesContract {

    interface Presenter extends IPresenter {
    }

    interface View extends IView<Presenter> {
    }
}
