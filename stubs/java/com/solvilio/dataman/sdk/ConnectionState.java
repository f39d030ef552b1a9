package com.solvilio.dataman.sdk;

/**
 * Stand-in for the barcode reader SDK's connection state (the SDK is not served by a registry).
 */
public enum ConnectionState {
    Disconnected,
    Connecting,
    Connected,
    Disconnecting
}
