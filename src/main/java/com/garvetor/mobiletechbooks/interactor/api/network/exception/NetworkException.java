package com.garvetor.mobiletechbooks.interactor.api.network.exception;

/**
 * Unchecked; NetworkInterceptor throws it when there is no connection.
 */
public class NetworkException extends RuntimeException {

    public NetworkException(String message) {
        super(message);
    }
}
