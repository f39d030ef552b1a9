package com.garvetor.mobiletechbooks.interactor.api.network.exception;

import java.io.IOException;

/**
 * An IOException, as OkHttp expects of an interceptor; NetworkInterceptor throws it when there
 * is no connection.
 */
public class NetworkException extends IOException {

    public NetworkException(String message) {
        super(message);
    }
}
