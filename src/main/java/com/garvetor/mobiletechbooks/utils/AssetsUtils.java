/*
 * Loads a JSON asset bundled with the app into an org.json object or array. Both methods read the
 * asset as UTF-8 text one character at a time through a buffered reader, parse the text, and
 * return null on a missing file or bad JSON. They close the stream on both the success path and
 * the error path.
 */
package com.garvetor.mobiletechbooks.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetsUtils {
    /**
     * The asset is decoded as UTF-8. A missing asset or invalid JSON returns
     * null after printing the stack trace.
     */
    public static JSONObject readJsonObjectFromFile(Context context, String fileName) {
        StringBuilder total = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            Reader rd = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

            int b;
            // read() returns -1 at end of stream. The BufferedReader keeps these single-character
            // reads from hitting the asset stream each time.
            while ((b = rd.read()) >= 0) {
                total.append((char) b);
            }
            inputStream.close();
            // Nulling the stream after closing it stops the finally block from closing it again.
            // That block then only cleans up when an exception left the stream open.
            inputStream = null;
            return new JSONObject(total.toString());
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Mirrors readJsonObjectFromFile but requires a top-level JSON array. A file whose root is an
     * object throws JSONException here, and the method returns null.
     */
    public static JSONArray readJsonArrayFromFile(Context context, String fileName) {
        StringBuilder total = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            Reader rd = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

            int b;
            while ((b = rd.read()) >= 0) {
                total.append((char) b);
            }
            inputStream.close();
            inputStream = null;
            return new JSONArray(total.toString());
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


}
