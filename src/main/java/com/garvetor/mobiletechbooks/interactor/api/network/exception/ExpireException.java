/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.exception;

public class ExpireException extends RuntimeException {

    public ExpireException(String message) {
        super(message);
    }
}
