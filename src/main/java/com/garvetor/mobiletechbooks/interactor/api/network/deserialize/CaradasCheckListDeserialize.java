/*
 * Gson deserializer that never returns null. It accepts either a JSON array, keeping only its
 * first element, or a single object. An empty or null-yielding array, a null element, or any
 * exception during parsing all produce a fresh CaradasCheckList.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasCheckList;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class CaradasCheckListDeserialize implements JsonDeserializer<CaradasCheckList> {
    @Override
    public CaradasCheckList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        CaradasCheckList caradasCheckList = null;
        if (json != null) {
            try {
                if (json instanceof JsonArray) {
                    final String jsonContent = json.toString();
                    // The array is re-serialized to text so GsonUtils.toList can parse it. For
                    // example, [{...},{...}] keeps only the first parsed object.
                    final List<CaradasCheckList> caradasCheckListList = GsonUtils.toList(jsonContent, CaradasCheckList.class);
                    if (caradasCheckListList != null && !caradasCheckListList.isEmpty()) {
                        caradasCheckList = caradasCheckListList.get(0);
                    }
                } else {
                    // This uses the Gson that GsonUtils builds for this class rather than the
                    // passed context.
                    caradasCheckList = GsonUtils.<CaradasCheckList>createGson(CaradasCheckList.class).fromJson(json, CaradasCheckList.class);
                }
            } catch (Exception e) {
                caradasCheckList = new CaradasCheckList();
            }
        }
        if (caradasCheckList == null) {
            caradasCheckList = new CaradasCheckList();
        }
        return caradasCheckList;
    }
}
