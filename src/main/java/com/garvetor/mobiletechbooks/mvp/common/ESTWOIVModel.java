/*
 * Abstract model that adds shared data access to BaseModel. Company rules and currency come from
 * the locally stored company, and the vehicle is read and saved through PreferManager. Two network
 * calls are wrapped as Rx observables. sendEmailEstimate turns an unsuccessful response into an
 * error, and downloadImage saves the downloaded body to cache and emits its Uri.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.rules.Rules;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import rx.Observable;

public abstract class ESTWOIVModel extends BaseModel {
    public ESTWOIVModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    //------------------------------------ General ------------------------------------
    //get Rules with config 'Limit Vehicle Rule'
    public int getLimitedVehicle() {
        // getCompanyFromLocal is dereferenced directly, so a stored company must exist; the rules
        // inside it may be null.
        Rules rules = getCompanyFromLocal().getRules();

        // The limit applies only when the vehicle rule exists and is active. Any missing piece or
        // an inactive rule gives Rules.NO_LIMITED.
        if(rules != null && rules.getVehicleRule() != null && rules.getVehicleRule().isActive()) {
            return rules.getVehicleRule().getLimitVehicle();
        }

        return Rules.NO_LIMITED;
    }

    //Get currency company belong to.
    public String getDefaultCurrencyUnit() {
        return getCompanyFromLocal().getCurrency();
    }

    public void updateVehicle(@NonNull Context context, Vehicle vehicle) {
        getPreferManager().updateVehicle(context, vehicle);
    }

    public Vehicle getVehicleFromLocal() {
        return getPreferManager().getVehicleFromLocal();
    }

    public Observable<Boolean> sendEmailEstimate(@NonNull SendEmailRequest request, String langCode) {
        // A response with success false is thrown inside flatMap. RxJava delivers it to
        // subscribers as onError carrying the server's error text, so callers see either true or
        // an error.
        return getApiServices().sendEmailEstimate(request, langCode).flatMap(baseResponse -> {
            if (baseResponse.success) {
                return Observable.just(true);
            } else {
                throw new RuntimeException(baseResponse.getErr());
            }
        });
    }

    public Observable<Uri> downloadImage(@NonNull Context context,
                                         @NonNull String url,
                                         @NonNull String imgName,
                                         boolean appendNumber,
                                         int position,
                                         String folderName) {
        // The body is written to cache inside flatMap, on whichever scheduler the download emits.
        // Callers get Uri.EMPTY instead of null when saving yields no Uri.
        return getApiServices().downloadImage(url).flatMap(body -> {
            return Observable.just(
                    RetrofitUtils.saveImageToCache(
                            context,
                            body,
                            imgName,
                            appendNumber,
                            position,
                            folderName))
                    .map(uri -> uri != null ? uri : Uri.EMPTY);
        });
    }

}
