/*
 * Request body that adds a typed filter object and a view string to the fields inherited from
 * BaseFilter. Each caller picks its own BaseFilterParam subtype as T.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.estimate;

import com.garvetor.mobiletechbooks.model.BaseFilter;
import com.garvetor.mobiletechbooks.model.filter.BaseFilterParam;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the POST api/v6/search/* calls: paging, sort, text, the screen's filter and an optional view.
 */
public class SearchListRequest<T extends BaseFilterParam> extends BaseFilter {
    /**
     * Typing the field by T lets every caller's filter class travel in the same request shape, and
     * getFilterParam() returns that type without a cast.
     */
    @Expose
    @SerializedName("filter")
    private T filterParam;

    @Expose
    @SerializedName("view")
    private String view;

    public T getFilterParam() {
        return filterParam;
    }

    public void setFilterParam(T filterParam) {
        this.filterParam = filterParam;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }
}
