/*
 * Builds a HailMatrix field by field from a JSON object, setting each property only when its key
 * is present. Absent keys leave the constructor defaults. Nested supplement and oversized objects
 * use GsonUtils parsers, and the addOns and notes arrays are re-serialized and parsed as lists.
 * The element must be an object; getAsJsonObject throws otherwise, and nothing here catches that.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.Supplement;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrixAddOn;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;

public class HailMatrixDeserialize implements JsonDeserializer<HailMatrix> {
    @Override
    public HailMatrix deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        HailMatrix hailMatrix = new HailMatrix();
        final JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.has("_id")) {
            hailMatrix.set_id(jsonObject.get("_id").getAsString());
        }
        if (jsonObject.has("damageType")) {
            hailMatrix.setDamageType(jsonObject.get("damageType").getAsString());
        }
        if (jsonObject.has("amount")) {
            hailMatrix.setAmount(jsonObject.get("amount").getAsDouble());
        }
        if (jsonObject.has("dentsAmount")) {
            hailMatrix.setDentsAmount(jsonObject.get("dentsAmount").getAsDouble());
        }
        if (jsonObject.has("rate")) {
            hailMatrix.setRate(jsonObject.get("rate").getAsDouble());
        }
        if (jsonObject.has("hours")) {
            hailMatrix.setHours(jsonObject.get("hours").getAsDouble());
        }
        if (jsonObject.has("name")) {
            hailMatrix.setName(jsonObject.get("name").getAsString());
        }
        if (jsonObject.has("supplement")) {
            hailMatrix.setSupplement(GsonUtils.<Supplement>createGson(Supplement.class).fromJson(jsonObject.get("supplement"), Supplement.class));
        }
        if (jsonObject.has("oversized")) {
            hailMatrix.setOverSized(GsonUtils.<HailMatrixAddOn>createGson(HailMatrixAddOn.class).fromJson(jsonObject.get("oversized"), HailMatrixAddOn.class));
        }
        if (jsonObject.has("addOns")) {
            JsonArray array = jsonObject.getAsJsonArray("addOns");
            hailMatrix.setAddOns(GsonUtils.toList(array.toString(), HailMatrixAddOn.class));
        }
        if (jsonObject.has("notes")) {
            JsonArray array = jsonObject.getAsJsonArray("notes");
            hailMatrix.setNotes(GsonUtils.toList(array.toString(), Note.class));
        }
        if (jsonObject.has("dents")) {
            int dents;
            // "dents" is read as text and parsed as an integer, so "7" gives 7, while "7.5" or
            // "abc" fails Integer.valueOf and gives 0.
            String string = jsonObject.get("dents").getAsString();
            try {
                dents = Integer.valueOf(string);
            } catch (NumberFormatException e) {
                dents = 0;
            }
            hailMatrix.setDents(dents);
        }
        if (jsonObject.has("quantity")) {
            // quantity is kept as a string with no numeric parsing.
            hailMatrix.setQuantity(jsonObject.get("quantity").getAsString());
        }
        if (jsonObject.has("size")) {
            String size = jsonObject.get("size").getAsString();
            int sizeNumber;
            try {
                // size follows the same rule as dents: a non-integer string such as "12.5" becomes
                // 0.
                sizeNumber = Integer.valueOf(size);
            } catch (NumberFormatException ignore) {
                sizeNumber = 0;
            }
            hailMatrix.setSize(sizeNumber);
        }
        return hailMatrix;
    }
}
