/*
 * Presents the work-order list screen: it loads pages of work orders, deletes them, totals their
 * amounts, fetches or creates a client's invoices, sends email and saves checklist changes. Each
 * server call takes an Observable from WorkOrderModel, subscribes on the io scheduler, delivers
 * results on the Android main thread, registers through addSubscription and reports back through
 * WorkOrderContract.View callbacks. Most error handlers call onFail only after isExpiredSession
 * returns false. A local email send walks the list one order at a time through mLoopPosition and
 * recurses from each download callback. When the walk ends, it either emails the collected PDF
 * URIs through CommonUtil or hands over to photo download.
 */
package com.garvetor.mobiletechbooks.mvp.workorders;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.ExpireException;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.CreateInvoiceFromWorkListRequest;
import com.garvetor.mobiletechbooks.model.BaseESTWOIV;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.InvoiceOfClient;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.WorkOrderList;
import com.garvetor.mobiletechbooks.model.rules.WORules;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVPresenter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorkOrderPresenter extends BaseESTWOIVPresenter<WorkOrderList, WorkOrderContract.View, WorkOrderModel> implements WorkOrderContract.Presenter {
  /**
   * Index of the order being handled in downloadWorkOrderPDF, shared across calls. It holds -1
   * between sends; each step increments it before reading, so the first read is index 0, and it
   * goes back to -1 after the last index.
   */
  private int mLoopPosition = -1;

  @Inject
  public WorkOrderPresenter(WorkOrderModel model) {
    super(model);
  }

  @Override
  public WorkOrderContract.View createDummyView() {
    return new WorkOrderContract.View() {
      @Override
      public void getDataListSuccess(List<WorkOrderList> items) {

      }

      @Override
      public void showLoading() {

      }

      @Override
      public void hideLoading() {

      }

      @Override
      public void getSuccessDetailClient(Client client) {

      }

      @Override
      public void onFail(String message) {

      }

      @Override
      public void exitSelectionMode() {

      }

      @Override
      public void onDeleteItemsSuccess(int numberOfItemsDeleted) {

      }

      @Override
      public void updateAmount(double[] amounts) {

      }

      @Override
      public void handleExpiredSession(String message) {
      }

      @Override
      public void onGetListInvoiceOfClientSuccess(List<InvoiceOfClient> invoices) {
      }

      @Override
      public void onCreateInvoiceSuccess(String idWorkOrder) {
      }

      @Override
      public void onSendEmailSuccess() {
      }

      @Override
      public void onSuccessUpdateClient(SendEmailRequest sendEmailRequest, String langCode) {

      }

      @Override
      public void onUpdateCheckListSuccess(WorkOrderList workOrderList, int position, boolean pressDoneButton, String action) {

      }

      @Override
      public void onSendEmailFail() {
      }
    };
  }

  public int getLimitedVehicle(){
    return getModel().getLimitedVehicle();
  }

  public int getUserPermission(){
    return getModel().getPermission();
  }

  public WORules getWORules() {
    // Returns null when the model has no company rules.
    return getModel().getCompanyRules() != null ? getModel().getCompanyRules().getWoRules() : null;
  }

  @Override
  public void getDataFromServer(@NonNull SearchListRequest searchListRequest, boolean isSelectedAll) {
    // The spinner is shown only for the first page (skip 0), so loading later pages adds no
    // spinner, but hideLoading still runs on every success.
    if (searchListRequest.getSkip() == 0) {
      getView().showLoading();
    }
    addSubscription(getModel().getWorkOrderList(searchListRequest)
      .flatMap(items -> {
        // In select-all mode, each newly loaded page is marked selected so it joins the selection;
        // a null list passes through unchanged.
        if (isSelectedAll && items != null) {
          for (WorkOrderList workOrder : items) {
            workOrder.setSelected(true);
          }
        }
        return Observable.just(items);
      })
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(
        items -> {
          getView().hideLoading();
          getView().getDataListSuccess(items);
        }, throwable -> {
          if (!isExpiredSession(throwable)) {
            getView().onFail(getErrorMessage(throwable));
          }
        }));
  }

  @Override
  public void deleteDataList(@NonNull List<String> ids) {
    getView().showLoading();
    addSubscription(getModel().deleteWorkOrder(ids)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(isDeleted -> {
        // Reports the number of requested ids rather than anything read from the server's response
        // value.
        getView().onDeleteItemsSuccess(ids.size());
        getView().hideLoading();
      }, throwable -> {
        if (!isExpiredSession(throwable)) {
          getView().onFail(getErrorMessage(throwable));
        }
      }));
  }

  @Override
  public void getAmountData(List<WorkOrderList> workOrders) {
    // The sum runs on the io thread; an error is only printed, and the view gets no update.
    addSubscription(Observable.fromCallable(() -> {
      double totalOfAmounts = 0;
      for (WorkOrderList workOrder : workOrders) {
        totalOfAmounts += workOrder.getAmount();
      }
      // The second slot is the list size minus one, floored at zero. For example, amounts 10, 20
      // and 5 give {35.0, 2.0}, and an empty list gives {0.0, 0.0}.
      int numberOfWorkOrder = workOrders.size() - 1;
      double[] result = new double[2];
      result[0] = totalOfAmounts;
      result[1] = numberOfWorkOrder >= 0 ? numberOfWorkOrder : 0;
      return result;
    }).observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(amounts -> getView().updateAmount(amounts),
        Throwable::printStackTrace));
  }

  public void getListInvoiceOfClient(List<WorkOrderList> workOrders) {
    getView().showLoading();
    String idClient = getIdClient(workOrders);
    // The currency passed is the one chosen by getClientCurrency from the selected orders.
    addSubscription(getModel().getListInvoiceOfClient(true, idClient, getClientCurrency(workOrders))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(invoices -> {
        getView().onGetListInvoiceOfClientSuccess(invoices);
        getView().hideLoading();
      }, throwable -> {
        if (!isExpiredSession(throwable)) {
          getView().onFail(getErrorMessage(throwable));
        }
      }));
  }

  public void createInvoice(@NonNull List<WorkOrderList> workOrders) {
    getView().showLoading();
    CreateInvoiceFromWorkListRequest request = new CreateInvoiceFromWorkListRequest();
    request.listWork = getIds(workOrders);
    // Writes into the clientId object the request already holds; the ids and client come from the
    // base-class helpers applied to the same list.
    request.clientId._id = getIdClient(workOrders);
    addSubscription(getModel().createInvoiceFromWorkList(request)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(invoiceDetail -> {
        // The view receives the id of the invoice the server created.
        getView().onCreateInvoiceSuccess(invoiceDetail.get_id());
        getView().hideLoading();
      }, throwable -> {
        if (!isExpiredSession(throwable)) {
          getView().onFail(getErrorMessage(throwable));
        }
      }));
  }

  public String getClientCurrency(@NonNull List<WorkOrderList> workOrders) {
    // Keeps scanning past selected orders whose currency is empty. For example, selected
    // currencies "" then "USD" give "USD". If nothing is selected, the starting empty string is
    // returned.
    String currency = "";
    for (BaseESTWOIV workOrder : workOrders) {
      if (workOrder.isSelected()) {
        currency = workOrder.getCurrency();
        if (!TextUtils.isEmpty(currency)) {
          break;
        }
      }
    }
    return currency;
  }

  public double getTax(List<WorkOrderList> workOrders) {
    // Uses the tax of the first selected order that has a client, or 0 if there is none.
    for (BaseESTWOIV workOrder : workOrders) {
      if (workOrder.isSelected() && workOrder.getClient() != null) {
        return workOrder.getClient().getTax();
      }
    }
    return 0;
  }

  @Override
  public void requestSendEmail(@NonNull Context context, @NonNull SendEmailRequest request,
                               @NonNull List<WorkOrderList> workOrders, String langCode) {
    getView().showLoading();
    // Local send: it empties the URI list so PDFs from an earlier send aren't attached, gathers
    // the vehicle photos of selected orders, and then downloads the PDFs one by one.
    if (request.isLocalSend()) {
      clearUriList();
      List<PhotoItem> photos = new ArrayList<>();
      for (WorkOrderList workOrder : workOrders) {
        if (workOrder.isSelected()) {
          List<PhotoItem> vehiclePhotos = workOrder.getVehicle().getPhotos();
          if (vehiclePhotos != null && !vehiclePhotos.isEmpty()) {
            photos.addAll(vehiclePhotos);
          }
        }
      }
      downloadWorkOrderPDF(context, request, workOrders, photos, langCode);
    } else {
      // Server send: loading is hidden only on success; a failure that isn't an expired session
      // calls onSendEmailFail.
      addSubscription(getModel().sendEmailWorkOrder(request, langCode)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(isSuccess -> {
          getView().hideLoading();
          getView().onSendEmailSuccess();
        }, throwable -> {
          if (!isExpiredSession(throwable)) {
            getView().onSendEmailFail();
          }
        }));
    }
  }

  private void downloadWorkOrderPDF(@NonNull Context context, SendEmailRequest request,
                                    List<WorkOrderList> workOrders, List<PhotoItem> photos, String langCode) {
    // Each call handles one index. A selected order starts an async download whose callback
    // recurses, and an unselected one recurses at once, so downloads never overlap. For example,
    // with three orders and only index 1 selected: 0 is skipped, 1 is downloaded, its callback
    // skips 2, and index 3 ends the walk.
    if (workOrders == null || workOrders.isEmpty()) return;
    ++mLoopPosition;
    if (mLoopPosition < workOrders.size()) {
      WorkOrderList workOrder = workOrders.get(mLoopPosition);
      if (workOrder.isSelected()) {
        String fileName = context.getString(R.string.work_order_has_tag, workOrder.getNumber());
        addSubscription(getModel().downloadWorkOderPdf(context, fileName, workOrder.get_id(), langCode)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(uri -> {
            // Each processed order is deselected. A null or Uri.EMPTY result is left out of the
            // attachments.
            workOrder.setSelected(false);
            if (uri != null && !Uri.EMPTY.equals(uri)) {
              getUriPDFList().add(uri);
            }
            downloadWorkOrderPDF(context, request, workOrders, photos, langCode);
          }, throwable -> {
            // An expired session ends the walk and hands control to the view; any other error
            // skips that order and continues.
            if (throwable instanceof ExpireException) {
              getView().hideLoading();
              getView().handleExpiredSession(throwable.getMessage());
            } else {
              workOrder.setSelected(false);
              downloadWorkOrderPDF(context, request, workOrders, photos, langCode);
            }
          }));
      } else {
        downloadWorkOrderPDF(context, request, workOrders, photos, langCode);
      }
    } else {
      // Resets the index so the next send starts again from 0.
      mLoopPosition = -1;
      // The email goes out with PDFs only when no photos were collected or the request doesn't
      // attach photos. Otherwise downloadPhoto takes over, and loading isn't hidden here.
      if (photos.isEmpty() || !request.isAttachPhotos()) {
        CommonUtil.sendLocalEmailNotReport(context, getUriPDFList(), request, getModel().getCompanyFromLocal().getContacts());
        getView().hideLoading();
        getView().exitSelectionMode();
      } else {
        downloadPhoto(context, photos, request, getModel().getCompanyFromLocal().getContacts());
      }
    }
  }

  /**
   * Saves the order, then returns the server's copy together with the caller's position,
   * pressDoneButton and action so the view can match the result to its row. A failure only hides
   * loading.
   */
  public void requestUpdateCheckListWO(WorkOrderList workOrderList, boolean pressDoneButton, String action, int position) {
    getView().showLoading();
    addSubscription(getModel().updateWorkOrder(workOrderList)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(workOrder -> {
        getView().hideLoading();
        getView().onUpdateCheckListSuccess(workOrder, position, pressDoneButton, action);
      }, throwable -> {
        if (!isExpiredSession(throwable)) {
          getView().hideLoading();
        }
      }));
  }
}
