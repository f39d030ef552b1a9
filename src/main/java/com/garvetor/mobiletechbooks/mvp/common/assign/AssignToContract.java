/*
 * Pairs the technician picker's view and presenter. The presenter reports back through View,
 * either with the fetched technician list or with an error message.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.AssignUser;

import java.util.List;

/**
 * Contract of the technician picker (TechSelectFragment with AssignToPresenter).
 */
public interface AssignToContract {

    interface View extends IView<Presenter> {
        void requestError(String message);

        void requestGetListTechSuccess(List<AssignUser> list);
    }

    interface Presenter extends IPresenter {
    }
}
