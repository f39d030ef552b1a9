package com.solvilio.mobile.barcode.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.solvilio.dataman.sdk.ConnectionState;
import com.solvilio.dataman.sdk.exceptions.CameraPermissionException;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the barcode reader SDK's phone-camera reader (a device; the SDK is not served by a
 * registry). connect needs the CAMERA permission, as the real reader does; once connected and
 * scanning, the device hands back whatever code is put in front of it with {@link #present}.
 */
public class ReaderDevice {

    public enum Symbology {
        C11, C25, C39, C93, C128, QR, MSI, CODABAR, UPC_EAN, MAXICODE, AZTECCODE, DATAMATRIX
    }

    public interface OnConnectionCompletedListener {
        void onConnectionCompleted(ReaderDevice readerDevice, Throwable throwable);
    }

    public interface ReaderDeviceListener {
        void onConnectionStateChanged(ReaderDevice readerDevice);

        void onReadResultReceived(ReaderDevice readerDevice, ReadResults readResults);

        void onAvailabilityChanged(ReaderDevice readerDevice);
    }

    public interface OnSymbologyListener {
        void onSymbologyEnabled(ReaderDevice readerDevice, Symbology symbology, boolean enabled, Throwable throwable);
    }

    /** The device that is scanning now, if any: the one a presented code reaches. */
    private static ReaderDevice sScanning;

    private final Context context;
    private final ViewGroup previewContainer;
    private final Set<Symbology> symbologies = EnumSet.noneOf(Symbology.class);
    private ConnectionState connectionState = ConnectionState.Disconnected;
    private ReaderDeviceListener listener;

    private ReaderDevice(Context context, ViewGroup previewContainer) {
        this.context = context;
        this.previewContainer = previewContainer;
    }

    public static ReaderDevice getPhoneCameraDevice(Context context, int cameraMode, int previewOptions,
                                                    ViewGroup previewContainer) {
        return new ReaderDevice(context, previewContainer);
    }

    public void setReaderDeviceListener(ReaderDeviceListener listener) {
        this.listener = listener;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public void connect(OnConnectionCompletedListener onCompleted) {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onCompleted.onConnectionCompleted(this, new CameraPermissionException("Camera permission not granted"));
            return;
        }
        setState(ConnectionState.Connected);
        onCompleted.onConnectionCompleted(this, null);
    }

    public void disconnect() {
        stopScanning();
        setState(ConnectionState.Disconnected);
    }

    public void setSymbologyEnabled(Symbology symbology, boolean enabled, OnSymbologyListener onEnabled) {
        if (enabled) {
            symbologies.add(symbology);
        } else {
            symbologies.remove(symbology);
        }
        if (onEnabled != null) {
            onEnabled.onSymbologyEnabled(this, symbology, enabled, null);
        }
    }

    public void startScanning() {
        if (connectionState == ConnectionState.Connected && !symbologies.isEmpty()) {
            sScanning = this;
        }
    }

    public void stopScanning() {
        if (sScanning == this) {
            sScanning = null;
        }
    }

    private void setState(ConnectionState state) {
        connectionState = state;
        if (listener != null) {
            listener.onConnectionStateChanged(this);
        }
    }

    /**
     * Puts a code in front of the camera: the scanning device reads it once and stops scanning.
     * Returns false when no device is scanning (none started, or its screen is gone).
     */
    public static boolean present(String code) {
        ReaderDevice device = sScanning;
        if (device == null || !device.previewContainer.isAttachedToWindow()
                || (device.context instanceof Activity && ((Activity) device.context).isFinishing())) {
            return false;
        }
        device.stopScanning();
        if (device.listener != null) {
            device.listener.onReadResultReceived(device, new ReadResults(Collections.singletonList(code)));
        }
        return true;
    }
}
