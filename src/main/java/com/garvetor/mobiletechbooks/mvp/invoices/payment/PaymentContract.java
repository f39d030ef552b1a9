/*
 * Defines the view callbacks and the presenter marker type for the payment screens. Every view
 * callback has an empty default body, so each screen overrides only the outcomes it handles and
 * ignores the rest. The presenter reports each request as a paired success or fail call that
 * carries either the parsed values or an error message.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.payment.PaymentClient;

import java.util.List;

public interface PaymentContract {
    interface View extends IView<Presenter> {
        /**
         * Receives both local input validation messages and server error messages from sending a
         * receipt.
         */
        default void sendReceiptFalse(String message) {
        }

        default void sendReceiptSuccess() {
        }

        default void getDetailClientSuccess(String clientName, String clientPhone, String clientEmail) {
        }

        default void getDetailClientFail(String message) {
        }

        default void createPaymentSuccess(String clientSecret, String paymentId, double amount) {
        }

        default void createPaymentFail(String message) {
        }

        /**
         * isReloadHistory is true whenever the requested page is not page 0.
         */
        default void getPaymentHistoryByInvoiceIdSuccess(List<PaymentClient> paymentDetail, boolean isReloadHistory) {

        }

        default void getPaymentHistoryByInvoiceIdFail(String message) {
        }

        /**
         * invoiceFail is a comma-joined list of invoice numbers, each prefixed with '#', whose
         * payment failed; it is empty when every invoice succeeded.
         */
        default void paymentMultipleDone(String invoiceFail) {
        }

        default void onDeletePaymentSuccess(){

        }

        default void onDeletePaymentFail(String message){

        }


    }

    interface Presenter extends IPresenter {
    }
}
