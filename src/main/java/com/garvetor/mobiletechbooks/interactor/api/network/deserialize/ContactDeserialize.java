/*
 * Parses a client contact object; when that fails, the element is read as a plain string and
 * stored as the contact's email.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garvetor.mobiletechbooks.model.ClientContact;
import com.garvetor.mobiletechbooks.utils.GsonUtils;

import java.lang.reflect.Type;

public class ContactDeserialize implements JsonDeserializer<ClientContact> {
    @Override
    public ClientContact deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ClientContact clientContact;
        try {
            clientContact = GsonUtils.<ClientContact>createGson(ClientContact.class).fromJson(json, ClientContact.class);
        } catch (Exception e) {
            clientContact = new ClientContact();
            clientContact.setEmail(json.getAsString());
        }
        return clientContact;
    }
}
