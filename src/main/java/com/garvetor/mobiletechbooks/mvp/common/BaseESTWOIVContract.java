/*
 * Declares the view and presenter sides shared by list screens of BaseESTWOIV items, typed by item
 * class E. The presenter loads lists, deletes, checks the selection, and fetches and updates
 * clients. It reports each result to the view through the matching callback. The e-mail,
 * delete-count and amount callbacks have empty defaults, so a view overrides only those it uses.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.model.BaseESTWOIV;
import com.garvetor.mobiletechbooks.model.Client;

import java.util.List;

/**
 * Shared contract of the estimate, work order, invoice and lead list screens
 * (BaseContentListESTWOIVFragment and BaseESTWOIVPresenter).
 */
public interface BaseESTWOIVContract {

    /**
     * Results delivered by the presenter.
     */
    interface BaseESTWOIVView<E extends BaseESTWOIV> extends IView {
        void getSuccessDetailClient(Client client);

        /**
         * Gets back the same request and language code passed to requestUpdateClient, so the view
         * can go on with the send.
         */
        void onSuccessUpdateClient(SendEmailRequest request, String langCode);

        void getDataListSuccess(List<E> data);

        void exitSelectionMode();

        void onFail(String message);

        default void onSendEmailSuccess() {
        }

        default void onSendEmailFail() {
        }

        default void onDeleteItemsSuccess(int numberOfItemsDeleted) {
        }

        default void updateAmount(double[] amounts) {
        }
    }

    /**
     * Actions the view asks of the presenter; most of them take the view's current item list.
     */
    interface BaseESTWOIVPresenter<E extends BaseESTWOIV> extends IPresenter {
        void getDataFromServer(@NonNull SearchListRequest request, boolean isSelectedAll);

        void deleteDataList(@NonNull List<String> ids);

        void getAmountData(List<E> data);

        void requestSendEmail(@NonNull Context context, @NonNull SendEmailRequest request,
                              @NonNull List<E> data, String langCode);

        void requestUpdateClient(Client client, SendEmailRequest request, String langCode);

        void getClientDetail(@NonNull List<E> data);

        /**
         * Used by getIds and by the delete and e-mail checks, so these all share one meaning of
         * selected.
         */
        List<E> getItemsSelected(@NonNull List<E> data);

        List<String> getIds(@NonNull List<E> data);

        void removeData(@NonNull List<String> ids, @NonNull List<E> data);

        void updateSelectData(@NonNull List<E> data, boolean isSelected);

        boolean checkSelectedDataToDelete(@NonNull List<E> data);

        /**
         * BaseESTWOIVPresenter returns 0, 1, 2 or 4.
         */
        int checkConditionEmptyListOrNotSameClient(@NonNull List<E> data);
    }
}
