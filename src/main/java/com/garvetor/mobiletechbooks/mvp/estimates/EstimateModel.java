/*
 * Wraps the API calls behind estimates as RxJava observables: fetching a page of estimates,
 * deleting a batch by id, and downloading one estimate's PDF into the cache. The presenter
 * subscribes to each observable. The class adds no fields of its own beyond the services and
 * preferences passed to its base class.
 */
package com.garvetor.mobiletechbooks.mvp.estimates;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.DeleteEstimateListRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.EstimateList;
import com.garvetor.mobiletechbooks.mvp.common.ESTWOIVModel;
import com.garvetor.mobiletechbooks.utils.RetrofitUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class EstimateModel extends ESTWOIVModel {

    @Inject
    public EstimateModel(ApiServices mApiServices, PreferManager mPreferManager) {
        super(mApiServices, mPreferManager);
    }

    public Observable<Uri> downloadEstimatePdf(@NonNull Context context, @NonNull EstimateList item, String langCode) {
        // The cache file name is the localized estimate prefix followed by the estimate number, so
        // downloads of the same estimate produce the same name.
        final String name = context.getString(R.string.estimate_hash_tag) + item.getNumber();
        return getApiServices().downloadEstimatePdf(item.get_id(), langCode)
                .flatMap(responseBody -> {
                    Uri fileUri;
                    // A failed save yields Uri.EMPTY instead of an error. The stream still emits
                    // one value, so the caller must check for EMPTY before using the uri.
                    if ((fileUri = RetrofitUtils.savePDFFileToCache(context, responseBody, name)) != null) {
                        return Observable.just(fileUri);
                    }
                    return Observable.just(Uri.EMPTY);
                });
    }

    public Observable<Boolean> deleteEstimateList(@NonNull List<String> deleteIds) {
        DeleteEstimateListRequest deleteEstimateListRequest = new DeleteEstimateListRequest();
        deleteEstimateListRequest.estimateIds = deleteIds;
        return getApiServices().deleteEstimate(deleteEstimateListRequest)
                .flatMap(response -> {
                    // An unsuccessful response becomes an error carrying the server's message,
                    // which reaches the subscriber's error path. Success emits a single true.
                    if (!response.success) {
                        throw new RuntimeException(response.getErr());
                    }
                    return Observable.just(true);
                });
    }

    public Observable<List<EstimateList>> getEstimateList(@NonNull SearchListRequest searchListRequest) {
        // The raw response goes through ResponseTransformer, built with the preference manager,
        // before the estimate list is unwrapped from it.
        return getApiServices().getEstimateList(searchListRequest)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap(estimateListResponse -> Observable.just(estimateListResponse.getEstimates()));
    }
}
