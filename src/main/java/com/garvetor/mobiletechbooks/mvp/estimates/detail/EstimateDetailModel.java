/*
 * Wraps the estimate-related ApiServices calls in RxJava 1 Observables for the estimate detail
 * screen, emitting an EstimateDetail, an export history list, a PDF body or a Boolean. Most calls
 * go through ResponseTransformer with the PreferManager and then unwrap the payload with flatMap.
 * The export, delete and work-order calls instead check BaseResponse.success themselves and throw,
 * so a server refusal reaches the subscriber's onError. Create and update share
 * getEstimateRequestParam, which writes default pricing onto the caller's estimate and sends a
 * pruned clone. Vehicle and pricing preparation runs when a method is called, not when its
 * Observable is subscribed.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.DeleteEstimateListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.ExportRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.workorder.CreateWorkOrderRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.client.ClientResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.estimate.CreateEstimateResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.estimate.EstimateDetailResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.estimate.ExportHistoryResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.ExportHistory;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.mvp.common.ESTWOIVModel;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Declares no fields of its own; every call reaches the ApiServices and PreferManager held by
 * ESTWOIVModel through getApiServices and getPreferManager.
 */
public class EstimateDetailModel extends ESTWOIVModel {

    @Inject
    public EstimateDetailModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * Fetches the export history of one estimate id and emits the whole list from the response as
     * a single item.
     */
    public Observable<List<ExportHistory>> getExportHistory(@NonNull String id) {
        return getApiServices().getExportHistory(id)
                .compose(ResponseTransformer.<ExportHistoryResponse>create(getPreferManager()))
                .flatMap(new Func1<ExportHistoryResponse, Observable<List<ExportHistory>>>() {
                    @Override
                    public Observable<List<ExportHistory>> call(@NonNull ExportHistoryResponse dt) {
                        return Observable.just(dt.getExportHistoryList());
                    }
                });
    }

