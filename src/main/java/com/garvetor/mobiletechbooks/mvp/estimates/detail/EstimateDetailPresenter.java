/*
 * Runs the estimate detail screen's logic between EstimateDetailModel and
 * EstimateDetailContract.View. Most methods call showLoading, build a model Observable, subscribe
 * it on the io scheduler, deliver results on the Android main thread and register it with
 * addSubscription. On success they adjust the returned estimate and call a view callback. On
 * failure they check isExpiredSession, and many also report an error message. Company rules are
 * read once at construction, and the required-field checks merge active check-in rules into them.
 * A local email send chains an estimate save, PDF downloads and a sequential photo download that
 * share mUriFileList and mLoopPhotoIndex.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.ExportRequest;
import com.garvetor.mobiletechbooks.interactor.resource.ResourceManager;
import com.garvetor.mobiletechbooks.model.CheckInVehicle;
import com.garvetor.mobiletechbooks.model.CheckList;
import com.garvetor.mobiletechbooks.model.CheckListDetail;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.ExportHistory;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.company.CompanySignature;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.rules.DateOfLossRule;
import com.garvetor.mobiletechbooks.model.rules.ESTRules;
import com.garvetor.mobiletechbooks.model.rules.Rules;
import com.garvetor.mobiletechbooks.model.rules.SeverityRule;
import com.garvetor.mobiletechbooks.model.rules.SignatureRule;
import com.garvetor.mobiletechbooks.model.rules.StockRule;
import com.garvetor.mobiletechbooks.model.rules.VinRule;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every network call here is subscribed on Schedulers.io and observed on the main thread, so view
 * callbacks always run on the UI thread.
 */
public class EstimateDetailPresenter extends BaseIPresenter<EstimateDetailModel, EstimateDetailContract.View> implements IPresenter {
    /**
     * Holds the Uris of files to attach to a local email. Each local send replaces it with a new
     * list. PDF saves and photo downloads then append to it before it is passed to
     * CommonUtil.sendLocalEmailNotReport.
     */
    private ArrayList<Uri> mUriFileList;
    /**
     * Position in the photo list handled by downloadPhoto. It is incremented before each photo, so
     * it starts at -1. It is set back to -1 once the index passes the end of the list.
     */
    private int mLoopPhotoIndex = -1; //tracking download photo
    /**
     * Time in milliseconds of the last call to requestUpdateEstimateVehicle that appended a
     * vehicle. A call within 500 ms of it does not append again. It starts at 0, so the first call
     * always appends.
     */
    private long timeUpdateVehicle;
    /**
     * Time in milliseconds of the last call to addVehicleLocalToEstimate that was accepted. Calls
     * less than 500 ms later return early.
     */
    private long timeAddVehicle;
    /**
     * Set through setId and sent as "_id" by updateEstimateBeforeOpenVehicle and
     * updateEstimateBeforeUpdateVehicle. requestSendEmail and requestDeleteEstimate use their own
     * local or parameter of the same name instead.
     */
    private String estimateId;

    /**
     * Starts as the company rules from the model. getRequiredFields and getSignatureRequiredFields
     * write active check-in EST rules into it. Those changes stay for every later validation on
     * this presenter instance.
     */
    private Rules mRules;

    /**
     * Injected constructor. The company rules are read here once, so later changes to them in the
     * model are not seen by mRules.
     */
    @Inject
    public EstimateDetailPresenter(EstimateDetailModel model) {
        super(model);
        mRules = getModel().getCompanyRules();
    }

    /**
     * Must be called before updateEstimateBeforeOpenVehicle or updateEstimateBeforeUpdateVehicle.
     * Otherwise those methods send a null "_id".
     */
    public void setId(String estId) {
        estimateId = estId;
    }

