/*
 * Turns an assigned-user value from JSON into an object, whether it arrives as a full object or as
 * a bare id. It tries the Gson that GsonUtils builds for WorkOrderUserAssignTo and falls back to
 * an instance holding only the raw value as its id.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.WorkOrderUserAssignTo;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;

public class WorkOrderUserAssignToDeserialize implements JsonDeserializer<WorkOrderUserAssignTo> {


    @Override
    public WorkOrderUserAssignTo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        WorkOrderUserAssignTo user;
        try {
            user = GsonUtils.createGson(WorkOrderUserAssignTo.class)
                    .fromJson(json, WorkOrderUserAssignTo.class);
        } catch (Exception e) {
            user = new WorkOrderUserAssignTo();
            // Only a primitive id can be read here; an object or JSON null makes getAsString
            // throw.
            user.set_id(json.getAsString());
        }

        return user;
    }
}
