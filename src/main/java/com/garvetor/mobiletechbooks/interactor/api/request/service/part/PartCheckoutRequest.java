/*
 * Gson checkout body sending a "cart" array in which each entry pairs an offer token, written as
 * "offer_token", with a quantity.
 */
package com.garvetor.mobiletechbooks.interactor.api.request.service.part;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartCheckoutRequest {

    @Expose
    @SerializedName("cart") private List<Cart> cart;

    public PartCheckoutRequest(List<Cart> cart) {
        this.cart = cart;
    }

    /**
     * Static nested, so entries can be built without an enclosing request; quantity goes out as
     * given, with no range check.
     */
    public static class Cart {

        @Expose
        @SerializedName("offer_token") private String token;

        @Expose
        @SerializedName("quantity") private int quantity;

        public Cart(String token, int quantity) {
            this.token = token;
            this.quantity = quantity;
        }
    }
}