    /**
     * Every callback in the returned View has an empty body, so any result or error delivered to
     * it is discarded.
     */
    @Override
    public EstimateDetailContract.View createDummyView() {
        return new EstimateDetailContract.View() {
            @Override
            public void requestGetEstimateSuccess(EstimateDetail dataResponse) {

            }

            @Override
            public void requestCreateEstimateSuccess(EstimateDetail data) {

            }

            @Override
            public void requestCreateWorkOrderSuccess(int numberApproved, boolean isShouldUpdateEstimateNumber) {

            }

            @Override
            public void requestUpdateEstimateSuccess() {

            }

            @Override
            public void requestUpdateEstimateError(String message) {

            }

            @Override
            public void requestUpdateEstimateSupplementSuccess() {

            }

            @Override
            public void requestGetClientSuccess(Client data) {

            }

            @Override
            public void requestSendEmailSuccess() {

            }

            @Override
            public void requestUpdateClientSuccess(SendEmailRequest body, String langCode) {

            }

            @Override
            public void requestUpdateEstimateBeforePrintSuccess() {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void requestError(String message) {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onGetCompanySuccess(CompanyData company) {

            }

            @Override
            public void requestDeleteEstimateSuccess() {

            }

            @Override
            public void onUpdateVehicleSuccess(EstimateDetail data, boolean isHasBackScreen) {

            }

            @Override
            public void exportSuccess() {

            }

            @Override
            public void exportEstimateFail(String message) {

            }

            @Override
            public void getExportHistorySuccess(List<ExportHistory> data) {

            }

            @Override
            public void getExportHistoryFail(String message) {

            }

            @Override
            public void updateEstimateDataDone() {

            }

            @Override
            public void requestUpdateEstimateBeforeOpenVehicleSuccess(Intent intent, int requestCode) {

            }

            @Override
            public void addVehicleSuccess() {

            }
        };
    }

    /**
     * Works in two steps: it first merges the check-in EST rules into mRules, then checks each
     * vehicle against the merged rules. The result is a set of localized labels of missing fields.
     * Because it is a LinkedHashSet, labels keep first-seen order and a field missing on several
     * vehicles is listed once. For example, two vehicles both lacking a VIN give a single VIN
     * label. The set is empty when getContext() is null.
     */
    public LinkedHashSet<String> getRequiredFields(Rules checkInRule, List<Vehicle> vehicles, String signature, boolean isSignedAdd, boolean isDeclined) {
        if (checkInRule != null) {
            ESTRules checkInEST = checkInRule.getEstRules();
            ESTRules rulesEST = mRules.getEstRules();
            // An inactive check-in rule, or one without EST rules, leaves mRules unchanged.
            if (checkInEST != null && checkInRule.getIsActive()) {
                if (rulesEST == null) {
                    // With no company EST rules, the check-in EST rules are used whole.
                    mRules.setESTRules(checkInEST);
                } else {
                    StockRule stockRule = checkInEST.getStockRule();
                    SeverityRule severityRule = checkInEST.getSeverityRule();
                    VinRule vinRule = checkInEST.getVinRule();
                    SignatureRule signatureRules = checkInEST.getSignatureRule();
                    DateOfLossRule dateOfLossRule = checkInEST.getDateOfLossRule();

                    // Each rule is replaced only when the check-in rules define it, and the
                    // company rule is kept otherwise. For example, a check-in that sets only a VIN
                    // rule changes VIN validation and leaves the stock, severity, signature and
                    // date-of-loss rules as they were.
                    if (stockRule != null) {
                        mRules.getEstRules().setStockRule(stockRule);
                    }
                    if (severityRule != null) {
                        mRules.getEstRules().setSeverityRule(severityRule);
                    }
                    if (vinRule != null) {
                        mRules.getEstRules().setVinRule(vinRule);
                    }
                    if (signatureRules != null) {
                        mRules.getEstRules().setSignatureRule(signatureRules);
                    }
                    if (dateOfLossRule != null) {
                        mRules.getEstRules().setDateOfLossRule(dateOfLossRule);
                    }
                }
            }
        }
        LinkedHashSet<String> requiredFields = new LinkedHashSet<>();
        //validate data
        if (getContext() != null) {
            //add vehicle info
            if (vehicles != null) {
                for (Vehicle vehicle : vehicles) {
                    // When isDeclined is true, a vehicle whose status equals the localized
                    // "declined" string, ignoring case, is left out of validation.
                    if (isDeclined && vehicle.getStatus().equalsIgnoreCase(getContext().getString(R.string.declined))) {
                        continue;
                    }
                    // The four values checked below are read from the vehicle and its check-in
                    // data.
                    String stockVehicle = vehicle.getStock();
                    String vinVehicle = vehicle.getVin();
                    String severityVehicle = vehicle.getCheckIn().getVehicle().getSeverity();
                    Date dateOfLoss = vehicle.getCheckIn().getInsurance().getDateOfLoss();
                    if (VehicleUtils.requiredStock(false, stockVehicle, mRules)) {
                        requiredFields.add(getContext().getString(R.string.vehicle_stock));
                    }
                    if (VehicleUtils.requiredVIN(false, vinVehicle, mRules)) {
                        requiredFields.add(getContext().getString(R.string.vin_cap));
                    }
                    if (VehicleUtils.requiredSeverity(false, severityVehicle, mRules)) {
                        requiredFields.add(getContext().getString(R.string.vehicle_severity));
                    }
                    if (VehicleUtils.requiredDateOfLoss(false, dateOfLoss, mRules)) {
                        requiredFields.add(getContext().getString(R.string.date_of_loss));
                    }
                }
            }
            //signature check result is not added to the required fields here
            if (!isSignedAdd) {
                VehicleUtils.requiredSignature(false, signature, mRules);
            }
        }
        return requiredFields;
    }

    /**
     * Uses the same merge as getRequiredFields but copies only the signature rule. It returns at
     * most one label, the localized "signature" text, when the merged rules require a signature
     * that is absent. The set is empty when isSignedAdd is true or there is no context.
     */
    public LinkedHashSet<String> getSignatureRequiredFields(Rules checkInRule, List<Vehicle> vehicles, String signature, boolean isSignedAdd) {
        if (checkInRule != null) {
            ESTRules checkInEST = checkInRule.getEstRules();
            ESTRules rulesEST = mRules.getEstRules();
            if (checkInEST != null && checkInRule.getIsActive()) {
                if (rulesEST == null) {
                    mRules.setESTRules(checkInEST);
                } else {
                    SignatureRule signatureRules = checkInEST.getSignatureRule();

                    if (signatureRules != null) {
                        mRules.getEstRules().setSignatureRule(signatureRules);
                    }
                }
            }
        }
        LinkedHashSet<String> requiredFields = new LinkedHashSet<>();
        //validate data
        if (getContext() != null && !isSignedAdd) {
            if (VehicleUtils.requiredSignature(false, signature, mRules)) {
                requiredFields.add(getContext().getString(R.string.signature));
            }
        }
        return requiredFields;
    }

    /**
     * Passes through the model's limit on vehicles.
     */
    public int getLimitedVehicle() {
        return getModel().getLimitedVehicle();
    }

    /**
     * Saves one vehicle together with a partial estimate body holding "_id" and "numberEstimated".
     * It then rebuilds totals locally and tells the view with isHasBackScreen set to true.
     */
    public void updateVehicle(@NonNull Context context, @NonNull EstimateDetail estimateDetail, @NonNull Vehicle data) {
        getView().showLoading();
        HashMap<String, Object> estimate = new HashMap<>();
        estimate.put("_id", estimateDetail.get_id());
        // The count is the size of the local vehicle list before the server update.
        estimate.put("numberEstimated", estimateDetail.getVehicles().size());

        addSubscription(
                getModel().updateEstimateAndVehicle(estimate, estimateDetail.get_id(), data)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(estDetail -> {
                            // The client the screen already holds is put on the returned estimate
                            // in place of the one in the response.
                            estDetail.setClient(estimateDetail.getClient());
                            if (estDetail.getVehicles() != null) {
                                for (Vehicle vehicle : estDetail.getVehicles()) {
                                    vehicle.getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
                                    vehicle.setCurrency(estDetail.getCurrency());
                                }
                            }
                            //update total for estimate
                            requestUpdateTotalEstimate(context, estDetail);

                            getView().onUpdateVehicleSuccess(estDetail, true);
                            getView().hideLoading();
                        }, throwable -> {
                            isExpiredSession(throwable);
                            throwable.printStackTrace();
                        }));
    }

    public void requestGetEstimate(String estId) {
        getView().showLoading();
        addSubscription(getModel().getEstimateDetail(estId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(estimateDetailResponse -> {
                    if (estimateDetailResponse.getVehicles() != null) {
                        for (Vehicle vehicle : estimateDetailResponse.getVehicles()) {
                            vehicle.getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
                        }
                    }
                    getView().hideLoading();
                    getView().requestGetEstimateSuccess(estimateDetailResponse);
                }, throwable -> {
                    isExpiredSession(throwable);
                    throwable.printStackTrace();
                }));
    }

    /**
     * Package-service amounts are recalculated on the local estimate before it is sent, so the
     * server receives current amounts.
     */
    public void requestCreateEstimate(EstimateDetail data) {
        getView().showLoading();
        data.reCalculateAmountAssignTechPackageService();
        addSubscription(getModel().createEstimate(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(estimateDetailResponse -> {
                    getView().requestCreateEstimateSuccess(estimateDetailResponse);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestError(getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Saves the estimate. When isShouldCreateWorkOrder is true, it then creates a work order from
     * the saved estimate's id. The work-order success callback reports the approved count from the
     * local data, not from the server response. In that path an error is shown only when
     * isShouldUpdateEstimateNumber is true and the session is not expired.
     */
    public void requestUpdateEstimate(boolean isShouldCreateWorkOrder, boolean isShouldUpdateEstimateNumber, EstimateDetail data) {
        getView().showLoading();
        data.reCalculateAmountAssignTechPackageService();

        // The flatMap runs the work-order request only after the save succeeds, so a failed save
        // never creates a work order.
        if (isShouldCreateWorkOrder) {
            addSubscription(updateEstimate(data)
                    .flatMap(estimateDetail -> getModel().createWorkOrderFromEstimate(estimateDetail.get_id()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(responseBody -> {
                        getView().requestCreateWorkOrderSuccess(data.getNumberApproved(), isShouldUpdateEstimateNumber);
                        getView().hideLoading();
                    }, throwable -> {
                        if (!isExpiredSession(throwable) && isShouldUpdateEstimateNumber) {
                            getView().requestError(getErrorMessage(throwable));
                        }
                        throwable.printStackTrace();
                    }));
        } else {
            addSubscription(updateEstimate(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(estimateDetailResponse -> {
                        onMapRRHoursAfterLoadDataFromService(estimateDetailResponse);

                        getView().requestUpdateEstimateSuccess();
                        getView().hideLoading();
                    }, throwable -> {
                        if (!isExpiredSession(throwable)) {
                            getView().requestUpdateEstimateError(getErrorMessage(throwable));
                        }
                        throwable.printStackTrace();
                    }));
        }
    }

    /**
     * Deletes by the given id. The field of the same name is not used.
     */
    public void requestDeleteEstimate(String estimateId) {
        getView().showLoading();
        addSubscription(getModel().deleteEstimate(estimateId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(responseBody -> {
                    getView().requestDeleteEstimateSuccess();
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestError(getErrorMessage(throwable));
                    }
                    throwable.printStackTrace();
                }));
    }

    //helper for flat map Observable
    private Observable<EstimateDetail> updateEstimate(EstimateDetail data) {
        // showLoading runs when the chain is built, on the calling thread, and not when it is
        // subscribed. Callers that already showed loading therefore show it twice.
        getView().showLoading();
        return getModel().updateEstimate(data);
    }

    /**
     * Fetches a client and passes it straight to the view.
     */
    public void requestGetClientDetail(String clientId) {
        getView().showLoading();
        addSubscription(getModel().getClientDetail(clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(clientDataResponse -> {
                    getView().requestGetClientSuccess(clientDataResponse);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestError(getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * A local send builds attachments on the device and hands them to CommonUtil. Otherwise the
     * server sends the email. The estimate PDF is downloaded on every local send but saved only
     * when attachEstimatePDF is true. Files are added in the order estimate, supplement, parts,
     * then photos. Both paths save the estimate first, so what is sent shows the current edits.
     */
    public void requestSendEmail(@NonNull Context context, SendEmailRequest body, EstimateDetail estimateDetail, String langCode) {
        getView().showLoading();
        // This local name hides the field, so the id always comes from the passed estimate.
        String estimateId = estimateDetail.get_id();
        if (body.isLocalSend()) {
            // A new list per send keeps files from an earlier send out of this email.
            mUriFileList = new ArrayList<>();
            //delete all cache file pdf before send
            RetrofitUtils.deletePDFCacheFolder(getContext());
            addSubscription(updateEstimate(estimateDetail)
                    .flatMap(savedEstimate -> getModel().downloadEstimatePdf(estimateId, langCode))
                    .flatMap(responseBody -> {
                        // The estimate PDF is always downloaded. When it is not to be attached,
                        // the response body is simply not saved.
                        if (body.attachEstimatePDF(context)) {
                            Uri estimateFile = getModel().savePDF(context, responseBody,
                                    context.getString(R.string.estimate_hash_tag) + estimateDetail.getNumber());
                            // savePDF can return null. Null results are skipped, so the list holds
                            // only files that were saved.
                            if (estimateFile != null) {
                                mUriFileList.add(estimateFile);
                            }
                        }
                        //download supplement pdf
                        if (body.attachSupplementPDF(context) && body.attachPartPDF(context)) {
                            return getModel().downloadSupplementPdf(estimateId, langCode)
                                    .flatMap(supplementData -> {
                                        Uri supplementFile = getModel().savePDF(context,
                                                supplementData, context.getString(R.string.supplement));
                                        if (supplementFile != null) {
                                            mUriFileList.add(supplementFile);
                                        }
                                        return getModel().downloadPartPdf(estimateId, langCode)
                                                .flatMap(partData -> {
                                                    Uri partFile = getModel().savePDF(context,
                                                            partData, context.getString(R.string.parts));
                                                    if (partFile != null) {
                                                        mUriFileList.add(partFile);
                                                    }
                                                    // The emitted true only signals that the step is
                                                    // done. The subscriber ignores the value.
                                                    return Observable.just(true);
                                                });
                                    });
                        } else if (body.attachSupplementPDF(context)) {
                            return getModel().downloadSupplementPdf(estimateId, langCode)
                                    .flatMap(supplementData -> {
                                        Uri supplementFile = getModel().savePDF(context,
                                                supplementData, context.getString(R.string.supplement));
                                        if (supplementFile != null) {
                                            mUriFileList.add(supplementFile);
                                        }
                                        return Observable.just(true);
                                    });
                        } else if (body.attachPartPDF(context)) {
                            return getModel().downloadPartPdf(estimateId, langCode)
                                    .flatMap(partData -> {
                                        Uri partFile = getModel().savePDF(context,
                                                partData, context.getString(R.string.parts));
                                        if (partFile != null) {
                                            mUriFileList.add(partFile);
                                        }
                                        return Observable.just(true);
                                    });
                        }
                        // Neither supplement nor parts is wanted, so only the estimate PDF may
                        // have been saved.
                        return Observable.just(true);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(responseBodies -> {
                        // Photos from all vehicles are gathered in vehicle order. In this branch
                        // the email is sent by downloadPhotos after the last photo, so loading
                        // stays visible until then.
                        if (estimateDetail.isHasPhoto() && body.isAttachPhotos()) {
                            List<PhotoItem> estimatePhotos = new ArrayList<>();
                            for (Vehicle vehicle : estimateDetail.getVehicles()) {
                                if (!vehicle.getPhotos().isEmpty()) {
                                    estimatePhotos.addAll(vehicle.getPhotos());
                                }
                            }

                            //delete all photos cache files before download
                            RetrofitUtils.deletePhotoCacheFolder(getContext());
                            downloadPhotos(context, estimatePhotos, body, langCode);
                        } else {
                            getView().hideLoading();
                            // Without photos, the email is handed off at once with the PDFs
                            // collected so far.
                            CommonUtil.sendLocalEmailNotReport(context, mUriFileList, body, getCompanyContacts());
                        }

                    }, throwable -> {
                        throwable.printStackTrace();
                        if (!isExpiredSession(throwable)) {
                            // A failure anywhere in the chain, including the save, shows one
                            // generic download-failure message and not the server's message.
                            getView().requestError(context.getString(R.string.msg_download_email_data_fail));
                        }
                    }));
        } else {
            // In a server send, the estimate is saved first and the server is then asked to send
            // the email. No files are collected on the device.
            addSubscription(updateEstimate(estimateDetail)
                    .flatMap(savedEstimate -> getModel().sendEmailEstimate(body, langCode))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(responseBody -> {
                        getView().requestSendEmailSuccess();
                        getView().hideLoading();
                    }, throwable -> {
                        if (!isExpiredSession(throwable)) {
                            getView().requestError(getErrorMessage(throwable));
                        }
                    }));
        }
    }

    /**
     * On success, it hides loading and hands the collected files to the local email helper. On
     * error, it calls itself again with the same list. downloadPhoto has already advanced
     * mLoopPhotoIndex to the failed photo, so the retry starts at the next photo. The retries
     * therefore end once the index passes the end of the list.
     */
    private void downloadPhotos(Context context, List<PhotoItem> photoItems, SendEmailRequest body, String langCode) {
        downloadPhoto(context, photoItems, langCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> {
                    getView().hideLoading();
                    CommonUtil.sendLocalEmailNotReport(context, mUriFileList, body, getCompanyContacts());
                }, throwable -> downloadPhotos(context, photoItems, body, langCode));
    }

    /**
     * Saves the client. The success callback receives the email body and language unchanged, so
     * the view can continue with them.
     */
    public void requestUpdateClient(Client data, SendEmailRequest body, String langCode) {
        getView().showLoading();
        addSubscription(getModel().updateClient(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> getView().requestUpdateClientSuccess(body, langCode), throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestError(getErrorMessage(throwable));
                    }
                }));
    }

    public void requestUpdateBeforePrintEstimate(EstimateDetail estimate) {
        addSubscription(
                updateEstimate(estimate)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(estimateDetailResponse -> {
                            //map estimate detail data RR and hours
                            onMapRRHoursAfterLoadDataFromService(estimateDetailResponse);

                            getView().requestUpdateEstimateBeforePrintSuccess();
                            getView().hideLoading();
                        }, throwable -> {
                            isExpiredSession(throwable);
                            throwable.printStackTrace();
                        }));
    }

    /**
     * Skips a null estimate and a null vehicle list, so it can be applied to any server response.
     */
    private void onMapRRHoursAfterLoadDataFromService(EstimateDetail estimateDetailResponse) {
        if (estimateDetailResponse != null && estimateDetailResponse.getVehicles() != null) {
            for (Vehicle vehicle : estimateDetailResponse.getVehicles()) {
                vehicle.getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
            }
        }
    }

    /**
     * Fetches company info from the model and passes it to the view. A failure only goes through
     * the session check.
     */
    public void getCompanyData() {
        addSubscription(getModel().getCompanyInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(companyData -> getView().onGetCompanySuccess(companyData),
                        throwable -> {
                            isExpiredSession(throwable);
                            throwable.printStackTrace();
                        }));
    }

    public CompanyData getCompanyFromLocal() {
        return getModel().getCompanyFromLocal();
    }

    /**
     * Returns the company's estimate signature text. When that text is empty, it returns the
     * default estimate text instead. It returns "" when the company has no signature object.
     */
    public String getSignatureIntro() {
        CompanySignature companySignature = getCompanyFromLocal().getSignature();
        if (companySignature != null) {
            return TextUtils.isEmpty(companySignature.getEstimate()) ?
                    companySignature.getDefaultEstimate() :
                    companySignature.getEstimate();
        }
        return "";
    }

    /**
     * Reads the vehicle held in local storage. It appends it to the estimate only when more than
     * 500 ms have passed since the last append, which guards against a repeated trigger. For
     * example, calls at t=1000 and t=1300 append once. Totals are recomputed either way. With
     * isRequestingAmount, the whole estimate is saved and a work order created. Otherwise the
     * vehicle is added on the server only if it was appended in this call.
     */
    public void requestUpdateEstimateVehicle(boolean isRequestingAmount,  boolean isShouldUpdateEstimateNumber, EstimateDetail estimateDetail) {
        Vehicle vehicle = getModel().getVehicleFromLocal();

        boolean isAddVehicle = false;
        long now = (new Date()).getTime();

        //if diff time higher 0.5s
        if (now - timeUpdateVehicle > 500) {
            timeUpdateVehicle = now;
            //add vehicle to estimate
            estimateDetail.getVehicles().add(vehicle);
            isAddVehicle = true;
        }
        //need update estimate total
        updateEstimateTotal(estimateDetail);
        if (isRequestingAmount) {
            this.requestUpdateEstimate(true, isShouldUpdateEstimateNumber, estimateDetail);
        } else {
            if (isAddVehicle) {
                requestAddVehicle(vehicle, estimateDetail);
            }
        }
    }

    /**
     * Sends the export request for the given estimate id. Failures other than an expired session
     * go to exportEstimateFail with the server message.
     */
    public void requestExport(ExportRequest request, String estimateId) {
        getView().showLoading();
        addSubscription(getModel().requestExportEstimate(estimateId, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(responseBody -> {
                    getView().hideLoading();
                    getView().exportSuccess();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().exportEstimateFail(getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Fetches the estimate's export history. Failures other than an expired session go to
     * getExportHistoryFail.
     */
    public void getExportHistory(String estimateId) {
        getView().showLoading();
        addSubscription(getModel().getExportHistory(estimateId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(responseBody -> {
                    getView().hideLoading();
                    getView().getExportHistorySuccess(responseBody);
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().getExportHistoryFail(getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Wraps the number as a one-element list of strings, so 42 becomes ["42"].
     */
    public ArrayList<String> getSignatureEstimateNumber(int estNumber) {
        ArrayList<String> listEstimateNumber = new ArrayList<>();
        listEstimateNumber.add(String.valueOf(estNumber));
        return listEstimateNumber;
    }

    /**
     * Counts only vehicles with a non-empty _id. For example, a list of one saved and one unsaved
     * vehicle returns true, and an empty or null list returns false.
     */
    private boolean isHasOneVehicle(List<Vehicle> vehicleList) {
        List<Vehicle> listTemp = new ArrayList<>();
        if (vehicleList != null) {
            for (Vehicle vehicle : vehicleList) {
                //only count vehicles that have an _id
                if (!TextUtils.isEmpty(vehicle.get_id())) {
                    listTemp.add(vehicle);
                }
            }
        }
        return listTemp.size() == 1;
    }

    /**
     * Returns the message of the first failed check, or null when export may go ahead. The checks
     * run in this order: exactly one saved vehicle, required vehicle fields, at least one allowed
     * service, no service of the blocked kinds, all parts assigned to panels, no custom panel
     * marked as conventional, and USD currency.
     */
    public String exportVerification(@NonNull Context context, List<Vehicle> vehicleList, String currencyDefault) {
        Locale locale = Locale.getDefault();
        //exporting is only allowed when the estimate has exactly one vehicle
        if (!isHasOneVehicle(vehicleList)) {
            return context.getString(R.string.msg_only_one_vehicle);
        }
        Vehicle vehicle = vehicleList.get(0);
        CheckInVehicle checkInVehicle = vehicle.getCheckIn().getVehicle();
        List<String> listError = new ArrayList<>();
        //check required information
        if (TextUtils.isEmpty(vehicle.getVin())) {
            // The VIN label is added as it is, while the other labels are lower-cased with the
            // default locale.
            listError.add(context.getString(R.string.info_vin));
        }
        if (TextUtils.isEmpty(vehicle.getYear())) {
            listError.add(context.getString(R.string.year).toLowerCase(locale));
        }
        if (TextUtils.isEmpty(vehicle.getMake())) {
            listError.add(context.getString(R.string.make).toLowerCase(locale));
        }
        if (TextUtils.isEmpty(vehicle.getModel())) {
            listError.add(context.getString(R.string.model).toLowerCase(locale));
        }
        if (TextUtils.isEmpty(checkInVehicle.getDoors())) {
            listError.add(context.getString(R.string.info_doors).toLowerCase(locale));
        }
        if (TextUtils.isEmpty(checkInVehicle.getStyle())) {
            listError.add(context.getString(R.string.info_style).toLowerCase(locale));
        }
        if (TextUtils.isEmpty(checkInVehicle.getEngine())) {
            listError.add(context.getString(R.string.info_engine).toLowerCase(locale));
        }
        // Joins the missing labels with ", ". For three labels A, B, C, the text before the last
        // comma is "A, B", which becomes "A, B" + and_text + "C" + all_field + required_export. A
        // single label A gives "A" + one_field + required_export.
        String strError = TextUtils.join(", ", listError);
        StringBuilder required = new StringBuilder();
        if (!TextUtils.isEmpty(strError)) {
            StringBuilder fieldString = new StringBuilder();
            if (listError.size() > 1) {
                String tmp = strError.substring(0, strError.lastIndexOf(","));
                fieldString.append(tmp).append(" ").append(context.getString(R.string.and_text)).append(" ").
                        append(listError.get(listError.size() - 1)).append(" ").
                        append(context.getString(R.string.all_field));
            } else if (listError.size() == 1) {
                fieldString.append(strError).append(" ").append(context.getString(R.string.one_field));
            }
            required.append(fieldString).
                    append(" ").
                    append(context.getString(R.string.required_export));

            return required.toString();
        }

        //check has service not contain or not
        if (vehicle.getHailMatrix().isEmpty() && !vehicle.getPriceADent().isHasData()
                && !vehicle.getRemoveInstall().hasData() && vehicle.getParts().isEmpty() &&
                vehicle.getMiscVehicle().isEmpty()) {
            return context.getString(R.string.msg_service_must_contain);
        }

        // Any wheel data from the server, paint data or PDR data stops the export with its own
        // message.
        if (vehicle.isHasWheelDataFromServer() || vehicle.getPaint().isHasData()
                || (vehicle.getPdr() != null && vehicle.getPdr().isHasData())) {
            return context.getString(R.string.msg_service_not_contain);
        }

        //check has part not assign to any panel
        if (!vehicle.allPartAssigned(new ResourceManager(context))) {
            return context.getString(R.string.msg_part_assigned_panel);
        }

        //check is have custom panel marked as conventional
        if (vehicle.customPanelMarkedAsConventional(context, getCompanyFromLocal().getLanguage())) {
            return context.getString(R.string.msg_custom_panel);
        }

        //check currency
        if (!"usd".equalsIgnoreCase(currencyDefault)) {
            return context.getString(R.string.msg_currency_usd);
        }
        //pass exportVerification
        return null;
    }

    /**
     * Ignores a call within 500 ms of the last accepted one, hiding the loading it just showed.
     * Otherwise it appends the locally stored vehicle to the in-memory estimate on the io thread.
     * Nothing is sent to the server here.
     */
    public void addVehicleLocalToEstimate(@NonNull Context context, EstimateDetail detail) {
        getView().showLoading();
        long now = (new Date()).getTime();

        //if diff time lower 0.5s
        if (now - timeAddVehicle < 500) {
            getView().hideLoading();
            return;
        }
        timeAddVehicle = now;

        Observable<Boolean> updateVehicleObservable = Observable.fromCallable(() -> {
            Vehicle vehicle = getModel().getVehicleFromLocal();
            detail.getVehicles().add(vehicle);
            return true;
        });
        addSubscription(updateVehicleObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    getView().hideLoading();
                    getView().addVehicleSuccess();
                }, throwable -> {
                    isExpiredSession(throwable);
                    throwable.printStackTrace();
                }));
    }

    /**
     * For an estimate that has a server id, the locally stored vehicle is saved through
     * updateVehicle. For an unsaved estimate, it replaces the vehicle at updatePosition in memory.
     * An out-of-range position changes nothing, but totals are still recomputed and the view is
     * still notified, with isHasBackScreen set to false.
     */
    public void updateLocalToEstimate(@NonNull Context context, EstimateDetail detail, int updatePosition) {
        getView().showLoading();
        Vehicle vehicle = getModel().getVehicleFromLocal();
        if (!TextUtils.isEmpty(detail.get_id())) {
            updateVehicle(context, detail, vehicle);
        } else {
            List<Vehicle> vehicleList = detail.getVehicles();
            if (vehicleList != null && updatePosition >= 0 && updatePosition < vehicleList.size()) {
                vehicleList.set(updatePosition, vehicle);
                detail.setVehicles(vehicleList);
            }
            requestUpdateTotalEstimate(context, detail);
            getView().onUpdateVehicleSuccess(detail, false);
            getView().hideLoading();
        }
    }

    /**
     * Applies a client picked on another screen, working on the io thread. From the client it
     * builds a Pricing and stores it as the model's default. It copies the tax rate and flags onto
     * the estimate, chooses the checklist, and remaps every vehicle to the new pricing. A null
     * intent emits false, and the view still receives updateEstimateDataDone.
     */
    public void updateEstimateData(@NonNull Context context, Intent data, EstimateDetail estimateDetail) {
        Observable<Boolean> observable = Observable.fromCallable(() -> {
            if (data == null) {
                return false;
            }
            Client client = (Client) data.getSerializableExtra("CLIENT_RETURN_KEY");
            estimateDetail.setClient(new EstimateClient(client));
            //save client selected to model
            Pricing pricing = new Pricing(client, client.getSecondaryTax());
            getModel().setDefaultPricing(pricing);
            estimateDetail.setPricing(pricing);
            estimateDetail.setTax(pricing.getTax());
            estimateDetail.setTaxParts(pricing.isTaxParts());
            estimateDetail.setTaxLabor(pricing.isTaxLabor());

            //get checkList
            estimateDetail.setCheckListDetailList(getDefaultCheckList(estimateDetail.getClient()));
            //update client to estimate vehicles
            for (Vehicle vehicle : estimateDetail.getVehicles()) {
                VehicleUtils.mapDataClientToVehicle(vehicle, pricing, context, estimateDetail.get_id(),
                        getModel().isEnablePackageServiceCompany());
                //map estimate detail data RR and hours
                vehicle.getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
            }
            return true;
        });
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    getView().hideLoading();
                    getView().updateEstimateDataDone();
                }, throwable -> {
                    throwable.printStackTrace();
                    isExpiredSession(throwable);
                }));
    }

    /**
     * Recomputes the estimate total and vehicle count first, then the approved count and total.
     */
    public void requestUpdateTotalEstimate(@NonNull Context context, EstimateDetail estimate) {
        updateEstimateTotal(estimate);
        updateApprovedTotal(context, estimate);
    }

    /**
     * Deletes the given vehicles on the server. Totals are then rebuilt on the returned estimate,
     * with the local client kept on it.
     */
    public void requestDeleteVehicle(@NonNull Context context, EstimateDetail detail, List<Vehicle> vehicles) {
        getView().showLoading();
        addSubscription(getModel().requestDeleteVehicle(detail.get_id(), vehicles)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(estimateDetail -> {
                    getView().hideLoading();
                    estimateDetail.setClient(detail.getClient());
                    requestUpdateTotalEstimate(context, estimateDetail);
                    getView().onUpdateVehicleSuccess(estimateDetail, false);
                }, throwable -> {
                    isExpiredSession(throwable);
                    throwable.printStackTrace();
                }));
    }

    public void updateEstimateWithBody(@NonNull HashMap<String, Object> params) {
        getView().showLoading();
        addSubscription(getModel().updateEstimate(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(estimate -> {
                    onMapRRHoursAfterLoadDataFromService(estimate);

                    getView().hideLoading();
                    getView().requestUpdateEstimateSuccess();
                }, throwable -> {
                    isExpiredSession(throwable);
                    throwable.printStackTrace();
                }));
    }

    /**
     * Makes the same request as updateEstimateWithBody, but skips the remapping and uses the
     * supplement success callback.
     */
    public void updateSupplementEstimate(@NonNull HashMap<String, Object> params) {
        getView().showLoading();
        addSubscription(getModel().updateEstimate(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(estimateDetail -> {
                    getView().hideLoading();
                    getView().requestUpdateEstimateSupplementSuccess();
                }, throwable -> {
                    isExpiredSession(throwable);
                    throwable.printStackTrace();
                }));
    }

    //region helper private method
    private void updateEstimateTotal(EstimateDetail data) {
        // Sums each vehicle's taxed total using the estimate's tax rate and labor and parts flags.
        // For example, vehicles returning 110 and 275 give a total of 385 and numberEstimated 2.
        double total = 0;
        for (Vehicle vehicle : data.getVehicles()) {
            total += vehicle.getTotalTaxed(data.getTax(), data.isTaxLabor(), data.isTaxParts(), 0, 0);
        }
        data.setTotal(total);
        data.setNumberEstimated(data.getVehicles().size());
    }

    /**
     * Counts vehicles whose status matches the localized "approved" string, ignoring case, and
     * sums their taxed totals. For example, three vehicles with two approved at 50 and 70 give
     * numberApproved 2 and totalApproved 120.
     */
    private void updateApprovedTotal(@NonNull Context context, EstimateDetail estimate) {
        int approved = 0;
        double totalApproved = 0;
        for (Vehicle vehicle : estimate.getVehicles()) {
            if (vehicle.getStatus().equalsIgnoreCase(context.getString(R.string.approved))) {
                approved += 1;
                totalApproved += vehicle.getTotalTaxed(estimate.getTax(), estimate.isTaxLabor(), estimate.isTaxParts(), 0, 0);
            }
        }
        estimate.setNumberApproved(approved);
        estimate.setTotalApproved(totalApproved);
    }

    private Observable<Boolean> downloadPhoto(@NonNull Context context, @NonNull List<PhotoItem> photoUrlList, String langCode) {
        // Photos download one at a time: the next call is made only inside the flatMap, after the
        // previous download emits. The shared index records how far the chain has got.
        mLoopPhotoIndex += 1;
        // For the list [a.jpg, b.png, c.JPG], index 0 downloads a, index 1 is skipped and index 2
        // downloads c. Index 3 then resets to -1 and completes with true.
        if (mLoopPhotoIndex >= photoUrlList.size()) {
            //finish loop photo download
            mLoopPhotoIndex = -1;
            return Observable.just(true);
        }

        PhotoItem photoItem = photoUrlList.get(mLoopPhotoIndex);
        String urlDownload = photoItem.getUrl();
        int countCustomPhoto = countCustomPhoto(photoUrlList, photoItem.getName());

        // Only URLs ending in ".jpg", ignoring case, are downloaded. Other URLs and empty URLs
        // move straight on to the next photo.
        if (!TextUtils.isEmpty(urlDownload) && urlDownload.toLowerCase().endsWith(".jpg")) {
            return getModel().downloadImage(context, urlDownload, photoItem.getName(),
                    isCustomPhoto(photoItem), countCustomPhoto, langCode)
                    .flatMap(uri -> {
                        // A null or empty Uri from the download is not attached.
                        if (uri != null && !Uri.EMPTY.equals(uri)) {
                            mUriFileList.add(uri);
                        }
                        //recursive calling downloadPhoto
                        return downloadPhoto(context, photoUrlList, langCode);
                    });
        } else {
            //skip not jpg image files
            return downloadPhoto(context, photoUrlList, langCode);
        }
    }

    /**
     * Adds the vehicle on the server. Every returned vehicle then gets the client's currency when
     * the estimate has a client, and the estimate's currency otherwise. For example, an estimate
     * in "usd" with a client in "cad" sets "cad" on all vehicles.
     */
    private void requestAddVehicle(Vehicle vehicle, EstimateDetail estimateDetail) {
        getView().showLoading();
        addSubscription(
                getModel().addVehicletoEstimate(estimateDetail.get_id(), vehicle)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(estimate -> {
                            getView().hideLoading();
                            estimate.setClient(estimateDetail.getClient());
                            //set currency vehicle
                            String currencyEstimate = estimateDetail.getCurrency();
                            if (estimateDetail.getClient() != null) {
                                currencyEstimate = estimateDetail.getClient().getCurrency();
                            }
                            if (estimate.getVehicles() != null) {
                                for (Vehicle veh : estimate.getVehicles()) {
                                    veh.getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
                                    veh.setCurrency(currencyEstimate);
                                }
                            }
                            getView().onUpdateVehicleSuccess(estimate, false);
                        }, throwable -> {
                            if (!isExpiredSession(throwable)) {
                                getView().requestError(getErrorMessage(throwable));
                            }
                            throwable.printStackTrace();
                        }));
    }

    /**
     * Returns false only when the estimate's client has a non-empty currency, a new client is
     * present, and the two currencies differ ignoring case. For example, "USD" and "usd" match. An
     * estimate without a client always returns true.
     */
    public boolean checkMatchCurrencyClient(@NonNull Context context, Intent data, EstimateDetail estimateDetail) {
        Client currentClient = (Client) data.getSerializableExtra("CLIENT_RETURN_KEY");
        if (estimateDetail.getClient() != null && !TextUtils.isEmpty(estimateDetail.getClient().getCurrency())
                && currentClient != null) {
            return estimateDetail.getClient().getCurrency()
                    .equalsIgnoreCase(currentClient.getCurrency());
        }
        return true;
    }

    /**
     * Writes the field estimateId into the caller's map as "_id". The vehicle screen is opened
     * after a successful save, and also after a failed one unless the session has expired.
     */
    public void updateEstimateBeforeOpenVehicle(@NonNull Intent intent, int requestCode, @NonNull HashMap<String, Object> params) {
        getView().showLoading();
        // add _id to map
        params.put("_id", estimateId);
        addSubscription(getModel().updateEstimate(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(estimate -> {
                    onMapRRHoursAfterLoadDataFromService(estimate);

                    getView().hideLoading();
                    // Open vehicle detail
                    getView().requestUpdateEstimateBeforeOpenVehicleSuccess(intent, requestCode);
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().requestUpdateEstimateBeforeOpenVehicleSuccess(intent, requestCode);
                    }
                    throwable.printStackTrace();
                }));
    }

    /**
     * Works like updateVehicle, but with a body supplied by the caller. The body's "_id" comes
     * from the field, while the request path id comes from estimateDetail. The returned estimate
     * keeps the local client, takes its own currency on each vehicle, and has its totals
     * recomputed.
     */
    public void updateEstimateBeforeUpdateVehicle(@NonNull Context context, @NonNull HashMap<String, Object> params,
                                                  EstimateDetail estimateDetail, Vehicle vehicle) {
        // add _id to map
        params.put("_id", estimateId);
        getView().showLoading();
        addSubscription(
                getModel().updateEstimateAndVehicle(params, estimateDetail.get_id(), vehicle)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(estDetail -> {
                            getView().hideLoading();
                            estDetail.setClient(estimateDetail.getClient());
                            if (estDetail.getVehicles() != null) {
                                for (Vehicle vehicleItem : estDetail.getVehicles()) {
                                    vehicleItem.getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
                                    vehicleItem.setCurrency(estDetail.getCurrency());
                                }
                            }

                            //update total for estimate
                            requestUpdateTotalEstimate(context, estDetail);
                            getView().onUpdateVehicleSuccess(estDetail, true);
                        }, throwable -> {
                            isExpiredSession(throwable);
                            throwable.printStackTrace();
                        }));
    }

    /**
     * An active checklist on the client takes priority over an active company checklist. Without
     * either, the result is an empty list. The chosen estimateCheckList is returned as the same
     * list object, and it is null if that field is null.
     */
    List<CheckListDetail> getDefaultCheckList(EstimateClient client) {
        CheckList checkListFromCompany = getModel().getCompanyFromLocal().getCheckList();
        List<CheckListDetail> result = new ArrayList<>();
        if (client != null && client.getCheckList() != null && client.getCheckList().active) {
            result = client.getCheckList().estimateCheckList;
        } else if (checkListFromCompany != null && checkListFromCompany.active) {
            result = checkListFromCompany.estimateCheckList;
        }

        return result;
    }

    /**
     * Saves the whole estimate and ignores the response. No loading is shown here, but loading is
     * hidden on success. A failure only goes through the session check.
     */
    public void updateEstimateApproveAllVehicle(EstimateDetail estimate) {
        addSubscription(getModel().updateEstimate(estimate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(estimateDetail -> {
                    getView().hideLoading();
                }, throwable -> {
                    isExpiredSession(throwable);
                }));
    }

    //endregion
}
