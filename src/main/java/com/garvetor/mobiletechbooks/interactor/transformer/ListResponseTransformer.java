/*
 * An Rx transformer that unwraps a ListResponse into its data list, or fails the stream with
 * RestError when success is false. On success it syncs the stored permission with the session's
 * permission, forcing 100 for admins. It also stores the user's agreement flag when the session
 * carries a user. Instances are obtained only through create.
 */
package com.garvetor.mobiletechbooks.interactor.transformer;

import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.ListResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Session;

import java.util.List;

import rx.Observable;

public class ListResponseTransformer<T> implements Observable.Transformer<ListResponse<T>, List<T>> {
    private PreferManager mPreferManager;

    private ListResponseTransformer(PreferManager preferManager) {
        this.mPreferManager = preferManager;
    }

    public static <T> ListResponseTransformer<T> create(PreferManager preferManager) {
        return new ListResponseTransformer<>(preferManager);
    }

    @Override
    public Observable<List<T>> call(Observable<ListResponse<T>> observable) {
        return observable.flatMap(response -> {
            if (response.success) {
                Session session = response.getSession();
                int userPermission = mPreferManager.getPermission();
                // Example: a non-admin session with value 2, when the stored value is 1, writes 2.
                // An admin session always writes 100 unless 100 is already stored.
                int sessionPermission = session.getPermission().value;
                // admins get permission level 100
                if (session.isAdmin()) sessionPermission = 100;
                // Writes only when the two values differ, so an unchanged permission causes no
                // preference write.
                if (sessionPermission != userPermission) {
                    mPreferManager.setPermission(sessionPermission);
                }
                //check termcondition
                if (session.getUser() != null) {
                    mPreferManager.setUserAgreeTerm(session.getUser().getRevPartsAgreement());
                }
                return Observable.just(response.getData());
            }
            // The error carries response.message as it is, with no fallback text.
            return Observable.error(new RestError(response.message));
        });
    }
}
