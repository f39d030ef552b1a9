/*
 * Turns request failures into text for the user. A numeric code maps to a string resource, and a
 * Throwable from a Retrofit call maps either to a fixed text for connection failures or to a
 * message parsed from the HTTP error body. getConnectServerMessage is the entry point for
 * exceptions and hands body parsing to the private overload.
 */
package com.garvetor.mobiletechbooks.utils;

import android.content.Context;
import android.text.TextUtils;

import com.garvetor.mobiletechbooks.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class APIErrorUtils {

    /**
     * Codes -1, -2 and -4 each map to one string resource. Any other code, or a null context,
     * yields an empty string, so callers must treat "" as no message.
     */
    public static String getErrorMessageFromHttp(Context context, int errorCode) {
        if (context == null) return "";
        switch (errorCode) {
            case -1:
                return context.getString(R.string.api_err_no_network);

            case -2:
                return context.getString(R.string.api_err_time_out);
            case -4:
                return context.getString(R.string.sorry_something_when_wrong);
            default:
                return "";
        }
    }

    /**
     * Reads the body as JSON and prefers "message", then "err" when "message" is empty. For
     * {"err":"Bad VIN"}, optString("message") gives "" and the result is "Bad VIN". The default
     * text survives only when the body is null or unreadable. A parsed body with neither key
     * yields "". The body can be read only once, since string() consumes it.
     */
    private static String getErrorMessageFromHttp(ResponseBody responseBody) {
        String message = "Sorry, something went wrong";
        if (responseBody != null) {
            try {
                JSONObject jObjError = new JSONObject(responseBody.string());
                message = jObjError.optString("message");
                if ((TextUtils.isEmpty(message) && jObjError.has("err"))) {
                    message = jObjError.optString("err");
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        return message;
    }

    public static String getConnectServerMessage(Throwable throwable) {
        String errorMessage = throwable.getMessage();

        // Timeouts, refused connections and unresolved hosts all share the fixed text. Any other
        // non-HTTP throwable keeps its own getMessage().
        if (throwable instanceof SocketTimeoutException
                || throwable instanceof ConnectException
                || throwable instanceof UnknownHostException) {
            errorMessage = "Sorry, something went wrong";
        } else {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response<?> response = httpException.response();
                errorMessage = getErrorMessageFromHttp(response.errorBody());
            }

        }
        return errorMessage;
    }
}
