/*
 * Drives the estimate list screen: it loads pages of estimates, totals their amounts, deletes
 * estimates and sends them by email. Work is subscribed on the io scheduler, and results reach the
 * view on the main thread. Server email goes through one model call. Local email instead walks the
 * list one index at a time, downloading each selected estimate's PDF into the shared uri list
 * before handing the files, and optionally photos, to the device mail flow. Errors are passed to
 * isExpiredSession and reach the view's failure callbacks only when it returns false.
 */
package com.garvetor.mobiletechbooks.mvp.estimates;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.interactor.api.network.exception.ExpireException;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.EstimateList;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVPresenter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EstimatePresenter extends BaseESTWOIVPresenter<EstimateList, EstimateContract.IPhoneEstimateView, EstimateModel>
        implements EstimateContract.Presenter {

    /**
     * Index the local-send loop is processing, with -1 meaning idle. Each call to
     * downloadEstimatePdf advances it before reading, so a run starts at 0 and resets to -1 once
     * it passes the end.
     */
    private int mLoopPosition = -1;

    @Inject
    public EstimatePresenter(EstimateModel mModel, PreferManager mPreferManager) {
        super(mModel);
        this.mPreferManager = mPreferManager;
    }

    @Override
    public void getAmountData(List<EstimateList> estimateLists) {
        // Sums are computed off the main thread. The view gets a two-element array with the total
        // at index 0 and the approved total at index 1; for example, totals 100 and 20 with
        // approved 50 and 0 give {120, 50}. On error only the stack trace is printed.
        addSubscription(Observable.fromCallable(() -> {
            double total = 0;
            double totalApproved = 0;
            for (EstimateList item : estimateLists) {
                total += item.getTotal();
                totalApproved += item.getTotalApproved();
            }
            return new double[]{total, totalApproved};

        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(amounts ->
                        getView().updateAmount(amounts), Throwable::printStackTrace));
    }

    @Override
    public void requestSendEmail(@NonNull Context context, @NonNull SendEmailRequest sendEmailRequest,
                                 @NonNull List<EstimateList> estimateLists, String langCode) {
        getView().showLoading();
        // Local send composes the email on the device from downloaded PDFs; otherwise the server
        // sends it.
        if (sendEmailRequest.isLocalSend()) {
            // Uris from any earlier local send are cleared, so only this run's PDFs are attached.
            clearUriList();
            // Photos are gathered from selected estimates only. Whether they are attached is
            // decided after the PDFs finish, through isAttachPhotos.
            List<PhotoItem> dummyList = new ArrayList<>();
            for (EstimateList item : estimateLists) {
                if (item.isSelected()) {
                    final List<PhotoItem> photoItems = item.getPhotoItems();
                    if (photoItems != null && !photoItems.isEmpty()) {
                        dummyList.addAll(photoItems);
                    }
                }
            }
            // Starts the one-at-a-time PDF loop, which relies on mLoopPosition being -1 at this
            // point.
            downloadEstimatePdf(context, sendEmailRequest, estimateLists, dummyList, langCode);
        } else {
            addSubscription(
                    getModel().sendEmailEstimate(sendEmailRequest, langCode)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(response -> {
                                getView().onSendEmailSuccess();
                                getView().hideLoading();
                            }, e -> {
                                // Any failure other than an expired session is reported through
                                // onSendEmailFail without a message.
                                if (!isExpiredSession(e)) {
                                    getView().onSendEmailFail();
                                }
                            }));
        }
    }

    @Override
    public void deleteDataList(@NonNull List<String> deleteIds) {
        getView().showLoading();
        addSubscription(getModel().deleteEstimateList(deleteIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            // The count shown is the number of ids requested, since the model
                            // emits true only after the server reports success.
                            getView().onDeleteItemsSuccess(deleteIds.size());
                            getView().hideLoading();
                        },
                        e -> {
                            if (!isExpiredSession(e)) {
                                getView().onFail(getErrorMessage(e));
                            }
                        }
                ));
    }

    @Override
    public void getDataFromServer(@NonNull SearchListRequest searchListRequest, boolean isSelectedAll) {
        // Only the first page (skip 0) shows the loading indicator, so loading later pages does
        // not show it.
        if (searchListRequest.getSkip() == 0) {
            getView().showLoading();
        }
        addSubscription(getModel().getEstimateList(searchListRequest)
                .flatMap(lists -> {
                    // When select-all is on, every fetched estimate starts selected. A null list
                    // passes through unchanged.
                    if (isSelectedAll && (lists != null)) {
                        for (EstimateList item : lists) {
                            item.setSelected(true);
                        }
                    }
                    return Observable.just(lists);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        searchListResponse -> {
                            // The view receives the list as returned, which may be null, and
                            // loading is hidden only after a successful fetch.
                            getView().getDataListSuccess(searchListResponse);
                            getView().hideLoading();
                        },
                        e -> {
                            if (!isExpiredSession(e)) {
                                getView().onFail(getErrorMessage(e));
                            }
                        }));
    }

    /**
     * These methods to process download multiple Estimate files for local send
     */
    public void downloadEstimatePdf(@NonNull Context context, SendEmailRequest sendEmailRequest,
                                    List<EstimateList> estimateLists, List<PhotoItem> photoItems,
                                    String langCode) {
        // Recursion stands in for a loop. Each call handles one index, and the next call is made
        // from the download callback, so PDFs download one after another rather than in parallel.
        mLoopPosition++;
        // Past the end, the run finishes. With 3 estimates, the calls see positions 0, 1 and 2,
        // and then 3 triggers this branch.
        if (mLoopPosition >= estimateLists.size()) {
            // Reset before sending so the next local send starts again from position 0.
            mLoopPosition = -1;
            // If photos were collected and attaching them is requested, the photo download
            // finishes the send. Otherwise the email is composed right away with the PDF uris
            // gathered so far.
            if (!photoItems.isEmpty() && sendEmailRequest.isAttachPhotos()) {
                downloadPhoto(context, photoItems, sendEmailRequest, getCompanyContacts());
            } else {
                CommonUtil.sendLocalEmailNotReport(context, getUriPDFList(), sendEmailRequest, getCompanyContacts());
                getView().hideLoading();
                getView().exitSelectionMode();
            }
        } else {
            final EstimateList item = estimateLists.get(mLoopPosition);
            // Unselected estimates are skipped by recursing straight to the next index without a
            // download.
            if (item.isSelected()) {
                addSubscription(getModel().downloadEstimatePdf(context, item, langCode)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                uri -> {
                                    // Each processed estimate is deselected, so sent items end up
                                    // unselected in the list.
                                    item.setSelected(false);
                                    // A failed cache save arrives as Uri.EMPTY and is left out of
                                    // the attachments without stopping the run.
                                    if ((uri != null) && (!Uri.EMPTY.equals(uri))) {
                                        getUriPDFList().add(uri);
                                    }
                                    downloadEstimatePdf(context, sendEmailRequest, estimateLists, photoItems, langCode);
                                },
                                e -> {
                                    // An expired session ends the run here without composing the
                                    // email. Any other error deselects the estimate and moves on,
                                    // so one failed PDF does not block the rest.
                                    if (e instanceof ExpireException) {
                                        getView().hideLoading();
                                        getView().handleExpiredSession(e.getMessage());
                                    } else {
                                        item.setSelected(false);
                                        downloadEstimatePdf(context, sendEmailRequest, estimateLists, photoItems, langCode);
                                    }
                                }));
            } else {
                downloadEstimatePdf(context, sendEmailRequest, estimateLists, photoItems, langCode);
            }
        }
    }

    public int getPermission() {
        // Reads the stored permission straight from preferences rather than through the model.
        return mPreferManager.getPermission();
    }

    @Override
    public EstimateContract.IPhoneEstimateView createDummyView() {
        return new EstimateContract.IPhoneEstimateView() {
            @Override
            public void getSuccessDetailClient(Client client) {

            }

            @Override
            public void onSuccessUpdateClient(SendEmailRequest sendEmailRequest, String langCode) {

            }

            @Override
            public void getDataListSuccess(List<EstimateList> estimateLists) {

            }

            @Override
            public void onSendEmailSuccess() {

            }

            @Override
            public void onSendEmailFail() {

            }

            @Override
            public void exitSelectionMode() {

            }

            @Override
            public void updateAmount(double[] amount) {

            }

            @Override
            public void onFail(String messages) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void onDeleteItemsSuccess(int deleteCount) {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String messages) {

            }
        };
    }

    public CompanyData getCompanyData() {
        return getModel().getCompanyFromLocal();
    }

}
