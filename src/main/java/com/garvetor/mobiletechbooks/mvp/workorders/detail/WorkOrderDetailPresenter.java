/*
 * Presenter for the work-order detail screen: it sends work-order reads and writes, invoice, email
 * and vehicle operations through WorkOrderDetailModel and reports each outcome to
 * WorkOrderDetailContract.View. Most methods follow one pattern: show loading, run the model's
 * observable on the io scheduler, then on the main thread hide loading and call a view callback,
 * or pass the throwable to isExpiredSession and report an error message only when it returns
 * false. Work orders coming back from the service have their vehicle's remove/install hours
 * re-mapped before they reach the view. The local email path chains a work-order update, a PDF
 * download and a recursive photo download, gathering file uris in mUriFileList with
 * mLoopPhotoIndex as the cursor; these two fields are the only state kept between calls.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.AddWorkOrderToInvoiceRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.CreateInvoiceFromWorkListRequest;
import com.garvetor.mobiletechbooks.model.CheckList;
import com.garvetor.mobiletechbooks.model.CheckListDetail;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkOrderDetailPresenter extends BaseIPresenter<WorkOrderDetailModel, WorkOrderDetailContract.View>
        implements WorkOrderDetailContract.Presenter {
    /**
     * File uris gathered for a locally sent email, first the work-order PDF and then each photo.
     * It is recreated at the start of every local send and read only once the whole download chain
     * has completed.
     */
    private ArrayList<Uri> mUriFileList;
    /**
     * Position of the photo being downloaded, where -1 means no photo loop is running.
     * downloadPhoto increments it before reading, so the first call reads index 0. It is reset to
     * -1 both when a local send starts and when the photo list is exhausted.
     */
    private int mLoopPhotoIndex = -1;

    @Inject
    public WorkOrderDetailPresenter(WorkOrderDetailModel workOrderDetailModel) {
        super(workOrderDetailModel);
    }

    @Override
    public WorkOrderDetailContract.View createDummyView() {
        // Every callback is empty, so any call made on this view has no effect.
        return new WorkOrderDetailContract.View() {
            @Override
            public void onRequestWorkOrderSuccess(WorkOrderDetail item) {

            }

            @Override
            public void updateWorkOrderDataDone() {

            }

            @Override
            public void onCreateWorkOrderSuccess(WorkOrderDetail workOrderDetail) {

            }

            @Override
            public void onCreateOrUpdateWorkOrderFromCheckListSuccess(WorkOrderDetail detail) {

            }

            @Override
            public void onGetClientDetailDone(Client clientData) {

            }

            @Override
            public void onCreateOrUpdateWorkOrderSuccess(WorkOrderDetail detail) {

            }

            @Override
            public void requestCreateInvoiceSuccess(String invoice) {

            }

            @Override
            public void onRequestError(String error) {

            }

            @Override
            public void updateDataVehicleSuccess(boolean openVehicleInfoTab) {

            }

            @Override
            public void onAddNewWorkOrderToInvoiceSuccess(String invoice) {

            }

            @Override
            public void onDeleteWorkOrderSuccess() {

            }

            @Override
            public void onGetListInvoiceOfClientSuccess(int totalInvoices) {

            }

            @Override
            public void onSendEmailSuccess() {

            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }
        };
    }

    @Override
    public int getLimitedVehicle() {
        return getModel().getLimitedVehicle();
    }

    @Override
    public void getClientDetail(@NonNull String clientId) {
        // On success loading is hidden and the client is handed over. On a failure that
        // isExpiredSession does not claim, the view still gets onGetClientDetailDone, but with an
        // empty new Client, so its completion path runs either way.
        getView().showLoading();
        addSubscription(getModel().getClientDetail(clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().hideLoading();
                    getView().onGetClientDetailDone(response);
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onGetClientDetailDone(new Client());
                    }
                })
        );
    }

    public void requestWorkOrderById(Context context, String workOrderId) {
        getView().showLoading();
        // Placing observeOn before subscribeOn does not matter in RxJava: subscribeOn always moves
        // the source to the io scheduler, and the callbacks below run on the main thread.
        addSubscription(getModel().getWorkOrderDetail(context, workOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().hideLoading();
                    getView().onRequestWorkOrderSuccess(response);
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().hideLoading();
                        getView().onRequestError(getErrorMessage(throwable));
                    }
                    // The stack trace is printed for every failure, including those treated as an
                    // expired session.
                    throwable.printStackTrace();
                })
        );
    }

    @Override
    public List<CheckListDetail> getDefaultCheckList(EstimateClient clientData) {
        // A company must already be stored locally, since its result is dereferenced without a
        // null check.
        CheckList defaultCheckList = getModel().getCompanyFromLocal().getCheckList();
        List<CheckListDetail> items = new ArrayList<>();
        if (clientData != null && clientData.getCheckList() != null && clientData.getCheckList().active) {
            items = clientData.getCheckList().workOrderCheckList;
        } else if (defaultCheckList != null && defaultCheckList.active) {
            items = defaultCheckList.workOrderCheckList;
        }
        return items;
    }

    /**
     * Copies a chosen client into the work order inside a background callable, then tells the view
     * the data is ready. The steps must run in this order: getDefaultCheckList reads
     * workOrderDetail.getClient(), so setClient has to come first.
     */
    public void getDataClient(@NonNull Context context, Client clientData, WorkOrderDetail workOrderDetail) {
        addSubscription(Observable.fromCallable(() -> {
                    // A null client yields false, but the subscriber ignores the value, so the
                    // view still gets updateWorkOrderDataDone.
                    if (clientData == null) {
                        return false;
                    } else {
                        workOrderDetail.setClient(new EstimateClient(clientData));
                        workOrderDetail.setCurrency(clientData.getCurrency());

                        workOrderDetail.setCheckList(getDefaultCheckList(workOrderDetail.getClient()));

                        // Pricing is built from the client and its secondary tax.
                        Pricing pricing = new Pricing(clientData, clientData.getSecondaryTax());
                        // Stored as the model's default pricing, which openVehicleInfo later maps
                        // onto the current vehicle.
                        getModel().setDefaultPricing(pricing);
                        workOrderDetail.setPricing(pricing);

                        Vehicle vehicle = workOrderDetail.getVehicle();
                        // When the work order has no vehicle, a fresh Vehicle gets the client data
                        // and is saved through the model; it is not set on workOrderDetail here.
                        if (vehicle == null) {
                            vehicle = new Vehicle();
                        }
                        onMapRRHoursAfterLoadDataFromService(workOrderDetail);
                        VehicleUtils.mapDataClientToVehicle(vehicle, pricing, context, workOrderDetail.get_id(), getModel().isEnablePackageServiceCompany());
                        vehicle.setCurrency(clientData.getCurrency());
                        getModel().updateVehicle(context, vehicle);
                        return true;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    getView().hideLoading();
                    getView().updateWorkOrderDataDone();
                }, throwable -> {
                    throwable.printStackTrace();
                    isExpiredSession(throwable);
                }));
    }

    public void requestCreateWorkOrder(final WorkOrderDetail workOrderDetail) {
        getView().showLoading();
        // Package-service amounts for assigned technicians are recalculated on the outgoing object
        // before it is sent.
        workOrderDetail.reCalculateAmountAssignTechPackageService();
        addSubscription(getModel().createWorkOrder(workOrderDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    onMapRRHoursAfterLoadDataFromService(response);
                    // The client's currency is copied onto the returned vehicle only when both the
                    // vehicle and the client are present.
                    if (response.getVehicle() != null && response.getClient() != null) {
                        response.getVehicle().setCurrency(response.getClient().getCurrency());
                    }
                    getView().onCreateWorkOrderSuccess(response);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onRequestError(getErrorMessage(throwable));
                    }
                })
        );
    }

    /**
     * The flags choose the success callback, and isCreateOrderWorkOrder takes priority. With
     * (true, true) the view gets onCreateWorkOrderSuccess; with (false, true) it gets
     * onCreateOrUpdateWorkOrderFromCheckListSuccess; with (false, false) it gets
     * onCreateOrUpdateWorkOrderSuccess.
     */
    public void requestUpdateWorkOrder(final WorkOrderDetail workOrderDetail, boolean isCreateOrderWorkOrder,
                                       boolean isCreateOrUpdateWithCheckList) {
        getView().showLoading();
        workOrderDetail.reCalculateAmountAssignTechPackageService();
        addSubscription(getModel().updateWorkOrder(workOrderDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    onMapRRHoursAfterLoadDataFromService(response);

                    getView().hideLoading();
                    if (isCreateOrderWorkOrder) {
                        getView().onCreateWorkOrderSuccess(response);
                    } else if (isCreateOrUpdateWithCheckList) {
                        getView().onCreateOrUpdateWorkOrderFromCheckListSuccess(response);
                    } else {
                        getView().onCreateOrUpdateWorkOrderSuccess(response);
                    }

                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onRequestError(getErrorMessage(throwable));
                    }
                })
        );
    }

    /**
     * Builds an invoice request that names this one work-order id along with the client's id and
     * tax. The work order must have a client, because clientData is dereferenced at once. The
     * method shows no loading itself; when reached from updateWorkOrder the loading shown there is
     * still visible, and it is hidden here on success.
     */
    public void requestCreateInvoice(final WorkOrderDetail workOrderDetail) {
        EstimateClient clientData = workOrderDetail.getClient();
        CreateInvoiceFromWorkListRequest invoiceFromWorkListRequest = new CreateInvoiceFromWorkListRequest();
        invoiceFromWorkListRequest.listWork.add(workOrderDetail.get_id());
        invoiceFromWorkListRequest.clientId._id = clientData.get_id();
        invoiceFromWorkListRequest.clientId.tax = clientData.getTax();

        addSubscription(getModel().createInvoiceFromWorkList(invoiceFromWorkListRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().hideLoading();
                    getView().requestCreateInvoiceSuccess(response.get_id());
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onRequestError(getErrorMessage(throwable));
                    }
                })
        );
    }

    @Override
    public void openVehicleInfo(@NonNull Context context, WorkOrderDetail workOrderDetail, boolean isOpenVehicle) {
        addSubscription(Observable.fromCallable(() -> {
                    Vehicle vehicle = workOrderDetail.getVehicle();
                    VehicleUtils.mapDefaultPricingToCurrentVehicle(getModel().getDefaultPricing(), vehicle);
                    getModel().updateVehicle(context, vehicle);
                    // True is returned only when the vehicle itself was opened and year, make or
                    // model is still empty.
                    if (TextUtils.isEmpty(vehicle.getYear()) || TextUtils.isEmpty(vehicle.getMake())
                            || TextUtils.isEmpty(vehicle.getModel())) {
                        return isOpenVehicle;
                    }
                    return false;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(openVehicleInfoTab -> {
                    getView().updateDataVehicleSuccess(openVehicleInfoTab);
                }, Throwable::printStackTrace)
        );
    }

    public void updateCurrentWorkOrder(@NonNull Context context, WorkOrderDetail workOrderDetail) {
        // The vehicle is replaced with the one the model holds locally, and its assignee is
        // cleared before saving.
        workOrderDetail.setVehicle(getModel().getVehicleFromLocal());
        Vehicle vehicle = workOrderDetail.getVehicle();
        if (vehicle != null) {
            vehicle.setAssignedTo(null);
        }
        String workOrderId = workOrderDetail.get_id();
        // getClient() must be non-null here, since its id is read directly.
        String clientId = workOrderDetail.getClient().get_id();

        // With no work-order id but a client id, the work order is created on the server. With
        // neither id, it goes straight back to the view as if created, with no request. With an
        // id, it is updated without creating an invoice.
        if (TextUtils.isEmpty(workOrderId) && !TextUtils.isEmpty(clientId)) {
            requestCreateWorkOrder(workOrderDetail);
        } else if (TextUtils.isEmpty(workOrderId) && TextUtils.isEmpty(clientId)) {
            getView().onCreateWorkOrderSuccess(workOrderDetail);
        } else {
            updateWorkOrder(workOrderDetail, false);
        }
    }

    @Override
    public void addWorkOrderToInvoice(String workOrderId, String invoiceId) {
        getView().showLoading();
        AddWorkOrderToInvoiceRequest request = new AddWorkOrderToInvoiceRequest();
        // Double-brace initialisation builds a one-element list holding only this work-order id.
        request.workOrders = new ArrayList<String>() {{
            add(workOrderId);
        }};
        addSubscription(getModel().addWorkOrderToInvoice(invoiceId, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().hideLoading();
                    getView().onAddNewWorkOrderToInvoiceSuccess(response.get_id());
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                })
        );
    }

    @Override
    public void deleteWorkOrder(String workOrderId) {
        getView().showLoading();
        // The delete call takes a list of ids; here it holds the single id.
        addSubscription(getModel().deleteWorkOrder(new ArrayList<String>() {{
            add(workOrderId);
        }}).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(json -> {
                    getView().onDeleteWorkOrderSuccess();
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                })
        );
    }

    public void requestGetListInvoiceByClient(WorkOrderDetail workOrderDetail) {
        getView().showLoading();
        // Only the number of invoices returned for the client and the work order's currency
        // reaches the view.
        addSubscription(getModel().getListInvoiceOfClient(true, workOrderDetail.getClient().get_id(), workOrderDetail.getCurrency())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            getView().onGetListInvoiceOfClientSuccess(response.size());
                            getView().hideLoading();
                        },
                        throwable -> {
                            if (!isExpiredSession(throwable)) {
                                getView().onFail(getErrorMessage(throwable));
                            }
                        }
                )
        );
    }

    /**
     * Reads the Client returned in the intent extra under "CLIENT_RETURN_KEY"; the cast throws if
     * that extra holds another type. The result is true unless the current client has a currency
     * and a returned client exists, in which case the currencies are compared ignoring case. For
     * example "USD" and "usd" give true, "USD" and "EUR" give false, and a null returned currency
     * also gives false.
     */
    public boolean checkMatchCurrencyClient(@NonNull Context context, Intent intent, WorkOrderDetail workOrderDetail) {
        Serializable serializable = intent.getSerializableExtra("CLIENT_RETURN_KEY");
        Client clientData = (Client) serializable;
        if (workOrderDetail.getClient() != null && !TextUtils.isEmpty(workOrderDetail.getClient().getCurrency())
                && clientData != null) {
            return workOrderDetail.getClient().getCurrency().equalsIgnoreCase(clientData.getCurrency());
        } else {
            return true;
        }
    }

    /**
     * When isCreateInvoiceFromWorkOrder is true, loading stays visible and the saved work order
     * goes on to requestCreateInvoice, which hides it on success. Otherwise the view gets the
     * generic create-or-update callback.
     */
    private void updateWorkOrder(WorkOrderDetail workOrderDetail, boolean isCreateInvoiceFromWorkOrder) {
        getView().showLoading();
        addSubscription(getModel().updateWorkOrder(workOrderDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    onMapRRHoursAfterLoadDataFromService(response);

                    if (isCreateInvoiceFromWorkOrder) {
                        requestCreateInvoice(response);
                    } else {
                        response.setClient(response.getClient());
                        getView().onCreateOrUpdateWorkOrderSuccess(response);
                        getView().hideLoading();
                    }
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().hideLoading();
                        getView().onRequestError(getErrorMessage(throwable));
                    }
                })
        );
    }

    /**
     * Re-maps the remove/install hours of the work order's vehicle after it was loaded from the service.
     */
    private void onMapRRHoursAfterLoadDataFromService(WorkOrderDetail workOrderDetail) {
        // When a vehicle is present, its getRemoveInstall() must return non-null, since it is
        // called without a check.
        if (workOrderDetail != null && workOrderDetail.getVehicle() != null) {
            workOrderDetail.getVehicle().getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
        }
    }

    /**
     * For an invoice email the work order's client is first saved through updateClient, and the
     * send goes on only after that succeeds. A failure there hides loading, reports the error and
     * sends nothing.
     */
    public void requestSendEmail(@NonNull Context context, boolean isCreateInvoice, WorkOrderDetail workOrderDetail, SendEmailRequest sendEmailRequest, String langCode) {
        getView().showLoading();
        if (isCreateInvoice) {
            addSubscription(getModel().updateClient(new Client(workOrderDetail.getClient()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(clientResponse -> {
                        requestSendEmail(context, workOrderDetail, sendEmailRequest, langCode);
                    }, throwable -> {
                        if (!isExpiredSession(throwable)) {
                            getView().hideLoading();
                            getView().onFail(getErrorMessage(throwable));
                        }
                    })
            );
        } else {
            requestSendEmail(context, workOrderDetail, sendEmailRequest, langCode);
        }
    }

    /**
     * A local send updates the work order, downloads its PDF and, optionally, its photos, then
     * gives the collected files to CommonUtil.sendLocalEmailNotReport together with the company
     * contacts. Otherwise the work order is updated and the email is sent by the service through
     * sendEmailWorkOrder. Both paths save the work order before anything is sent.
     */
    private void requestSendEmail(Context context, WorkOrderDetail workOrderDetail, SendEmailRequest sendEmailRequest, String langCode) {
        if (sendEmailRequest.isLocalSend()) {
            // The uri list and photo cursor are reset, and the PDF cache folder is cleared, before
            // the chain starts.
            mUriFileList = new ArrayList<>();
            mLoopPhotoIndex = -1;
            RetrofitUtils.deletePDFCacheFolder(getContext());
            addSubscription(getModel().updateWorkOrder(workOrderDetail)
                    .flatMap((Func1<WorkOrderDetail, Observable<Boolean>>) response -> {
                        // The report file name is formatted from the argument's work-order number,
                        // and the PDF is requested for the argument's id.
                        String fileReportName = context.getString(R.string.work_order_has_tag, workOrderDetail.getNumber());
                        return getModel().downloadWorkOderPdf(context, fileReportName, workOrderDetail.get_id(), langCode)
                                .flatMap((Func1<Uri, Observable<Boolean>>) uri -> {
                                    // A null or Uri.EMPTY result is left out of the attachments,
                                    // and the chain carries on to the photos.
                                    if (uri != null && !Uri.EMPTY.equals(uri)) {
                                        mUriFileList.add(uri);
                                    }
                                    List<PhotoItem> photoItems = new ArrayList<>();
                                    // Photos are attached only when the saved work order has
                                    // photos and the request asks for them; otherwise the list
                                    // stays empty, and downloadPhoto finishes at once.
                                    if (response.isHasPhoto() && sendEmailRequest.isAttachPhotos()) {
                                        photoItems.addAll(response.getPhotos());
                                    }
                                    // The photo cache folder is cleared after the PDF download and
                                    // before any photo is fetched.
                                    RetrofitUtils.deletePhotoCacheFolder(getContext());
                                    return downloadPhoto(context, photoItems, workOrderDetail.get_id());
                                });
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> {
                        getView().hideLoading();
                        // mUriFileList is read only here, after every download in the chain has
                        // emitted.
                        CommonUtil.sendLocalEmailNotReport(context, mUriFileList, sendEmailRequest, getModel().getCompanyFromLocal().getContacts());
                    }, throwable -> {
                        if (!isExpiredSession(throwable)) {
                            getView().hideLoading();
                            getView().onFail(getErrorMessage(throwable));
                        }
                        throwable.printStackTrace();
                    })
            );
        } else {
            // The service path sends nothing until the work-order update has succeeded, because
            // the send is chained by flatMap.
            addSubscription(getModel().updateWorkOrder(workOrderDetail)
                    .flatMap((Func1<WorkOrderDetail, Observable<Boolean>>) response -> getModel().sendEmailWorkOrder(sendEmailRequest, langCode))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(bool -> {
                        getView().hideLoading();
                        getView().onSendEmailSuccess();
                    }, throwable -> {
                        if (!isExpiredSession(throwable)) {
                            getView().hideLoading();
                            getView().onFail(getErrorMessage(throwable));
                        }
                        throwable.printStackTrace();
                    })
            );
        }
    }

    // Downloads the photos one after another, collecting the file uris for the e-mail.
    private Observable<Boolean> downloadPhoto(@NonNull Context context,
                                              @NonNull List<PhotoItem> items, String workOrderId) {
        // Downloads one photo per call and recurses from inside flatMap, so photos are fetched
        // strictly one after another. With two items the index moves 0, 1, then 2, which is at
        // least the size, so it resets to -1 and emits true. With an empty list the index goes
        // from -1 to 0 and true is emitted at once. Because the cursor is a field, the chain
        // relies on only one photo loop running at a time.
        mLoopPhotoIndex++;
        if (mLoopPhotoIndex >= items.size()) {
            mLoopPhotoIndex = -1;
            return Observable.just(true);
        }

        PhotoItem photoItem = items.get(mLoopPhotoIndex);
        String photoUrl = photoItem.getUrl();
        int currentIndex = countCustomPhoto(items, photoItem.getName());
        return getModel().downloadImage(context, photoUrl, photoItem.getName(),
                isCustomPhoto(photoItem), currentIndex, workOrderId)
                .flatMap((Func1<Uri, Observable<Boolean>>) photo -> {
                    // Empty or null results are skipped, so a missing photo does not stop the
                    // loop.
                    if (photo != null && !Uri.EMPTY.equals(photo)) {
                        mUriFileList.add(photo);
                    }
                    return downloadPhoto(context, items, workOrderId);
                });
    }

    @Override
    public void updateVehicle(Context context, Vehicle vehicle) {
        // Saves the vehicle through the model, the same call that getDataClient and
        // openVehicleInfo use.
        getModel().updateVehicle(context, vehicle);
    }
}
