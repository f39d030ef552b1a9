/*
 * Parses the hail-damage detail response. If parsing fails, it returns a successful response with
 * data 0.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.interactor.api.response.hailmatrix.GetHailDamagedDetailResponse;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;

public class GetHailDamagedDetailResponseDeserialize implements JsonDeserializer<GetHailDamagedDetailResponse> {
    @Override
    public GetHailDamagedDetailResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        GetHailDamagedDetailResponse qty;
        try {
            qty = GsonUtils.<GetHailDamagedDetailResponse>createGson(GetHailDamagedDetailResponse.class).fromJson(json, GetHailDamagedDetailResponse.class);
        } catch (Exception e) {
            qty = new GetHailDamagedDetailResponse();
            // The failure path reports success with zero data, so callers cannot tell a parse
            // error from a real zero.
            qty.success = true;
            qty.data = 0d;
        }
        return qty;
    }
}
