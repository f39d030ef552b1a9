/*
 * Unchecked error carrying a numeric code, a title and a footer text beside the message; each
 * constructor sets only its own fields, leaving the rest 0 or null.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.exception;

public class RestError extends RuntimeException {

    public int code;

    public String title;

    public String footerMessage;


    public RestError(String message) {
        super(message);
    }

    /**
     * The message stays null here, so callers should use code rather than getMessage().
     */
    public RestError(int code) {
        this.code = code;
    }

    public RestError(int code, String message) {
        super(message);
        this.code = code;
    }

    public RestError(String title, String message, String footerMessage) {
        super(message);
        this.title = title;
        this.footerMessage = footerMessage;
    }
}
