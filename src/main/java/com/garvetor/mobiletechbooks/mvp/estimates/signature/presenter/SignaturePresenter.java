/*
 * Presenter for the signature screen that adds no behaviour; attach and detach go straight to
 * BasePresenter.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.signature.presenter;

import com.garvetor.mobiletechbooks.base.BasePresenter;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.SignatureContract;

public class SignaturePresenter extends BasePresenter implements SignatureContract.Presenter {

    /**
     * Narrows attachView to the signature view type.
     */
    public void attachView(SignatureContract.ISignatureView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
