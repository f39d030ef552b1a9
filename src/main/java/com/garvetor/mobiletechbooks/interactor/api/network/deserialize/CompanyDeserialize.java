/*
 * Parses a company object normally, and if that fails, treats the element as a bare id string.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.CompanyData;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;

public class CompanyDeserialize implements JsonDeserializer<CompanyData> {

    @Override
    public CompanyData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        CompanyData data;
        try {
            data = GsonUtils.<CompanyData>createGson(CompanyData.class).fromJson(json, CompanyData.class);
        } catch (Exception e) {
            data = new CompanyData();
            // For example, a plain "abc" where an object was expected yields a CompanyData whose
            // id is "abc" and whose other fields keep their defaults.
            data.set_id(json.getAsString());
        }
        return data;
    }
}
