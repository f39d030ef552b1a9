/*
 * Ties a view to its presenter through IView and IPresenter, adding no methods of its own.
 */
package com.garvetor.mobiletechbooks.stripe.callBack;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;

public interface StripeContract {
    interface View extends IView<Presenter> {

    }

    interface Presenter extends IPresenter {
    }
}
