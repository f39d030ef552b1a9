/*
 * Declares the view and presenter contracts for the signature screen; neither adds members to its
 * base interface.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.signature;

import com.garvetor.mobiletechbooks.base.BaseView;
import com.garvetor.mobiletechbooks.base.IPresenter;

public interface SignatureContract {
    interface ISignatureView extends BaseView {
    }

    interface Presenter extends IPresenter {
    }

}
