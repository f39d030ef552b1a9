/*
 * Gives subclasses a one-shot device location. After checking that Play services and a location
 * provider are available, it asks for location permission, reads the last known location and
 * requests high-accuracy updates, keeping the newest fix for getCurrentLocation. The first batch
 * of updates ends the updates again, and onDestroyView stops them as well. Subclasses start this
 * by calling super.initData and may call startLocationUpdates again when they still have no
 * location.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.PermissionRequest;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.mvp.dialog.ExitDialog;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public abstract class OEMPartLocationFragment extends FragmentWithNavigationBar {
    /**
     * While this is null, granting permission fetches no location at all.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    /**
     * Kept so onRequestPermissionsResult can forward the system's answer to the request sent most
     * recently.
     */
    private PermissionRequest mPermissionRequest;
    /**
     * Null until a location arrives. A null result from getLastLocation can also overwrite it with
     * null.
     */
    private Location mCurrentLocation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLocationRequest = LocationRequest.create();
        // Both intervals are 2000 ms, but the callback stops updates after its first result, so
        // usually only one batch arrives.
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(2000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // When a batch holds several locations, the last one wins, because each replaces
                // the one before.
                for (Location location : locationResult.getLocations()) {
                    mCurrentLocation = location;
                    Log.d(TAG, "onLocationResult: " + location.toString());
                }

                // Updates stop after the first result, so a later location needs another
                // startLocationUpdates call.
                stopLocationUpdates();
            }
        };
    }

    @Override
    protected void initData() {
        // Without Play services or an enabled provider, no client is created, so no location is
        // requested from here.
        if (!isGooglePlayServicesAvailable()) {
            showInformationDialog(getString(R.string.msg_device_not_support));
        } else {
            if (!isLocationEnabled())
                showAlert();
            else {
                // The client must exist before startLocationUpdates, because the granted callback
                // needs it.
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
                startLocationUpdates();
            }
        }
    }

    public Location getCurrentLocation() {
        return mCurrentLocation;
    }

    @Override
    public void onDestroyView() {
        stopLocationUpdates();

        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        if (mPermissionRequest != null) {
            mPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @SuppressLint("MissingPermission")
    protected void startLocationUpdates() {
        PermissionRequest permissionRequest = PermissionRequest
                .of(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        PermissionRequest.LOCATION_CODE);

        // The last-location listener and the update callback can both write mCurrentLocation, and
        // whichever runs last is kept.
        permissionRequest.onGranted(() -> {
            if (mFusedLocationClient != null) {
                mFusedLocationClient.getLastLocation()
                        .addOnSuccessListener(location -> mCurrentLocation = location)
                        .addOnFailureListener(Throwable::printStackTrace);

                if (mLocationCallback != null && mLocationRequest != null)
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
            }
        });

        // When the user has blocked further prompts, a snackbar offers the app settings instead.
        // It is skipped if the view is already gone.
        permissionRequest.onDontAsk(() -> {
            if (getView() == null) return;

            Snackbar snackbar = Snackbar
                    .make(getView(), getResources().getString(R.string.enable_location), Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.settings),
                    view -> CommonUtil.openAppSettings(getActivity()));
            snackbar.show();
        });

        // Stored before send so the answer delivered to onRequestPermissionsResult reaches this
        // request.
        mPermissionRequest = permissionRequest;
        permissionRequest.send(this);
    }

    private void stopLocationUpdates() {
        // the client is only created when location services are usable
        if (mLocationCallback != null && mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getActivity());
        // Any result other than success returns false. When the user can resolve the problem, the
        // library's error dialog is shown with request code 9000.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(getActivity(), result, 9000).show();
            }
            return false;
        }
        return true;
    }

    private boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider counts as enabled. A missing LocationManager
        // counts as disabled.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    private void showAlert() {
        String message = getString(R.string.msg_warning_location);

        ExitDialog exitDialog = ExitDialog.newInstance(getString(R.string.enable_location), message, null);
        // Only the OK action does anything: it opens the system location settings. Cancel and
        // close leave the screen as it is.
        exitDialog.setOnExitListener(new ExitDialog.IExitDialogListener() {
            @Override
            public void onILoginDialogExit(ExitDialog dialog) {
                Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(gpsOptionsIntent);
            }

            @Override
            public void onILoginDialogCancel(ExitDialog dialog) {

            }

            @Override
            public void onILoginDialogClose(ExitDialog dialog) {

            }
        });
        exitDialog.updateOKButtonText(getString(R.string.location_setting));
        exitDialog.show(getChildFragmentManager(), exitDialog.getClass().getSimpleName());
    }
}
