/*
 * Parses a WorkOrderDetail with a fresh default Gson instead of the deserialization context.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;

import java.lang.reflect.Type;

public class WorkOrderDetailSerialize implements JsonDeserializer<WorkOrderDetail> {


    @Override
    public WorkOrderDetail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Going through the context for this same type would call this deserializer again; a plain
        // Gson also ignores any adapters registered alongside it.
        return new Gson().fromJson(json, WorkOrderDetail.class);
    }
}
