/*
 * Parses a work-order creator object. When that fails, it falls back to using the raw element as
 * both id and name.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.WorkOrderCreatedBy;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;

public class CreateByDeserialize implements JsonDeserializer<WorkOrderCreatedBy> {

    @Override
    public WorkOrderCreatedBy deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        WorkOrderCreatedBy createBy;
        try {
            createBy = GsonUtils.<WorkOrderCreatedBy>createGson(WorkOrderCreatedBy.class).fromJson(json, WorkOrderCreatedBy.class);
        } catch (Exception e) {
            createBy = new WorkOrderCreatedBy();
            // The id is read from the element's string form before the primitive check below.
            createBy.set_id(json.getAsString());
            // A primitive such as "Jo" becomes both id and name "Jo". Any other shape that reaches
            // this point gets an empty name.
            if(json.isJsonPrimitive()) {
                createBy.setName(json.getAsString());
            } else {
                createBy.setName("");
            }
        }
        return createBy;
    }
}