    /**
     * Passes exportRequest.getExportType() as its own argument as well as the request object.
     * Skips ResponseTransformer and emits true only when BaseResponse.success is set.
     */
    public Observable<Boolean> requestExportEstimate(@NonNull String _id, ExportRequest exportRequest) {
        return getApiServices().exportEstimate(_id, exportRequest.getExportType(), exportRequest)
                .flatMap(new Func1<BaseResponse, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(@NonNull BaseResponse dt) {
                        // A false success flag becomes a RuntimeException carrying getErr(), which
                        // RxJava delivers to onError instead of an item.
                        if (!dt.success) {
                            throw new RuntimeException(dt.getErr());
                        }
                        return Observable.just(true);
                    }
                });
    }

    /**
     * Sends one delete request per vehicle. concatMap runs them one after another, so results
     * arrive in request order. toList waits for all of them, and any single failure fails the whole call.
     */
    public Observable<EstimateDetail> requestDeleteVehicle(@NonNull String _idEstimate, @NonNull List<Vehicle> vehicleIds) {
        return Observable.from(vehicleIds)
                .concatMap(new Func1<Vehicle, Observable<EstimateDetail>>() {
                             @Override
                             public Observable<EstimateDetail> call(@NonNull Vehicle vehicle) {
                                 return getApiServices().deleteVehicleFromEstimate(_idEstimate, vehicle.get_id())
                                         .compose(ResponseTransformer.<EstimateDetailResponse>create(getPreferManager()))
                                         .flatMap(new Func1<EstimateDetailResponse, Observable<EstimateDetail>>() {
                                             @Override
                                             public Observable<EstimateDetail> call(@NonNull EstimateDetailResponse dt) {
                                                 return Observable.just(dt.getEstimateDetail());
                                             }
                                         });
                             }
                         }
                )
                .toList()
                .flatMap(new Func1<List<EstimateDetail>, Observable<EstimateDetail>>() {
                    @Override
                    public Observable<EstimateDetail> call(@NonNull List<EstimateDetail> dt) {
                        // the last deletion returns the most recent state of the estimate
                        int size = dt.size() - 1;
                        // size holds the last index. Three vehicles give size 2, so the third
                        // response is emitted. An empty vehicle list makes no request and gives
                        // -1, so a blank new EstimateDetail is emitted instead.
                        if (size > -1) {
                            return Observable.just(dt.get(size));
                        }
                        return Observable.just(new EstimateDetail());
                    }
                });
    }

    /**
     * Calls VehicleUtils.removePricingDontUse on the caller's vehicle immediately, before
     * subscription. It then posts that vehicle to the estimate and emits the estimate from the
     * response.
     */
    public Observable<EstimateDetail> addVehicletoEstimate(@NonNull String _id, @NonNull Vehicle vehicle) {
        VehicleUtils.removePricingDontUse(vehicle);
        return getApiServices().addVehicletoEstimate(_id, vehicle)
                .compose(ResponseTransformer.<EstimateDetailResponse>create(getPreferManager()))
                .flatMap(new Func1<EstimateDetailResponse, Observable<EstimateDetail>>() {
                    @Override
                    public Observable<EstimateDetail> call(@NonNull EstimateDetailResponse dt) {
                        return Observable.just(dt.getEstimateDetail());
                    }
                });
    }

    /**
     * Hands the downloaded body and the estimate number to RetrofitUtils.savePDFFileToCache and
     * returns the Uri it gives back; this runs synchronously on the calling thread.
     */
    public Uri savePDF(@NonNull Context context, ResponseBody dt, @NonNull String estiamteNumber) {
        return RetrofitUtils.savePDFFileToCache(context, dt, estiamteNumber);
    }

    public Observable<ResponseBody> downloadEstimatePdf(@NonNull String id, String langCode) {
        // "us" is matched case-insensitively and sent as null, so "US" and "us" both request with
        // no code. Any other value, including null, is passed through unchanged.
        String code = null;
        if ("us".equalsIgnoreCase(langCode)) {
            code = null;
        } else {
            code = langCode;
        }

        return getApiServices().downloadEstimatePdf(id, code);
    }

    /**
     * Unlike downloadEstimatePdf, the supplement and part downloads pass langCode through as
     * given, with no special case for "us".
     */
    public Observable<ResponseBody> downloadSupplementPdf(@NonNull String estimateId, String langCode) {
        return getApiServices().downloadSupplementPdf(estimateId,langCode);
    }
    public Observable<ResponseBody> downloadPartPdf(@NonNull String estimateId, String langCode) {
        return getApiServices().downloadPartPdf(estimateId,langCode);
    }

    /**
     * Deletes one estimate through the list-delete endpoint by wrapping id in a one-element list.
     */
    public Observable<Boolean> deleteEstimate(@NonNull final String id) {
        DeleteEstimateListRequest deleteEstimateListRequest = new DeleteEstimateListRequest(new ArrayList<String>() {{
            add(id);
        }});

        return getApiServices().deleteEstimate(deleteEstimateListRequest)
                .flatMap(new Func1<BaseResponse, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(@NonNull BaseResponse dt) {
                        // A refusal surfaces as a RuntimeException with getErr() as its message.
                        if (!dt.success) {
                            throw new RuntimeException(dt.getErr());
                        }
                        return Observable.just(true);
                    }
                });
    }

    /**
     * Asks the server to create a work order from the estimate id. A false success flag throws
     * with BaseResponse.message rather than getErr().
     */
    public Observable<Boolean> createWorkOrderFromEstimate(@NonNull String _id) {
        return getApiServices().createWorkOrderFromEstimate(new CreateWorkOrderRequest(_id))
                .flatMap(new Func1<BaseResponse, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(@NonNull BaseResponse dt) {
                        if (!dt.success) {
                            throw new RuntimeException(dt.message);
                        }
                        return Observable.just(true);
                    }
                });
    }

    /**
     * Sends the params map as given and emits the estimate from the response, without the vehicle
     * currency and client handling done by the EstimateDetail overload.
     */
    public Observable<EstimateDetail> updateEstimate(@NonNull HashMap<String, Object> params) {
        return getApiServices().updateEstimate(params)
                .compose(ResponseTransformer.<EstimateDetailResponse>create(getPreferManager()))
                .flatMap(new Func1<EstimateDetailResponse, Observable<EstimateDetail>>() {
                    @Override
                    public Observable<EstimateDetail> call(@NonNull EstimateDetailResponse dt) {
                        return Observable.just(dt.getEstimateDetail());
                    }
                });
    }

    /**
     * Builds the request with getEstimateRequestParam, so the caller's estimate has default
     * pricing set on it before anything is sent.
     */
    public Observable<EstimateDetail> updateEstimate(@NonNull EstimateDetail estimateDetail) {
        return getApiServices().updateEstimate(getEstimateRequestParam(estimateDetail))
                .compose(ResponseTransformer.<EstimateDetailResponse>create(getPreferManager()))
                .flatMap(new Func1<EstimateDetailResponse, Observable<EstimateDetail>>() {
                    @Override
                    public Observable<EstimateDetail> call(@NonNull EstimateDetailResponse dt) {
                        EstimateDetail updatedEstimate = dt.getEstimateDetail();

                        List<Vehicle> vehicles = updatedEstimate.getVehicles();

                        // Each returned vehicle takes the response estimate's currency before its
                        // remove/install hours are mapped. A null or empty vehicle list skips
                        // this.
                        if (vehicles != null && !vehicles.isEmpty()) {
                            for (Vehicle v : vehicles) {
                                v.setCurrency(updatedEstimate.getCurrency());
                                v.getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
                            }
                        }

                        // The client in the response is replaced by the client object from the
                        // caller's estimate, so the emitted estimate keeps the caller's client.
                        updatedEstimate.setClient(estimateDetail.getClient());
                        return Observable.just(updatedEstimate);

                    }
                });
    }

    /**
     * Sends the same prepared request body as updateEstimate. The reply is a
     * CreateEstimateResponse and is read through getEstimateDetails.
     */
    public Observable<EstimateDetail> createEstimate(@NonNull EstimateDetail estimateDetail) {
        return getApiServices().createEstimate(getEstimateRequestParam(estimateDetail))
                .compose(ResponseTransformer.<CreateEstimateResponse>create(getPreferManager()))
                .flatMap(new Func1<CreateEstimateResponse, Observable<EstimateDetail>>() {
                    @Override
                    public Observable<EstimateDetail> call(@NonNull CreateEstimateResponse dt) {
                        EstimateDetail estimateDetails = dt.getEstimateDetails();
                        // As in updateEstimate, each vehicle takes the created estimate's currency
                        // before its remove/install hours are mapped.
                        if (estimateDetails.getVehicles().size() > 0) {
                            for (Vehicle v : estimateDetails.getVehicles()) {
                                v.setCurrency(estimateDetails.getCurrency());
                                v.getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
                            }
                        }
                        estimateDetails.setClient(estimateDetail.getClient());
                        return Observable.just(estimateDetails);
                    }
                });
    }

    /**
     * Makes two requests in sequence: first the estimate, then the client whose id it holds, so
     * the estimate's client must be present. The emitted item is the first response, changed by
     * the second.
     */
    public Observable<EstimateDetail> getEstimateDetail(@NonNull String id) {
        return getApiServices().getEstimateDetail(id)
                .compose(ResponseTransformer.<EstimateDetailResponse>create(getPreferManager()))
                .flatMap(new Func1<EstimateDetailResponse, Observable<EstimateDetail>>() {
                    @Override
                    public Observable<EstimateDetail> call(@NonNull EstimateDetailResponse dt) {
                        return Observable.just(dt.getEstimateDetail());
                    }
                }).flatMap(new Func1<EstimateDetail, Observable<EstimateDetail>>() {
                    @Override
                    public Observable<EstimateDetail> call(@NonNull final EstimateDetail dt) {
                        return getApiServices().getClientDetail(dt.getClient().get_id())
                                .compose(ResponseTransformer.<ClientResponse>create(getPreferManager()))
                                .flatMap(new Func1<ClientResponse, Observable<EstimateDetail>>() {
                                    @Override
                                    public Observable<EstimateDetail> call(@NonNull ClientResponse dtClient) {
                                        Client client = dtClient.getClient();
                                        // The Pricing is built from the client and its secondary
                                        // tax every time. It is stored as PreferManager's default
                                        // pricing only when the client has pricing of its own.
                                        Pricing pricing = new Pricing(client, client.getSecondaryTax());
                                        if (client.getPricing() != null) {
                                            getPreferManager().setDefaultPricing(pricing);
                                        }
                                        // The estimate's client is replaced by an EstimateClient
                                        // built from the client just fetched.
                                        dt.setClient(new EstimateClient(dtClient.getClient()));
                                        List<Vehicle> vehicles = dt.getVehicles();
                                        if (vehicles != null && vehicles.size() > 0) {
                                            for (int i = 0; i < vehicles.size(); i++) {
                                                // TextUtils.isEmpty covers null too. A client with a
                                                // null or empty currency leaves each vehicle on the
                                                // estimate's own currency.
                                                Vehicle v = vehicles.get(i);

                                                // the client's currency wins over the estimate's own
                                                v.setCurrency(!TextUtils.isEmpty(dtClient.getClient().getCurrency()) ? dtClient.getClient().getCurrency():dt.getCurrency());
                                                v.getRemoveInstall().onMapRRHoursAfterLoadDataFromService();
                                            }
                                        }
                                        return Observable.just(dt);
                                    }
                                });
                    }
                });
    }

    /**
     * Runs two updates strictly in order: first the estimate params, then, only if that succeeds,
     * the vehicle under the estimate id and the vehicle's _id. The first response is discarded,
     * and the emitted estimate comes from the vehicle update.
     */
    public Observable<EstimateDetail> updateEstimateAndVehicle(@NonNull HashMap<String, Object> params, @NonNull String id, @NonNull Vehicle vehicle) {
        VehicleUtils.removePricingDontUse(vehicle);
        return getApiServices().updateEstimate(params)
                .compose(ResponseTransformer.<EstimateDetailResponse>create(getPreferManager()))
                .flatMap(new Func1<EstimateDetailResponse, Observable<EstimateDetail>>() {
                    @Override
                    public Observable<EstimateDetail> call(@NonNull EstimateDetailResponse dt) {
                        return getApiServices().updateVehicletoEstimate(id, vehicle.get_id(), vehicle)
                                .compose(ResponseTransformer.<EstimateDetailResponse>create(getPreferManager()))
                                .flatMap(new Func1<EstimateDetailResponse, Observable<EstimateDetail>>() {
                                    @Override
                                    public Observable<EstimateDetail> call(@NonNull EstimateDetailResponse dt) {
                                        return Observable.just(dt.getEstimateDetail());
                                    }
                                });
                    }
                });
    }

    /**
     * Prepares the body for create and update. It takes the default pricing, sets its flat rate to
     * the hail labor rate and stores that pricing on the caller's estimate. It then clones the
     * estimate and prunes the clone.
     */
    private EstimateDetail getEstimateRequestParam(EstimateDetail estimateDetail) {
        Pricing pricing = getDefaultPricing();
        pricing.setFlatRate(pricing.getHailPricing().getLaborRateHail());
        estimateDetail.setPricing(pricing);

        // Cloning after setPricing is what carries the pricing into the request. The order and
        // count changes below act on the clone's vehicles.
        EstimateDetail estimateDetailRequest = estimateDetail.cloneEstimate();


        // The check reads the caller's vehicle list, while the loop and the count read the
        // clone's. With no vehicles, neither setHasSupplement nor setNumberEstimated is called.
        if (estimateDetail.getVehicles().size() > 0) {
            List<Vehicle> vehicles = estimateDetailRequest.getVehicles();
            for (Vehicle v : estimateDetailRequest.getVehicles()) {
                VehicleUtils.removePricingDontUse(v);
                // drop empty part orders before sending
                for (int i = 0; i < v.getOrders().size(); i++) {
                    if (v.getOrders().get(i).isEmpty()) {
                        v.getOrders().remove(i);
                        // Stepping i back keeps the element that shifted into slot i from being
                        // skipped. For orders [empty, empty, X], index 0 is removed, rechecked and
                        // removed again, then X is kept.
                        i--;
                    }
                }
            }
            estimateDetailRequest.setHasSupplement();
            // NumberEstimated is set to the request's vehicle count, for example 3 for three
            // vehicles.
            estimateDetailRequest.setNumberEstimated(vehicles.size());
        }
        return estimateDetailRequest;
    }
}
