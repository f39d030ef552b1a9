/*
 * Wraps the API calls behind the scheduling event screen in Observables that emit only the payload
 * of a successful response. Each method calls one ApiServices endpoint, then in flatMap throws a
 * RuntimeException carrying the server's error text when the response's success flag is false,
 * which reaches subscribers as onError; otherwise it emits the extracted object once. The two
 * create methods also copy the client from the request onto the returned record.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;

import javax.inject.Inject;

import rx.Observable;

public class SchedulingViewEventModel extends BaseModel {

  /**
   * Both dependencies are handed straight to BaseModel.
   */
  @Inject
  public SchedulingViewEventModel(ApiServices apiServices,
      PreferManager preferManager) {
    super(apiServices, preferManager);
  }

  /**
   * Emits the estimate the server created. The response detail is typed as BaseESTWOIVDetail and
   * cast to EstimateDetail, and the client object from the request is set on it, so callers get
   * back the same client they sent.
   */
  public Observable<EstimateDetail> createEstimate(@NonNull EstimateDetail estimateDetail) {
    return getApiServices().createEstimate(estimateDetail)
        .flatMap(estimateDetailResponseResponse -> {
          if (!estimateDetailResponseResponse.success) {
            throw new RuntimeException(estimateDetailResponseResponse.getErr());
          } else {
            BaseESTWOIVDetail baseESTWOIVDetail =
                estimateDetailResponseResponse.getData().getEstimateDetails();
            baseESTWOIVDetail.setClient(estimateDetail.getClient());
            return Observable.just((EstimateDetail) baseESTWOIVDetail);
          }
        });
  }

  public Observable<WorkOrderDetail> createWorkOrder(@NonNull WorkOrderDetail workOrderDetail) {
    return getApiServices().createWorkOrder(workOrderDetail).flatMap(createWorkOrderResponseResponse -> {
      if (!createWorkOrderResponseResponse.success) {
        throw new RuntimeException(createWorkOrderResponseResponse.getErr());
      } else {
        // Only the first work order in the response list is used; if the list is empty, get(0)
        // throws and the stream errors instead of emitting.
        BaseESTWOIVDetail baseESTWOIVDetail = createWorkOrderResponseResponse.getData().getWorkOrderDetails().get(0);
        baseESTWOIVDetail.setClient(workOrderDetail.getClient());
        return Observable.just((WorkOrderDetail) baseESTWOIVDetail);
      }
    });
  }

  public Observable<SchedulingEvent> updateEvent(@NonNull SchedulingEvent schedulingEvent) {
    // The id from get_id is passed alongside the whole event, and the event in the response data
    // is emitted as is.
    return getApiServices().updateEvent(schedulingEvent.get_id(), schedulingEvent).flatMap(response -> {
      if (!response.success) {
        throw new RuntimeException(response.getErr());
      } else {
        return Observable.just(response.getData());
      }
    });
  }

  public Observable<EstimateDetail> getEstimateDetail(@NonNull String estimateId) {
    return getApiServices().getEstimateDetail(estimateId).flatMap(response -> {
      if (!response.success) {
        throw new RuntimeException(response.getErr());
      } else {
        return Observable.just(response.getData().getEstimateDetail());
      }
    });
  }

  public Observable<WorkOrderDetail> getWorkOrderDetail(@NonNull String workOrderId) {
    return getApiServices().getWorkOrderDetail(workOrderId).flatMap(response -> {
      if (!response.success) {
        throw new RuntimeException(response.getErr());
      } else {
        return Observable.just(response.getData().getWorkOrderDetail());
      }
    });
  }

  /**
   * Overrides BaseModel's client lookup with the same success check as the other calls, emitting
   * the client from the response data.
   */
  @Override
  public Observable<Client> getClientDetail(@NonNull String clientId) {
    return getApiServices().getClientDetail(clientId).flatMap(response -> {
      if (!response.success) {
        throw new RuntimeException(response.getErr());
      } else {
        return Observable.just(response.getData().getClient());
      }
    });
  }
}
