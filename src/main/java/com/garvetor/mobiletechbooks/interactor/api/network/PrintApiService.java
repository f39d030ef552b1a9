/*
 * Declares no methods, so it exposes no endpoints.
 */
package com.garvetor.mobiletechbooks.interactor.api.network;

public interface PrintApiService {
}
