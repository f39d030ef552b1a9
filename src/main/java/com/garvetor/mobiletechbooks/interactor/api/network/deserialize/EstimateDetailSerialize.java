/*
 * Deserializes EstimateDetail with a fresh default Gson.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.EstimateDetail;

import java.lang.reflect.Type;

public class EstimateDetailSerialize implements JsonDeserializer<EstimateDetail> {
    @Override
    public EstimateDetail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The default Gson has no adapters registered, so this does not re-enter this
        // deserializer, and nested fields use plain reflection.
        return new Gson().fromJson(json, EstimateDetail.class);
    }
}
