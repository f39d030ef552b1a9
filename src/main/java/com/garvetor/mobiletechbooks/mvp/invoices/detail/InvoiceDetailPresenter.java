/*
 * Drives the invoice detail screen by turning view requests into model calls and sending the
 * results back to the view. Most actions follow one pattern: show loading, subscribe to a model
 * Observable on the io scheduler, observe on the main thread, then call a view success callback,
 * or on error let isExpiredSession handle it first and only otherwise pass getErrorMessage to
 * onFail. Invoices coming back from load, create and update pass through
 * onMapRRHoursAfterLoadDataFromService before the view sees them. Local email sending shares
 * mUriFileList and mLoopPhotoIndex across a chain that saves the invoice, downloads its PDF and
 * then downloads its photos one at a time.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.Payable;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.company.CompanySignature;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;
import com.garvetor.mobiletechbooks.mvp.common.fragment.detail.BaseDetailESTWOIVPresenter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InvoiceDetailPresenter extends BaseDetailESTWOIVPresenter<InvoiceDetail, InvoiceDetailContract.View, InvoiceDetailModel>
        implements InvoiceDetailContract.Presenter {

    /**
     * File uris gathered for a local email: the PDF first, then each downloaded photo. A new list
     * is made at the start of every local send and read only once the whole download chain has
     * finished.
     */
    private ArrayList<Uri> mUriFileList;
    /**
     * Position of the photo downloadPhoto is working on; -1 means no download is in progress. It
     * is incremented before use, so the first call reads index 0.
     */
    private int mLoopPhotoIndex = -1;

    @Inject
    InvoiceDetailPresenter(final InvoiceDetailModel model) {
        super(model);
    }

    /**
     * Saves the invoice and hands the recalculated invoice to onGetTotalWithTaxSuccess. It does
     * not call showLoading itself but hides loading on success, and errors reach only
     * isExpiredSession, so the view gets no onFail message.
     */
    public void getTotalInvoiceWithTax(InvoiceDetail invoiceDetail) {
        addSubscription(getModel().updateInvoice(invoiceDetail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // RR hours are mapped before the view reads the response so that it sees the
                    // converted values.
                    onMapRRHoursAfterLoadDataFromService(response);
                    getView().hideLoading();
                    getView().onGetTotalWithTaxSuccess(response);
                }, throwable -> isExpiredSession(throwable)));
    }

    @Override
    public void requestGetDetailById(String invoiceId) {
        getView().showLoading();
        addSubscription(getModel().getInvoiceDetailById(invoiceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    onMapRRHoursAfterLoadDataFromService(response);
                    getView().hideLoading();
                    getView().onGetDetailSuccess(response);
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                    // The stack trace is printed even when the error was an expired session.
                    throwable.printStackTrace();
                }));
    }

    @Override
    public void requestCreateNew(InvoiceDetail instance) {
        getView().showLoading();
        // A created invoice is reported through onGetDetailSuccess, the same callback used for
        // loading, so the view treats it as freshly loaded.
        addSubscription(getModel().createInvoice(instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    onMapRRHoursAfterLoadDataFromService(response);
                    getView().onGetDetailSuccess(response);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Finds the vehicle whose id equals vId, gives it the default pricing from the supplied
     * PreferManager and saves it locally. It then opens the photo screen for photo services and
     * the service screen for any other type. If no vehicle matches, nothing happens. Every vehicle
     * id must be non-null because equals is called on it.
     */
    @Override
    public void saveServiceToLocal(List<Vehicle> list, AssignService service, String vId, PreferManager mPreferManager) {
        for (Vehicle vehicle : list) {
            if (!vehicle.get_id().equals(vId))
                continue;

            vehicle.setPricing(mPreferManager.getDefaultPricing());
            saveToLocal(vehicle, service);
            // Calling equals on the constant keeps a null service type from throwing; a null type
            // goes to the service screen.
            if (ServiceType.PHOTO.equals(service.getType())) {
                getView().requestOpenPhoto(vehicle);
            } else getView().requestOpenService(service);

            // Only the first vehicle with a matching id is handled.
            break;
        }
    }

    public void deleteInvoice(final InvoiceDetail instance) {
        getView().showLoading();
        addSubscription(getModel().deleteInvoice(instance.get_id())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The success callback runs before hideLoading here, the reverse of the order
                    // used in update.
                    getView().requestDeleteInvoiceSuccess();
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                }));
    }

    @Override
    public void requestUpdateDetail(InvoiceDetail instance) {
        getView().showLoading();
        addSubscription(getModel().updateInvoice(instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    onMapRRHoursAfterLoadDataFromService(response);
                    getView().hideLoading();
                    getView().onUpdateDetailSuccess(response);
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Unlike requestUpdateDetail, the reopened invoice goes to onUpdateDetailSuccess without the
     * RR hours mapping.
     */
    public void requestReOpenDetail(InvoiceDetail instance) {
        getView().showLoading();
        addSubscription(getModel().reOpenInvoice(instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().hideLoading();
                    getView().onUpdateDetailSuccess(response);
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Like saveServiceToLocal, but the pricing comes from the model and no screen is opened. It
     * returns the first vehicle whose id matches after saving it, or null when none matches.
     */
    @Override
    public Vehicle saveAllServiceToLocal(@NonNull Context context, List<Vehicle> list, String vId) {
        for (Vehicle vehicle : list) {
            if (!vehicle.get_id().equals(vId))
                continue;

            vehicle.setPricing(getModel().getDefaultPricing());
            getModel().updateVehicle(context, vehicle);
            return vehicle;
        }
        return null;
    }

    public void requestCheckShowDialog(InvoiceDetail detail) {
        getView().showLoading();
        // loading has already been shown when a null detail makes the method return.
        if (detail == null) return;
        EstimateClient client = detail.getClient();
        // The detail's client must be non-null, since its id and currency select the work orders.
        addSubscription(getModel().getWorkOrdersByClient(client.get_id(), client.getCurrency())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().hideLoading();
                    // A null or empty result offers to create a new work order; any existing work
                    // orders open the selection screen.
                    if (response == null || response.isEmpty()) {
                        getView().onShowDialogNewWorkOrder();
                    } else getView().onOpenFragmentSelectWorkOrder();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                }));
    }

    @Override
    public void updateDataListVehicle(List<Vehicle> list, AssignService service, String vId) {
        // A null list returns without notifying the view.
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            // Every entry whose id matches is replaced, not just the first, and each gets the
            // vehicle object the model holds locally.
            if (list.get(i).get_id().equals(vId)) {
                list.set(i, getModel().getVehicleFromLocal());
            }
        }
        getView().updateServiceSuccess(list);
    }

    @Override
    public void updateDataListVehicleAllService(List<Vehicle> list, AssignService service, String vId) {
        // Each matching vehicle's services are pushed to the model first. The model's vehicle data
        // is cleared only after the loop, so no update reads cleared data.
        for (Vehicle vehicle : list) {
            if (vehicle.get_id().equals(vId)) {
                getModel().updateServiceForVehicle(vehicle);
            }
        }
        getModel().clearVehicleData();
        getView().updateServiceSuccess(list);
    }

    /**
     * Sends one delete request per selected vehicle. flatMap merges the responses, so
     * onUpdateDetailSuccess runs once per deleted vehicle in completion order. For example, two
     * selected vehicles produce two updates, and the second one the view receives reflects both
     * deletions only if the server applied them in that order.
     */
    public void deleteVehicle(String idInvoice, List<Vehicle> vehicles, EstimateClient client) {
        List<Vehicle> selectedVehicles = new ArrayList<>();
        for (Vehicle vehicle : vehicles) {
            if (vehicle.isSelected()) {
                selectedVehicles.add(vehicle);
            }
        }
        getView().showLoading();
        addSubscription(Observable.from(selectedVehicles)
                .flatMap(new Func1<Vehicle, Observable<InvoiceDetail>>() {
                    @Override
                    public Observable<InvoiceDetail> call(Vehicle vehicle) {
                        return getModel().deleteInvoiceVehicle(idInvoice, vehicle.get_id());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getView().hideLoading();
                    // The caller's client is put on each response before it reaches the view.
                    response.setClient(client);
                    getView().onUpdateDetailSuccess(response);
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                    throwable.printStackTrace();
                }));
    }

    public void requestCloseInvoice(InvoiceDetail instance) {
        getView().showLoading();
        addSubscription(getModel().closeInvoice(instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().hideLoading();
                    // The response takes the client from the request invoice, and each vehicle
                    // gets its RR hours mapped and, when the client is present, that client's
                    // currency.
                    response.setClient(instance.getClient());
                    if (response.getVehicles() != null) {
                        for (Vehicle vehicle : response.getVehicles()) {
                            vehicle.getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
                            if (instance.getClient() != null)
                                vehicle.setCurrency(instance.getClient().getCurrency());
                        }
                    }
                    getView().requestCloseInvoiceSuccess(response);
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Returns true only when checkStatusAssign returns -2 for every vehicle. An empty vehicle list
     * therefore gives true, and a null list throws.
     */
    public boolean checkAssignAll(InvoiceDetail detail) {
        for (Vehicle vehicle : detail.getVehicles()) {
            if (vehicle.checkStatusAssign() != -2) {
                return false;
            }
        }
        return true;
    }

    public void requestResetPayable(Payable payable, InvoiceDetail detail) {
        getView().showLoading();
        // The reset targets the payable's user id, and the response gets that same user object
        // back so the view can show it; a null response is still forwarded.
        addSubscription(getModel().resetPayable(payable.getUser().get_id(), detail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response != null) {
                        response.setUser(payable.getUser());
                    }
                    getView().requestResetPayableSuccess(response);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Admins receive the detail's own payable list. Other users get at most one payable: the first
     * whose user id equals the current user id. With LIMITED_PERMISSION, payables whose user name
     * differs, ignoring case, from the current user name are skipped first. Example: a limited
     * user named Ann with id 7 and payables [Bob/3, ann/7] gives [ann/7]. Under LIMITED_PERMISSION
     * a payable user's name must be non-null.
     */
    public List<Payable> getDisplayPayable(InvoiceDetail detail) {
        int permission = getModel().getPermission();
        if (permission == Permission.ADMIN) return detail.getPayable();
        List<Payable> payables = new ArrayList<>();
        for (Payable payable : detail.getPayable()) {
            String name = payable.getUser().getName();
            if (permission == Permission.LIMITED_PERMISSION && !name.equalsIgnoreCase(getModel().getUserName())) {
                continue;
            }
            if (TextUtils.equals(payable.getUser().get_id(), getModel().getUserId())) {
                payables.add(payable);
                // The break stops at the first match, so duplicate entries for the same user are
                // never returned.
                break;
            }
        }
        return payables;
    }

    public void updateLocalVehicleInfo(Vehicle vehicle) {
        // The callable returns true even when there is no context and nothing was written, so
        // updateDataVehicleSuccess still fires. Errors are only printed.
        addSubscription(Observable.fromCallable(() -> {
            if (getContext() != null)
                getModel().updateVehicle(getContext(), vehicle);
            return true;
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> getView().updateDataVehicleSuccess(), Throwable::printStackTrace));
    }

    /**
     * Uses the invoice-specific signature text and falls back to the default invoice text when
     * that is empty. It returns an empty string when the company has no signature; the local
     * company itself must be non-null.
     */
    public String getSignatureIntro() {
        CompanySignature signature = getModel().getCompanyFromLocal().getSignature();
        if (signature != null) {
            return TextUtils.isEmpty(signature.getInvoice()) ? signature.getDefaultInvoice() : signature.getInvoice();
        }
        return "";
    }

    public void requestUpdateInvoiceAndWorkOrder(InvoiceDetail invoice, String workOrderId) {
        // Without a vehicle list the method returns before showing loading or making any request.
        if (invoice.getVehicles() == null) return;
        getView().showLoading();
        addSubscription(getModel().updateInvoiceAndWorkOrder(invoice, workOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    onMapRRHoursAfterLoadDataFromService(response);
                    getView().hideLoading();
                    getView().onUpdateDetailSuccess(response);
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                    throwable.printStackTrace();
                }));
    }

    /**
     * Shows loading here; the private overload hides it. When sendAllShareName is set, the client
     * is saved first, wrapped in a new Client, and the email starts only after that save succeeds,
     * so a failed client save sends nothing.
     */
    public void requestSendEmail(@NonNull Context context, boolean sendAllShareName, InvoiceDetail invoice, SendEmailRequest request,
                                 String langCode) {
        getView().showLoading();
        if (sendAllShareName) {
            addSubscription(getModel().updateClient(new Client(invoice.getClient()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> requestSendEmail(context, invoice, request, langCode), throwable -> {
                        if (!isExpiredSession(throwable)) {
                            getView().onFail(getErrorMessage(throwable));
                        }
                    }));
        } else {
            requestSendEmail(context, invoice, request, langCode);
        }
    }

    /**
     * Always saves the invoice before sending. A local send rebuilds the attachments on the device
     * and hands them to CommonUtil.sendLocalEmailNotReport. Any other send asks the server to
     * email the invoice through sendEmailInvoice.
     */
    private void requestSendEmail(Context context, InvoiceDetail detail, SendEmailRequest request, String langCode) {
        if (request.isLocalSend()) {
            // A fresh list and index for each send keep attachments from an earlier send out, and
            // let downloadPhoto start at index 0.
            mUriFileList = new ArrayList<>();
            mLoopPhotoIndex = -1;
            // The PDF cache is cleared before the new PDF is downloaded.
            RetrofitUtils.deletePDFCacheFolder(getContext());
            addSubscription(getModel().updateInvoice(detail)
                    .flatMap(estimateDetail -> {
                        // The PDF download starts only after updateInvoice emits, so the PDF
                        // reflects the saved invoice. Its name is the invoice tag string followed
                        // by the invoice number.
                        String pdfName = context.getString(R.string.invoice_has_tag) + detail.getNumber();
                        return getModel().downloadInvoicePdf(context, pdfName, detail.get_id(), langCode)
                                .flatMap(uri -> {
                                    if (uri != null && !Uri.EMPTY.equals(uri)) {
                                        mUriFileList.add(uri);
                                    }
                                    List<PhotoItem> allPhoto = new ArrayList<>();
                                    // Photos are collected from every vehicle only when the
                                    // invoice has photos and the request asks to attach them;
                                    // otherwise the empty list makes downloadPhoto finish at once.
                                    if (detail.isHasPhoto() && request.isAttachPhotos()) {
                                        for (Vehicle vehicle : detail.getVehicles()) {
                                            if (!vehicle.getPhotos().isEmpty()) {
                                                allPhoto.addAll(vehicle.getPhotos());
                                            }
                                        }
                                    }
                                    // The photo cache is cleared after the PDF is stored and
                                    // before any photo download.
                                    RetrofitUtils.deletePhotoCacheFolder(getContext());
                                    return downloadPhoto(context, allPhoto, detail.get_id());
                                });
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        getView().hideLoading();
                        // By this point mUriFileList holds the PDF and every photo that produced a
                        // non-empty uri.
                        CommonUtil.sendLocalEmailNotReport(context, mUriFileList, request, getModel().getCompanyFromLocal().getContacts());
                    }, throwable -> {
                        if (!isExpiredSession(throwable)) {
                            getView().onFail(getErrorMessage(throwable));
                        }
                        throwable.printStackTrace();
                    }));
        } else {
            addSubscription(getModel().updateInvoice(detail)
                    .flatMap(savedInvoice -> getModel().sendEmailInvoice(request, langCode))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        getView().hideLoading();
                        getView().onSendEmailSuccess();
                    }, throwable -> {
                        if (!isExpiredSession(throwable)) {
                            getView().onFail(getErrorMessage(throwable));
                        }
                        throwable.printStackTrace();
                    }));
        }
    }

    /**
     * Saves the invoice first, so print or email works from the stored version, then starts print
     * when print is true and the email flow otherwise.
     */
    public void updateDetailBeforePrintOrEmail(InvoiceDetail invoice, boolean print) {
        getView().showLoading();
        addSubscription(getModel().updateInvoice(invoice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    onMapRRHoursAfterLoadDataFromService(response);
                    getView().hideLoading();
                    if (print) {
                        getView().requestPrint();
                    } else {
                        getView().requestSendEmail();
                    }
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().onFail(getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Ids are compared ignoring case here, unlike the exact equals used by the other lookups. It
     * returns null when nothing matches.
     */
    @Override
    public Vehicle getVehicleFromId(List<Vehicle> list, String vId) {
        for (Vehicle vehicle : list) {
            if (vehicle.get_id().equalsIgnoreCase(vId)) {
                return vehicle;
            }
        }
        return null;
    }

    private void saveToLocal(Vehicle vehicle, AssignService service) {
        // Without a context the vehicle is not saved and no error is reported.
        if (getContext() != null)
            getModel().updateVehicle(getContext(), vehicle);
    }

    // Downloads the photos one after another, collecting the saved file uris
    private Observable<Boolean> downloadPhoto(@NonNull Context context, @NonNull List<PhotoItem> photoItems, String idInvoice) {
        // Each call moves to the next index, downloads that photo, adds its uri if it is
        // non-empty, and then calls itself from flatMap. This keeps the downloads strictly
        // sequential. With two photos, the calls see indexes 0, 1 and 2: two downloads, then
        // just(true). An empty list finishes on the first call. The index is reset to -1 at the
        // end so a later send starts cleanly.
        mLoopPhotoIndex++;
        if (mLoopPhotoIndex >= photoItems.size()) {
            mLoopPhotoIndex = -1;
            return Observable.just(true);
        } else {
            PhotoItem photoItem = photoItems.get(mLoopPhotoIndex);
            String url = photoItem.getUrl();
            // The count of photos sharing this photo's name, as computed by countCustomPhoto, is
            // passed to downloadImage together with the isCustomPhoto flag.
            int customNumber = countCustomPhoto(photoItems, photoItem.getName());
            return getModel().downloadImage(context, url, photoItem.getName(), isCustomPhoto(photoItem), customNumber, idInvoice)
                    .flatMap(uri -> {
                        if (uri != null && !Uri.EMPTY.equals(uri)) {
                            mUriFileList.add(uri);
                        }
                        return downloadPhoto(context, photoItems, idInvoice);
                    });
        }
    }

    @Override
    public InvoiceDetailContract.View createDummyView() {
        return new InvoiceDetailContract.View() {

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void onGetDetailSuccess(InvoiceDetail data) {

            }

            @Override
            public void onUpdateDetailSuccess(InvoiceDetail data) {

            }

            @Override
            public void updateDataVehicleSuccess() {

            }

            @Override
            public void requestCloseInvoiceSuccess(InvoiceDetail data) {

            }

            @Override
            public void requestDeleteInvoiceSuccess() {

            }

            @Override
            public void onUpdateDetailWithClientSuccess() {

            }

            @Override
            public void updateServiceSuccess(List<Vehicle> data) {

            }

            @Override
            public void onOpenFragmentSelectWorkOrder() {

            }

            @Override
            public void onShowDialogNewWorkOrder() {

            }

            @Override
            public void requestResetPayableSuccess(Payable data) {

            }

            @Override
            public void onGetTotalWithTaxSuccess(InvoiceDetail data) {

            }

            @Override
            public void requestOpenService(AssignService service) {

            }

            @Override
            public void requestOpenPhoto(Vehicle vehicle) {

            }

            @Override
            public void requestPrint() {

            }

            @Override
            public void requestSendEmail() {

            }

            @Override
            public void onSendEmailSuccess() {

            }
        };
    }

    /**
     * A null detail or vehicle list is skipped. Otherwise each vehicle's remove/install data gets
     * its RR hours mapping, so every vehicle's getRemoveInstall must be non-null.
     */
    private void onMapRRHoursAfterLoadDataFromService(InvoiceDetail detail) {
        if (detail == null || detail.getVehicles() == null) return;
        for (Vehicle vehicle : detail.getVehicles()) {
            vehicle.getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
        }
    }
}
