/*
 * Abstracts the connectivity check so callers can substitute it.
 */
package com.garvetor.mobiletechbooks.interactor.api.network;

public interface INetworkMonitor {
    boolean isConnected();
}
