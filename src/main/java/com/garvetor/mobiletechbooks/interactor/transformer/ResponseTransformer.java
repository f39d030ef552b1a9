/*
 * An Rx transformer that unwraps a single Response into its data, mirroring the list transformer
 * with three differences. The permission sync runs only while isSubActive is true. Company data
 * from the session is always stored. An empty error message falls back to getErr.
 */
package com.garvetor.mobiletechbooks.interactor.transformer;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.Response;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Session;

import rx.Observable;

public class ResponseTransformer<T> implements Observable.Transformer<Response<T>, T> {
    private PreferManager mPreferManager;

    private ResponseTransformer(PreferManager preferManager) {
        this.mPreferManager = preferManager;
    }

    public static <T> ResponseTransformer<T> create(PreferManager preferManager) {
        return new ResponseTransformer<>(preferManager);
    }

    @Override
    public Observable<T> call(Observable<Response<T>> observable) {
        return observable.flatMap(response -> {
            if (response.success) {
                Session session = response.getSession();
                int userPermission = mPreferManager.getPermission();
                int sessionPermission = session.getPermission().value;

                // While no subscription is active, the stored permission is left unchanged even if
                // the session reports a different level.
                if (mPreferManager.isSubActive()) {
                    // admins get permission level 100
                    if (session.isAdmin()) sessionPermission = 100;
                    if (sessionPermission != userPermission) {
                        mPreferManager.setPermission(sessionPermission);
                    }
                }
                //update to localpref
                mPreferManager.setCompanyData(session.getCompany());
                //check termcondition
                if (session.getUser() != null) {
                    mPreferManager.setUserAgreeTerm(session.getUser().getRevPartsAgreement());
                }

                return Observable.just(response.getData());
            }
            String msg = response.message;
            // TextUtils.isEmpty treats null and "" alike, so either one switches to getErr.
            if (TextUtils.isEmpty(msg)) msg = response.getErr();
            return Observable.error(new RestError(msg));
        });
    }
}
