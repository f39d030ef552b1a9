/*
 * Extends the view-event model with the requests the create/edit screen adds, and reads the
 * vehicle make/model list from the app's assets. The server requests return Observables that turn
 * a response with success false into a RuntimeException carrying the server's error text, so
 * callers receive every failure through onError. A caller can keep the parsed make/model map on
 * the model with setMapMakeModel and read it back later.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.scheduling.SchedulingEvent;
import com.garvetor.mobiletechbooks.mvp.scheduling.event.viewevent.SchedulingViewEventModel;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Model of the create/edit event screen: the view-event requests plus adding and deleting an
 * event, and the make/model list the vehicle picker offers.
 */
public class SchedulingEventModel extends SchedulingViewEventModel {
    /**
     * Null until setMapMakeModel is first called; the getter returns the map as stored, not a
     * copy.
     */
    private Map<String, Map<String, String>> mMapMakeModel;

    @Inject
    public SchedulingEventModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }

    /**
     * Emits the created event taken from the response data; an unsuccessful response ends the
     * stream with the server's error instead.
     */
    public Observable<SchedulingEvent> addEvent(@NonNull SchedulingEvent event) {
        return getApiServices().addEvent(event).flatMap(response -> {
            if (!response.success) {
                throw new RuntimeException(response.getErr());
            }
            return Observable.just(response.getData());
        });
    }

    /**
     * Emits the whole response on success, so the caller gets a confirmation but no event data.
     */
    public Observable<BaseResponse> deleteEvent(@NonNull String eventId) {
        return getApiServices().deleteEvent(eventId).flatMap(response -> {
            if (!response.success) {
                throw new RuntimeException(response.getErr());
            }
            return Observable.just(response);
        });
    }

    /**
     * The makes and their models from the app's asset for the company's language ("us", else
     * the UK list): the make-feature entry keeps each make's JSON text, the others their string
     * values.
     */
    public Observable<Map<String, Map<String, String>>> getMakeModelLocal(@NonNull Context context) {
        // fromCallable defers the asset read and the parsing until subscription and runs them on
        // the subscriber's scheduler; an IOException or JSONException from them reaches onError.
        return Observable.fromCallable(() -> {
            // A missing company or a null language falls back to the UK file.
            String language = getCompanyFromLocal() == null ? null : getCompanyFromLocal().getLanguage();
            InputStream inputStream = context.getAssets().open(
                    "us".equalsIgnoreCase(language) ? "make_model_us.json" : "make_model_uk.json");
            JSONObject parent = new JSONObject(CommonUtil.convertStreamToString(inputStream).trim());
            String featureMake = context.getString(R.string.make_feature);
            Map<String, Map<String, String>> data = new HashMap<>();
            Iterator<String> keys = parent.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = parent.get(key);
                // Top-level values that are not objects are skipped, so their keys never appear in
                // the result.
                if (!(value instanceof JSONObject)) continue;
                JSONObject inner = (JSONObject) value;
                Map<String, String> innerMap = new HashMap<>();
                Iterator<String> innerKeys = inner.keys();
                while (innerKeys.hasNext()) {
                    String innerKey = innerKeys.next();
                    Object innerValue = inner.get(innerKey);
                    // Under the make-feature key only nested objects are kept, stored as JSON
                    // text; under every other key only string values are kept. For
                    // {"A":{"x":"y","n":5}}, a non-feature key A yields {x=y} and drops n.
                    if (featureMake.equals(key) ? innerValue instanceof JSONObject : innerValue instanceof String) {
                        innerMap.put(innerKey, inner.getString(innerKey));
                    }
                }
                data.put(key, innerMap);
            }
            return data;
        });
    }

    public Map<String, Map<String, String>> getMapMakeModel() {
        return mMapMakeModel;
    }

    public void setMapMakeModel(Map<String, Map<String, String>> mapMakeModel) {
        mMapMakeModel = mapMakeModel;
    }
}
