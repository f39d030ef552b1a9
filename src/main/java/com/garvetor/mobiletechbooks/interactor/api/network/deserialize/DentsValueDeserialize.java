/*
 * Parses dent pricing, falling back to two loose shapes when direct parsing fails. A bare array
 * becomes the round list only. An object with "normal", "crease" and "deep" arrays fills round,
 * crease and deep respectively.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DefaultValue;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentsValue;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class DentsValueDeserialize implements JsonDeserializer<DentsValue> {

    @Override
    public DentsValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        DentsValue dentsValue;
        try {
            dentsValue = GsonUtils.<DentsValue>createGson(DentsValue.class).fromJson(json, DentsValue.class);
        } catch (Exception e) {
            dentsValue = new DentsValue();
            // The TypeToken keeps the List<DefaultValue> element type, which a plain class literal
            // would lose.
            Type type = new TypeToken<List<DefaultValue>>(){}.getType();
            if (json instanceof JsonArray) {
                dentsValue.setRound(new Gson().fromJson(json, type));
            } else {
                final JsonObject jsonObject = json.getAsJsonObject();
                // A missing key gives a null JsonArray, and Gson maps a null element to null, so
                // that list stays null.
                JsonArray jsonArray = jsonObject.getAsJsonArray("normal");
                dentsValue.setRound(new Gson().fromJson(jsonArray, type));
                jsonArray = jsonObject.getAsJsonArray("crease");
                dentsValue.setCrease(new Gson().fromJson(jsonArray, type));
                jsonArray = jsonObject.getAsJsonArray("deep");
                dentsValue.setDeep(new Gson().fromJson(jsonArray, type));
            }
        }
        return dentsValue;
    }
}
