/*
 * Model for the Stripe screen; it only passes the injected API services and preferences to
 * BaseModel.
 */
package com.garvetor.mobiletechbooks.stripe;

import com.garvetor.mobiletechbooks.base.BaseModel;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiServices;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import javax.inject.Inject;

public class StripeModel extends BaseModel {

    @Inject
    public StripeModel(ApiServices apiServices, PreferManager preferManager) {
        super(apiServices, preferManager);
    }
}
