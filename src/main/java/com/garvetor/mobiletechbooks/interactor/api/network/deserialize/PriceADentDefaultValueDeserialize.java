/*
 * Parses a price-a-dent default value whose "dent.dents" entry comes in one of two shapes. If it
 * is an array, the whole document is parsed by the Gson that GsonUtils builds for
 * PriceADentDefaultValue. If it is an object, a DentDefaultValue is filled field by field, and the
 * three lists inside "dents" go into the tactical-dent dents value. Any other shape, including a
 * missing "dents", returns a new PriceADentDefaultValue with nothing set.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.garvetor.mobiletechbooks.model.addons.DentAddon;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DefaultValue;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentDefaultValue;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADentDefaultValue;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class PriceADentDefaultValueDeserialize implements JsonDeserializer<PriceADentDefaultValue> {

    @Override
    public PriceADentDefaultValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // "dent" must be present as an object: if it is missing, this yields null and the next
        // line throws NullPointerException.
        JsonObject dentDefaultValueObj = json.getAsJsonObject().getAsJsonObject("dent");
        JsonElement dentsOject = dentDefaultValueObj.get("dents");

        PriceADentDefaultValue priceADentDefaultValue = new PriceADentDefaultValue();
        // instanceof is false for null, so a missing "dents" skips both branches.
        if (dentsOject instanceof JsonArray) {
            priceADentDefaultValue = GsonUtils.createGson(PriceADentDefaultValue.class)
                    .fromJson(json, PriceADentDefaultValue.class);
        } else if (dentsOject instanceof JsonObject) {

            // Must come before the getDentDefaultValue() calls below, which write into this
            // object.
            priceADentDefaultValue.setDentDefaultValue(new DentDefaultValue());

            Type defaultValueListType = new TypeToken<List<DefaultValue>>() {
            }.getType();

            Type dentAddonsType = new TypeToken<List<DentAddon>>() {
            }.getType();

            final JsonArray addonsJsonArray = dentDefaultValueObj.getAsJsonArray("addons");
            // Gson returns null for a null element, so a missing "addons" array leaves the list
            // null rather than empty.
            List<DentAddon> lstAddons = new Gson().fromJson(addonsJsonArray, dentAddonsType);
            priceADentDefaultValue.getDentDefaultValue().setAddons(lstAddons);


            final JsonArray secondAddonJsonArray = dentDefaultValueObj.getAsJsonArray("secondAddon");
            List<DentAddon> secondAddon = new Gson().fromJson(secondAddonJsonArray, dentAddonsType);
            priceADentDefaultValue.getDentDefaultValue().setSecondAddon(secondAddon);


            final JsonPrimitive smallDingJsonPrimitive = dentDefaultValueObj.getAsJsonPrimitive("smallDing");
            // A missing key falls back to 0, or to null for "name" below, and does not throw.
            double smallDingValue = smallDingJsonPrimitive == null ? 0 : smallDingJsonPrimitive.getAsDouble();
            priceADentDefaultValue.getDentDefaultValue().setSmallDing(smallDingValue);

            final JsonPrimitive nameJsonPrimitive = dentDefaultValueObj.getAsJsonPrimitive("name");
            String nameValue = nameJsonPrimitive == null ? null : nameJsonPrimitive.getAsString();
            priceADentDefaultValue.getDentDefaultValue().setName(nameValue);


            final JsonPrimitive measurementJsonPrimitive = dentDefaultValueObj.getAsJsonPrimitive("measurement");
            int measurementValue = measurementJsonPrimitive == null ? 0 : measurementJsonPrimitive.getAsInt();
            priceADentDefaultValue.getDentDefaultValue().setMeasurement(measurementValue);


            // The cast cannot fail because this branch is only entered when dents is a JsonObject.
            JsonObject dentDentsObj = (JsonObject) dentsOject;
            // The "normal" array is stored as the round list; "crease" and "deep" keep their own
            // names.
            final JsonArray roundJsonArray = dentDentsObj.getAsJsonArray("normal");
            List<DefaultValue> lstRound = new Gson().fromJson(roundJsonArray, defaultValueListType);
            priceADentDefaultValue.getDentDefaultValue().getTacticalDentDentsValue().setRound(lstRound);

            final JsonArray creaseJsonArray = dentDentsObj.getAsJsonArray("crease");
            List<DefaultValue> lstCrease = new Gson().fromJson(creaseJsonArray, defaultValueListType);
            priceADentDefaultValue.getDentDefaultValue().getTacticalDentDentsValue().setCrease(lstCrease);


            final JsonArray deepJsonArray = dentDentsObj.getAsJsonArray("deep");
            List<DefaultValue> lstDeep = new Gson().fromJson(deepJsonArray, defaultValueListType);
            priceADentDefaultValue.getDentDefaultValue().getTacticalDentDentsValue().setDeep(lstDeep);
        }

        return priceADentDefaultValue;
    }
}
