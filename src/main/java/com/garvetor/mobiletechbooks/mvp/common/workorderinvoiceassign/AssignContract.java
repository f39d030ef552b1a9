/*
 * View and presenter of the assign screen: the view gets the AssignWOIV list, an empty-list
 * signal, the result string of adding a work order to a new invoice, or a failure message.
 */
package com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.AssignWOIV;

import java.util.List;

public interface AssignContract {
    interface View extends IView<Presenter> {

        void onGetListSuccess(List<AssignWOIV> assignWOIVS);

        void onAddWorkOrderToNewInvoiceSuccess(String result);

        void onFail(String message);

        void onGetListEmpty();
    }

    interface Presenter extends IPresenter {
    }
}
