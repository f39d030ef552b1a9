/*
 * View and presenter of the checklist screen; neither adds a method to its base interface.
 */
package com.garvetor.mobiletechbooks.mvp.checklists;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

public interface CheckListContract {
    interface View extends IView<Presenter> {
    }

    interface Presenter extends IPresenter {
    }
}
