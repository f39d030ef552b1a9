/*
 * Turns a User value from JSON into an object, whether it arrives as a full object or as a bare
 * id. It tries the Gson that GsonUtils builds for User and falls back to a User holding only the
 * raw value as its id.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.User;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;

public class UserDeserialize implements JsonDeserializer<User> {


    @Override
    public User deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        User user;
        try {
            user = GsonUtils.createGson(User.class).fromJson(json, User.class);
        } catch (Exception e) {
            user = new User();
            // Throws for an object or array input, so only primitive ids are recovered.
            user.set_id(json.getAsString());
        }

        return user;
    }
}
