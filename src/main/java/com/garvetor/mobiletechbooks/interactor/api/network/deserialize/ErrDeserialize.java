/*
 * Parses an error object; if that fails, the element's string form becomes the message, so "bad
 * input" yields an Err whose message is "bad input".
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.Err;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;

public class ErrDeserialize implements JsonDeserializer<Err> {

    @Override
    public Err deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Err err;
        try {
            err = GsonUtils.<Err>createGson(Err.class).fromJson(json, Err.class);
        } catch (Exception e) {
            err = new Err();
            err.message = json.getAsString();
        }
        return err;
    }
}
