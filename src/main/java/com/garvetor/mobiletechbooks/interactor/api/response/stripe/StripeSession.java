package com.garvetor.mobiletechbooks.interactor.api.response.stripe;

/**
 * Gives the "session" field of StripeDataToken its type; it declares no fields, so nothing from
 * that JSON object is kept.
 */
public class StripeSession {
}
