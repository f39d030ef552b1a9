/*
 * Drives the payment screens. It runs the model's requests on an IO thread, delivers the results
 * on the main thread and reports them through the view's success or fail callbacks, hiding the
 * loading state on most paths. It also holds screen logic that makes no request, such as building
 * and selecting tip options and the offline method list. Two pieces of state outlive single calls.
 * The first is the loop index and failed-invoice list used by doPaymentMultiple, which pays
 * invoices one at a time by calling itself from each result. The second is a deleted flag set by
 * onDeleteSuccess.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.request.payment.CreatePaymentRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.payment.receipt.InputSendReceipt;
import com.garvetor.mobiletechbooks.model.PaymentInvoiceList;
import com.garvetor.mobiletechbooks.model.payment.PaymentClient;
import com.garvetor.mobiletechbooks.model.payment.PaymentOfflineMethod;
import com.garvetor.mobiletechbooks.model.payment.Tip;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.FileUtils;
import com.garvetor.mobiletechbooks.utils.ResizeBitmapUtils;
import com.stripe.stripeterminal.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.model.external.ConnectionTokenException;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentPresenter extends BaseIPresenter<PaymentModel, PaymentContract.View> implements PaymentContract.Presenter {

    /**
     * -1 means no multi-invoice run is in progress. Each step increments the index before using
     * it, so the first invoice paid is index 0.
     */
    private int mPaymentMultipleLoopIndex = -1;
    /**
     * Collects the '#'-prefixed numbers of invoices whose payment failed. It is kept across runs
     * until resetListInvoiceFail replaces it, so call that before starting a new run.
     */
    private List<String> mNumberOfInvoicePayFail = new ArrayList<>();
    /**
     * Set only through onDeleteSuccess; nothing in this class clears it.
     */
    private boolean mIsDeletedPayment = false;
    @Inject
    public PaymentPresenter(PaymentModel model) {
        super(model);
    }

    public void resetListInvoiceFail() {
        mNumberOfInvoicePayFail = new ArrayList<>();
    }

    /**
     * Reads the locally stored company's tip setting; no request is made.
     */
    public boolean isActiveCompanyTip() {
        return getModel().getCompanyFromLocal().isActiveTip();
    }

    public void deletePayment(String paymentId) {
        getView().showLoading();
        getModel().deletePayment(paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            getView().hideLoading();
            getView().onDeletePaymentSuccess();
        }, throwable -> {
            // Errors for which isExpiredSession returns true never reach the fail callback.
            if (!isExpiredSession(throwable)) {
                getView().onDeletePaymentFail(getErrorMessage(throwable));
            }
        });
    }

    public String getConnectedCardReaderSerialNumber() {
        return getModel().getConnectedCardReaderSerialNumber();
    }

    public void getStripeToken(ConnectionTokenCallback callback) {
        addSubscription(getModel().getStripeToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(stripeDataToken -> {
                    // If the response or its token is null, neither onSuccess nor onFailure is
                    // called.
                    if (callback != null && stripeDataToken != null && stripeDataToken.getToken() != null) {
                        callback.onSuccess(stripeDataToken.getToken());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // As with the other requests, a session-expired error is not passed to the
                    // callback.
                    if (!isExpiredSession(throwable)) {
                        String errorMsg = getErrorMessage(throwable);
                        if (callback != null) {
                            callback.onFailure(new ConnectionTokenException(errorMsg));
                        }
                    }
                }));
    }

    /**
     * Returns an active tip from the list, or a new zero tip when the list is null or none is
     * active, so the result is never null.
     */
    public Tip getInvoiceTipAmount(List<Tip> tips) {
        if (tips != null) {
            Tip tipActive = tips.stream().filter(Tip::isActive).findAny()
                    .orElse(null);
            if (tipActive != null) {
                return tipActive;
            }
        }
        return new Tip(0, 0);
    }

    /**
     * Marks only the tip at index selected as active. When selected is a valid index other than
     * the last, the last entry's amount is reset to 0. An out-of-range selected leaves every tip
     * inactive and resets nothing. Example: with 5 tips and selected 2, only tip 2 is active and
     * tip 4's amount becomes 0.
     */
    public void handleTipSelection(List<Tip> tipList, int selected) {
        boolean isSelectEnterAmount = false;
        for (int i = 0; i < tipList.size(); i++) {
            if (i == selected) {
                isSelectEnterAmount = true;
            }
            tipList.get(i).setActive(i == selected);
        }
        if (isSelectEnterAmount) {
            if (selected != tipList.size() - 1) {
                tipList.get(tipList.size() - 1).setTipAmount(0);
            }
        }
    }

    public String getCurrencyUnit() {
        return getModel().getClientCurrencyUnit();
    }

    /**
     * Builds five options in fixed order: none (active by default), then 15%, 20% and 25% of
     * amount rounded to two places, then a last entry built with -1 and 0. Example: an amount of
     * 80 gives tip amounts 12.0, 16.0 and 20.0.
     */
    public List<Tip> getListTip(double amount, double invoiceTipAmount) {
        List<Tip> result = new ArrayList<>();
        Tip tip1 = new Tip(0, 0);
        tip1.setActive(true);
        Tip tip2 = new Tip(0.15, CommonUtil.round(amount * 0.15, 2));
        Tip tip3 = new Tip(0.2, CommonUtil.round(amount * 0.2, 2));
        Tip tip4 = new Tip(0.25, CommonUtil.round(amount * 0.25, 2));
        Tip tip5 = new Tip(-1, 0);
        result.add(tip1);
        result.add(tip2);
        result.add(tip3);
        result.add(tip4);
        result.add(tip5);
        return result;
    }

    public void sendReceipt(String invoiceId, String email, String phone) {
        // Without a context no message strings can be read, so the call returns and the view gets
        // no callback at all.
        if (getContext() == null) {
            return;
        }
        // Checks run in order and the first one that fails reports its message and stops: both
        // fields empty, then a non-empty invalid email, then a non-empty invalid phone. Only one
        // of email and phone is needed, and an empty one is still sent as given.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            getView().sendReceiptFalse(getContext().getString(R.string.input_email_or_phone_number));
        } else if (!TextUtils.isEmpty(email) && !validEmail(email)) {
            getView().sendReceiptFalse(getContext().getString(R.string.email_invalid));
        } else if (!TextUtils.isEmpty(phone) && !validPhone(phone)) {
            getView().sendReceiptFalse(getContext().getString(R.string.phone_invalid));
        } else {
            getView().showLoading();
            InputSendReceipt inputSendReceipt = new InputSendReceipt();
            inputSendReceipt.setEmailAddress(email);
            inputSendReceipt.setPhoneNumber(phone);
            addSubscription(getModel().sendReceipt(invoiceId, inputSendReceipt)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        getView().sendReceiptSuccess();
                        getView().hideLoading();
                    }, throwable -> {
                        if (!isExpiredSession(throwable)) {
                            getView().sendReceiptFalse(getErrorMessage(throwable));
                        }
                    }));
        }
    }

    public int uploadImageToAWS(@NonNull Context context, @NonNull String path,
                                @NonNull String userId, @NonNull File file,
                                @NonNull AmazonS3.OnPhotoUploadListener listener) {
        // Re-encodes the source through ResizeBitmapUtils.decodeBitmap2HalfSize into a new image
        // file from FileUtils. It then pushes that file under a key from getKeyImageId and returns
        // what push returns.
        File fileImage = FileUtils.createImageFile(context);
        try {
            FileUtils.saveBitmapToFile(ResizeBitmapUtils.decodeBitmap2HalfSize(file.getPath()), fileImage);
            if (fileImage != null) {
                AmazonS3 amazonS3 = new AmazonS3(context);
                return amazonS3.push("mobiletechrxus/checks", fileImage, getKeyImageId(userId, path), listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after any exception or a null new file. The listener is then only passed along
        // if push was reached.
        return -1;
    }

    /**
     * Creates the offline payments of the invoices one after another.
     *
     * @param invoices  the invoices to pay
     * @param notes     the payment notes
     * @param photoUrl  the payment photo URL
     */
    public void doPaymentMultiple(@NonNull List<PaymentInvoiceList> invoices,
                                  String notes,
                                  String photoUrl) {
        // Each call handles one invoice. The index advances first, and both the success and error
        // callbacks call this method again, so payments run strictly one after another. Example
        // with three invoices where the second fails: indexes 0, 1 and 2 are paid, then the call
        // at index 3 resets the index to -1 and reports '#' plus the second invoice's number.
        mPaymentMultipleLoopIndex++;
        // An empty invoices list reaches this branch on the very first call and reports an empty
        // failure list, or any failures still left from an earlier run.
        if (mPaymentMultipleLoopIndex >= invoices.size()) {
            //loop done
            mPaymentMultipleLoopIndex = -1;
            getView().hideLoading();
            String invoiceFail = TextUtils.join(",", mNumberOfInvoicePayFail);
            getView().paymentMultipleDone(invoiceFail);
        } else {
            //continue
            PaymentInvoiceList invoice = invoices.get(mPaymentMultipleLoopIndex);
            // Each invoice is paid in full with its own total, using the method code offline and
            // the shared notes and photo URL.
            CreatePaymentRequest request = CreatePaymentRequest.createRequestForPaymentOffline(invoice.getId(),
                    invoice.getTotal(), "offline",
                    notes, photoUrl);
            addSubscription(getModel().createPayment(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        doPaymentMultiple(invoices, notes, photoUrl);
                    }, throwable -> {
                        // A failed invoice is recorded and the loop continues, so one failure does
                        // not stop the remaining invoices.
                        mNumberOfInvoicePayFail.add("#" + invoice.getNumber());
                        throwable.printStackTrace();
                        doPaymentMultiple(invoices, notes, photoUrl);
                    }));
        }
    }

    public void getClientDetail(String clientId) {
        getView().showLoading();
        addSubscription(getModel().getDetailClient(clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(clientResponse -> {
                    getView().getDetailClientSuccess(clientResponse.getClient().getName(),
                            clientResponse.getClient().getPhone(),
                            clientResponse.getClient().getEmail());
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().getDetailClientFail(getErrorMessage(throwable));
                    }
                    // Loading is hidden on both the success and error paths, including after a
                    // session-expired error.
                    getView().hideLoading();
                }));
    }

    public void createPayment(CreatePaymentRequest request) {
        getView().showLoading();
        addSubscription(getModel().createPayment(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(createPaymentResponse -> {
                    // Loading is not hidden here on success. The amount reported is the request
                    // amount plus its tip; for example, 50.0 and 7.5 give 57.5.
                    getView().createPaymentSuccess(createPaymentResponse.getClientSecret(),
                            createPaymentResponse.getId(), request.getAmount() + request.getTipAmount());
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().createPaymentFail(getErrorMessage(throwable));
                    }
                    getView().hideLoading();
                }));
    }

    public void getPaymentHistoryByInvoiceId(String invoiceId, int page) {
        // Only page 0 shows loading, so later pages load without it and the view's reload flag is
        // true for them.
        if (page == 0) {
            getView().showLoading();
        }
        addSubscription(getModel().getHistoryPaymentByInvoiceId(invoiceId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    List<PaymentClient> paymentDetail = null;
                    // Non-empty pages keep only the items whose isActive is true. A null or empty
                    // list is passed on as it is, so the view may receive null.
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        paymentDetail = result.getData()
                                .stream()
                                .filter(item -> item.isActive())
                                .collect(Collectors.toList());
                    } else {
                        paymentDetail = result.getData();
                    }
                    getView().getPaymentHistoryByInvoiceIdSuccess(paymentDetail,
                            page != 0);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().getPaymentHistoryByInvoiceIdFail(getErrorMessage(throwable));
                    }
                }));
    }

    private String getKeyImageId(String userId, String path) {
        // Example: path "p", userId "7" and time 1700000000000 give "p_7_1700000000000.JPG".
        return path + "_" + userId + "_" +
                new Timestamp(System.currentTimeMillis()).getTime() + ".JPG";
    }

    /**
     * Returns a view that does nothing: its three required methods are empty and every contract
     * callback keeps its empty default.
     */
    @Override
    public PaymentContract.View createDummyView() {
        return new PaymentContract.View() {
            @Override
            public void handleExpiredSession(String err) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        };
    }

    public List<PaymentOfflineMethod> generateListOfflinePaymentMethod(Context context) {
        // The first entry is a prompt with an empty code. The others pair a localized label with
        // the code check, cash, creditcard or other. Wrapping Arrays.asList in a new ArrayList
        // gives callers a list they can add to or remove from.
        return new ArrayList<PaymentOfflineMethod>(Arrays.asList(
                new PaymentOfflineMethod(context.getString(R.string.select_a_method), ""),
                new PaymentOfflineMethod(context.getString(R.string.check), "check"),
                new PaymentOfflineMethod(context.getString(R.string.payment_cash), "cash"),
                new PaymentOfflineMethod(context.getString(R.string.offline_credit_card), "creditcard"),
                new PaymentOfflineMethod(context.getString(R.string.payment_other), "other")
        ));
    }

    public void onDeleteSuccess() {
        mIsDeletedPayment = true;
    }

    public boolean isDeletedPayment() {
        return mIsDeletedPayment;
    }
}
