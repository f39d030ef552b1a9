/*
 * Gson adapter for java.util.Date. serialize() writes the first pattern, and deserialize() reads
 * JSON numbers as epoch milliseconds, otherwise returning the first pattern that parses the
 * trimmed text. format() builds a new formatter per call, so none is shared between threads.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates travel as ISO 8601 text in UTC ("2020-01-31T13:45:00.000Z"). Reading also takes an
 * offset instead of "Z", no milliseconds, a bare day ("2020-01-31") and epoch milliseconds; an
 * empty string or unreadable text gives null.
 */
public class DateSerializeAndDeserialize implements JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * The most specific forms come first: parse() need not consume the whole string, so
     * "yyyy-MM-dd" placed earlier would accept a full timestamp and drop its time.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
    };

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) return JsonNull.INSTANCE;
        return new JsonPrimitive(format(PATTERNS[0]).format(src).replace("+00:00", "Z"));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull() || !json.isJsonPrimitive()) return null;
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isNumber()) return new Date(value.getAsLong());
        String text = value.getAsString().trim();
        for (String pattern : PATTERNS) {
            try {
                // Example: "2020-01-31T13:45:00+02:00" fails the first pattern at the missing '.',
                // then matches the second and yields 11:45 UTC.
                return format(pattern).parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Patterns without a zone are read as UTC, so "2020-01-31" becomes midnight UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Strict parsing makes "2020-02-30" fail every pattern and return null rather than roll
        // over to March 1.
        format.setLenient(false);
        return format;
    }
}
