/*
 * Parses an estimate client, with a manual fallback that reads only the name and a nested id. For
 * example, {"name":"A","_id":{"_id":"x"}} yields name "A" and id "x". Each key is set only if
 * present.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;

public class EstimateClientDeserialize implements JsonDeserializer<EstimateClient> {

    @Override
    public EstimateClient deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        EstimateClient client;
        try {
            client = GsonUtils.<EstimateClient>createGson(EstimateClient.class).fromJson(json, EstimateClient.class);
        } catch (Exception e) {
            // The fallback requires an object; the nested "_id" must also be an object for its
            // inner "_id" to be read.
            final JsonObject jsonObject = json.getAsJsonObject();
            client = new EstimateClient();
            if(jsonObject.has("name")) {
                client.setName(jsonObject.get("name").getAsString());
            }
            if (jsonObject.has("_id")) {
                final JsonObject object = jsonObject.getAsJsonObject("_id");
                if (object.has("_id")) {
                    client.set_id(object.get("_id").getAsString());
                }
            }
        }
        return client;
    }
}
