/*
 * Parses a work-order assignment. It first tries the Gson that GsonUtils builds for
 * WorkOrderAssignTo. If that throws, it builds the assignment by hand from the "_id" and "session"
 * keys, treating "session" as a plain user id.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.WorkOrderAssignTo;
import com.garvetor.mobiletechbooks.model.WorkOrderUserAssignTo;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;

public class WorkOrderAssignToDeserialize implements JsonDeserializer<WorkOrderAssignTo> {


    @Override
    public WorkOrderAssignTo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        WorkOrderAssignTo workOrderAssignTo;
        try {
            workOrderAssignTo = GsonUtils.createGson(WorkOrderAssignTo.class)
                    .fromJson(json, WorkOrderAssignTo.class);
        } catch (Exception e) {
            // The fallback requires an object; any other element makes getAsJsonObject throw
            // IllegalStateException out of this method.
            JsonObject jsonObject = json.getAsJsonObject();
            workOrderAssignTo = new WorkOrderAssignTo();

            if(jsonObject.has("_id")) {
                workOrderAssignTo.set_id(jsonObject.get("_id").getAsString());
            }

            // Here "session" is a string, not a nested user, so it is wrapped in a
            // WorkOrderUserAssignTo that carries only the id; absent keys leave their fields
            // unset.
            if(jsonObject.has("session")) {
                WorkOrderUserAssignTo workOrderUserAssignTo = new WorkOrderUserAssignTo();
                workOrderUserAssignTo.set_id(jsonObject.get("session").getAsString());
                workOrderAssignTo.setUser(workOrderUserAssignTo);
            }
        }

        return workOrderAssignTo;
    }
}
