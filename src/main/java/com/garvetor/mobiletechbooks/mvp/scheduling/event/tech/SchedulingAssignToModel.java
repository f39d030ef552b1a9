/*
 * Wraps the API and the stored preferences used to fill the tech list: one paged search call plus
 * reads of the local company id and user name.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.tech;

import android.text.TextUtils;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.interactor.transformer.ResponseTransformer;
import com.garvetor.mobiletechbooks.model.AssignUser;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SchedulingAssignToModel extends BaseModel
{
    @Inject
    public SchedulingAssignToModel(ApiServices apiService, PreferManager preferManager)
    {
        super(apiService, preferManager);
    }

    /**
     * Requests 20 items from the given offset and sends an empty key as null; the response passes
     * through ResponseTransformer with the preference manager before its tech list is unwrapped.
     */
    public Observable<List<AssignUser>> getTechList(String key, int offset) {
        return getApiServices().getTechList(TextUtils.isEmpty(key) ? null : key, offset, 20)
                .compose(ResponseTransformer.create(getPreferManager()))
                .flatMap((response) -> Observable.just(response.getTechList()));
    }

    public String getCompanyId()
    {
        // Reads the id of the locally stored company, which the presenter's active-tech filter
        // uses.
        return getCompanyFromLocal().get_id();
    }

    public String getUserName() { return getPreferManager().getUserName(); }
}
