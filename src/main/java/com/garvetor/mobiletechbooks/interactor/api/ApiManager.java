/*
 * Wraps the Retrofit-generated ApiServices so callers get either a raw Observable or a
 * Subscription that reports through an ApiCallback. For callback-style calls, buildSubscription
 * runs the request on the IO scheduler and delivers results on the Android main thread. There,
 * CustomAction1 turns a BaseResponse into success or failure, and CustomAction1Throwable turns
 * exceptions into a RestError. Successful responses also store the session's company data and user
 * agreement flag in PreferManager. An HTTP 401 is not reported to the callback but is broadcast
 * locally as an expired session.
 */
package com.garvetor.mobiletechbooks.interactor.api;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiCallback;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.NetworkException;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.request.service.glass.GlassCertificateRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.comparePricing.GetComparePricingResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.comparePricing.GetNADAInfoResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.paint.PaintHourResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.MakeResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.ModelResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.vehicle.PaintVehicleResponse;
import com.garvetor.mobiletechbooks.interactor.event.EventManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.model.Session;
import com.garvetor.mobiletechbooks.utils.APIErrorUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ApiManager {
    private Context mContext;
    private ApiServices mApiServices;
    private PreferManager mPreferManager;
    private EventManager mEventManager;

    public ApiManager(Context context, Retrofit retrofit, PreferManager preferManager, EventManager eventManager) {
        this.mContext = context;
        // Retrofit builds the ApiServices implementation once here, and every request method below
        // goes through this instance.
        this.mApiServices = retrofit.create(ApiServices.class);
        this.mPreferManager = preferManager;
        this.mEventManager = eventManager;
    }

    /**
     * The request runs on Schedulers.io() and both handlers run on the main thread, so callbacks
     * may touch UI. The returned Subscription is the caller's handle for cancelling; unsubscribing
     * stops delivery to either handler.
     */
    private <T extends BaseResponse> Subscription buildSubscription(Context context, Observable<T> call, EventManager eventManager, boolean showLoading, ApiCallback<T> callback) {
        Action1<T> onNext = new CustomAction1<>(context, mPreferManager, callback);
        Action1<Throwable> onError = new CustomAction1Throwable(context, callback);
        return call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onNext, onError);
    }

    public Subscription getPaintHours(String make, String model, String year, ApiCallback<PaintHourResponse> callback) {
        mPreferManager.getToken();
        return buildSubscription(mContext, mApiServices.getPaintHour(make,model,year), mEventManager, false, callback);
    }

    /**
     * Returns the Observable unwrapped, so nothing is sent until the caller subscribes. None of
     * buildSubscription's threading, session storage or error mapping applies to it, and the same
     * holds for getMake below.
     */
    public Observable<ModelResponse> getModel(String year,String make){
        return mApiServices.getModel(year, make);
    }

    public Observable<MakeResponse> getMake(String year){
        return mApiServices.getMake(year);
    }
    
    public Subscription comparePricing(String token,String year,String make,String model, ApiCallback<GetComparePricingResponse> callback){
        // The service receives make, model and year in that order, which differs from this
        // method's parameter order.
        return buildSubscription(mContext, mApiServices.comparePricing(make, model, year), mEventManager, false, callback);
    }

    public Subscription getPaintVehicle(String token, String year, String make, String model, ApiCallback<PaintVehicleResponse> callback) {
        // Arguments go to getImageVehicle as year, make, model, matching this method's own order.
        return buildSubscription(mContext, mApiServices.getImageVehicle(year,make,model), mEventManager, false, callback);
    }

    public Subscription updateCertificate(String certificateId, GlassCertificateRequest request, ApiCallback<BaseResponse> callback) {
        return buildSubscription(mContext, mApiServices.updateCertificate(request), mEventManager, false, callback);
    }

    public Subscription getNADAInfo(String vin, ApiCallback<GetNADAInfoResponse> callback) {
        return buildSubscription(mContext, mApiServices.getNADAInfo(vin), mEventManager, false, callback);
    }

    //region Call Backs
    private static abstract class BaseCustomAction1<T> implements Action1<T> {
        private Context mContext;

        private BaseCustomAction1(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }
    }

    private static class CustomAction1Throwable extends BaseCustomAction1<Throwable> {
        private ApiCallback mCallback;

        private CustomAction1Throwable(Context context, ApiCallback callback) {
            super(context);
            this.mCallback = callback;
        }

        @Override
        public void call(Throwable throwable) {
            if (throwable != null) {
                throwable.printStackTrace();
                String message = APIErrorUtils.getConnectServerMessage(throwable);
                RestError restError = new RestError(message);
                if (throwable instanceof SocketTimeoutException) {
                    restError = new RestError(getContext().getString(R.string.oops),
                            getContext().getString(R.string.api_err_time_out), null);
                } else if (throwable instanceof NetworkException) {
                    restError = new RestError(getContext().getString(R.string.oops),
                            throwable.getMessage(), null);
                } else if (throwable instanceof ConnectException) {
                    restError = new RestError(getContext().getString(R.string.oops),
                            getContext().getString(R.string.api_err_connect_server), null);
                }

                // A 401 goes out as an "expire_session" local broadcast carrying the APIErrorUtils
                // message rather than the mapped RestError. The callback is not called, so a
                // screen waiting on failure() hears nothing in this case.
                if(throwable instanceof HttpException && (((HttpException) throwable).code() == 401)){
                    Intent intent = new Intent("expire_session");
                    intent.putExtra("expire_session_message", message);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                } else {

                    if (mCallback != null) {
                        mCallback.failure(restError);
                    }
                }
            }
        }
    }

    private static class CustomAction1<T extends BaseResponse> extends BaseCustomAction1<T> {
        private ApiCallback<T> mCallback;
        private PreferManager mPreferManager;

        private CustomAction1(Context context, PreferManager preferManager, ApiCallback<T> callback) {
            super(context);
            mCallback = callback;
            mPreferManager = preferManager;
        }

        @Override
        public void call(T t) {
            handleResponse(t);
        }

        /**
         * When success is true, session data is stored before success() runs, so the callback
         * already sees the updated preferences. When it is false, the result is a RestError with
         * code 0 and the server's message. A null response or a null callback throws
         * IllegalArgumentException instead of notifying anyone.
         */
        private void handleResponse(T data) {
            if (data != null && mCallback != null) {
                if (data.success) {
                    // getSession() is dereferenced without a check, so a successful response must
                    // carry a session.
                    Session session = data.getSession();
                    CompanyData company = session.getCompany();
                    if (mPreferManager != null && company != null) {
                        mPreferManager.setCompanyData(company);
                    }
                    if (session.getUser() != null) {
                        // Only reached when the session has a user; the stored agree-term flag is
                        // whatever getRevPartsAgreement returns.
                        mPreferManager.setUserAgreeTerm(session.getUser().getRevPartsAgreement());
                    }
                    mCallback.success(data);
                } else {
                    mCallback.failure(new RestError(0, data.message));
                }
            } else {
                throw new IllegalArgumentException("Opp! Something is error");
            }
        }
    }
    //endregion
}
