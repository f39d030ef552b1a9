/*
 * Turns a PayableUser value from JSON into an object, accepting either a full object or a bare id.
 * It first parses with the Gson that GsonUtils builds for PayableUser, and falls back to an
 * id-only object if that throws.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.payable.PayableUser;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;

public class PayableUserDeserialize implements JsonDeserializer<PayableUser> {


    @Override
    public PayableUser deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        PayableUser payableUser;
        try {
            payableUser = GsonUtils.createGson(PayableUser.class)
                    .fromJson(json, PayableUser.class);
        } catch (Exception e) {
            // Any exception above lands here; getAsString works for a string or number primitive,
            // but throws out of this method for an object or JSON null.
            payableUser = new PayableUser();
            payableUser.set_id(json.getAsString());
        }

        return payableUser;
    }
}
