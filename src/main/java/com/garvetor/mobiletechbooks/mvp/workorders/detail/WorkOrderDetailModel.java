/*
 * Performs the work-order detail screen's network calls: load, create and update. Each response
 * passes through ResponseTransformer built with the preference manager before the work order is
 * taken out and adjusted. Create and update send the copy built by getWorkOrderRequestParam, then
 * copy the caller's client onto the returned order. Loading chains a client-detail request after
 * the work order arrives and emits only once both have succeeded.
 */
package com.garvetor.mobiletechbooks.mvp.workorders.detail;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.network.PrintApiService;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.services.parts.PartOrder;
import com.garvetor.mobiletechbooks.mvp.workorders.WorkOrderModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class WorkOrderDetailModel extends WorkOrderModel {
    @Inject
    public WorkOrderDetailModel(ApiServices apiService, PreferManager preferManager) {
        super(apiService, preferManager);
    }

    /**
     * Dagger runs this as method injection after construction; the factory's newInstance alone
     * never calls it, so the print API service is set only when the model is built through
     * injection.
     */
    @Inject
    void initialize(PrintApiService printApiService) {
        setPrintApiService(printApiService);
    }

    public Observable<WorkOrderDetail> updateWorkOrder(@NonNull WorkOrderDetail workOrderDetail) {
        return getApiServices()
                .updateWorkOrder(getWorkOrderRequestParam(workOrderDetail))
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(baseResponse -> {
                    WorkOrderDetail updatedWorkOrder = baseResponse.getWorkOrderDetail();
                    // The client is set before the check below, so the vehicle's currency follows
                    // the caller's client even when that currency is null or empty.
                    updatedWorkOrder.setClient(workOrderDetail.getClient());

                    if (updatedWorkOrder.getVehicle() != null && updatedWorkOrder.getClient() != null) {
                        updatedWorkOrder.getVehicle().setCurrency(updatedWorkOrder.getClient().getCurrency());
                    }

                    return Observable.just(updatedWorkOrder);
                });
    }

    public Observable<WorkOrderDetail> createWorkOrder(@NonNull WorkOrderDetail workOrderDetail) {
        return getApiServices()
                .createWorkOrder(getWorkOrderRequestParam(workOrderDetail))
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(baseResponse -> {
                    // Takes the first element of the returned list; an empty list makes this
                    // lambda throw, which the stream delivers as an error.
                    WorkOrderDetail createdWorkOrder = baseResponse.getWorkOrderDetails().get(0);
                    createdWorkOrder.setClient(workOrderDetail.getClient());
                    return Observable.just(createdWorkOrder);
                });
    }

    /**
     * The pricing and price-a-dent changes are made on the caller's object before cloning, so they
     * persist on it; only the part-order removal is limited to the clone.
     */
    protected WorkOrderDetail getWorkOrderRequestParam(WorkOrderDetail workOrderDetail) {
        Pricing defaultPricing = getDefaultPricing();

        // The flat rate sent is always the hail labor rate from the default pricing.
        defaultPricing.setFlatRate(defaultPricing.getHailPricing().getLaborRateHail());
        workOrderDetail.setPricing(defaultPricing);
        Vehicle vehicle = workOrderDetail.getVehicle();

        // A price-a-dent entry reporting no data is sent as null rather than as an empty object.
        if (vehicle != null && vehicle.getPriceADent() != null && !vehicle.getPriceADent().isHasData()) {
            vehicle.setPriceADent(null);
        }

        WorkOrderDetail detail = workOrderDetail.cloneWorkOrderDetail();

        // drop empty part orders from the copy sent to the server
        if (detail != null && detail.getVehicle() != null) {
            List<PartOrder> orders = detail.getVehicle().getOrders();

            // After a removal the next order shifts into index i, so i is stepped back to test it.
            // With [empty A, empty B, C]: i=0 removes A, i becomes -1 then 0 and removes B, then C
            // at 0 is kept.
            for (int i = 0; i < orders.size(); i++) {
                PartOrder partOrder = orders.get(i);

                if (partOrder.isEmpty()) {
                    orders.remove(i);
                    --i;
                }
            }
        }

        return detail;
    }

    public Observable<WorkOrderDetail> getWorkOrderDetail(@NonNull Context context,
                                                          @NonNull String workOrderId) {
        return getApiServices()
                .getWorkOrderDetail(workOrderId)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(baseResponse -> {
                    WorkOrderDetail workOrderDetail = baseResponse.getWorkOrderDetail();

                    // The second request needs the client id from the first response, which is why
                    // it is nested inside this flatMap.
                    return getApiServices().getClientDetail(workOrderDetail.getClient().get_id())
                            .compose(ResponseTransformer.create(getPreferManager()))
                            .flatMap(clientResponse -> {
                                Client client = clientResponse.getClient();
                                // The pricing is stored as the default only when the client has
                                // its own pricing; otherwise the earlier default stays.
                                Pricing pricing = new Pricing(client, client.getSecondaryTax());
                                if (client.getPricing() != null) {
                                    getPreferManager().setDefaultPricing(pricing);
                                }

                                // The work order's client is replaced by one built from the full
                                // client record, so later getClient calls see that record's data.
                                workOrderDetail.setClient(new EstimateClient(client));
                                updateVehicle(context, workOrderDetail.getVehicle());

                                // Unlike updateWorkOrder, the currency is copied only when the
                                // client's currency is non-empty.
                                if (workOrderDetail.getVehicle() != null && workOrderDetail.getClient() != null && !TextUtils.isEmpty(workOrderDetail.getClient().getCurrency()))
                                    workOrderDetail.getVehicle().setCurrency(workOrderDetail.getClient().getCurrency());

                                return Observable.just(workOrderDetail);
                            });
                });

    }
}
