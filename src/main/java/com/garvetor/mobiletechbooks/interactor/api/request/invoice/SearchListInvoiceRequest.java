/*
 * Builds a paged, sorted, text-searched invoice query from the app-wide MtbStorage singleton.
 * setSearchListInvoiceRequest must run after the storage selections are filled in. It copies skip,
 * sort and search text into the BaseFilter fields, then builds a fresh InvoiceFilterParam from the
 * stored choices.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.model.BaseFilter;
import com.garvetor.mobiletechbooks.model.filter.InvoiceFilterParam;
import com.garvetor.mobiletechbooks.utils.MtbStorage;

public class SearchListInvoiceRequest extends BaseFilter {
    @Expose
    @SerializedName("filter")
    private InvoiceFilterParam filter;

    public SearchListInvoiceRequest() {
    }

    public void setSearchListInvoiceRequest(int skip, Boolean status) {
        setSkip(skip);
        setSort(MtbStorage.getInstance().textSort);
        setText(MtbStorage.getInstance().textClient);
        InvoiceFilterParam mFilter = new InvoiceFilterParam();

        // Each list is applied only when its matching "all" flag is off. Choosing all therefore
        // leaves that criterion unset on the new filter.
        if (!MtbStorage.getInstance().isCheckAllClient) {
            mFilter.setClients(MtbStorage.getInstance().getArrClient());
        }
        if (!MtbStorage.getInstance().isCheckALLTech) {
            mFilter.setTechs(MtbStorage.getInstance().getArrTech());
        }
        // Currency also needs a non-empty list: if the all-currency flag is off but no currency is
        // chosen, currency stays unset rather than becoming an empty list.
        if (!(MtbStorage.getInstance().isCheckAllCurrency) && (!MtbStorage.getInstance().getArrCurrency().isEmpty()))
            mFilter.setCurrency(MtbStorage.getInstance().getArrCurrency());
        if (!MtbStorage.getInstance().isCheckAllPayment) {
            mFilter.setPayment(MtbStorage.getInstance().getArrPayment());
        }
        // status is passed through as given, including null, and the finished filter replaces any
        // filter set earlier.
        mFilter.setStatus(status);
        setFilter(mFilter);
    }

    public InvoiceFilterParam getFilter() {
        return filter;
    }

    public void setFilter(InvoiceFilterParam filter) {
        this.filter = filter;
    }
}
