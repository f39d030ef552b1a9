/*
 * Reads a paged part search result, where Gson fills a "data" object with a product count, a page
 * count, products and warnings. Only the products list has a getter. getData returns null when
 * "data" is absent, and getProducts returns null when "products" is absent.
 */
package com.garvetor.mobiletechbooks.interactor.api.response.service.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.model.services.parts.PartProduct;

import java.util.List;

public class PartSearchResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("count")
        @Expose
        private int count;
        @SerializedName("pages")
        @Expose
        private int pages;
        @SerializedName("products")
        @Expose
        private List<PartProduct> products;

        @SerializedName("warnings")
        @Expose
        private List<Object> warnings;

        public List<PartProduct> getProducts() {
            return products;
        }
    }
}
