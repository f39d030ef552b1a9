/*
 * Builds a runtime-permission request, sent from a Fragment, with callbacks for the granted,
 * denied and "don't ask again" outcomes. send finds which permissions are still missing and runs
 * onGranted at once when none are. Otherwise it requests them, first showing a rationale dialog
 * when Android says one is due. When no rationale is due, it requests only if every pending
 * permission is being asked for the first time, as tracked in preferences, and otherwise runs
 * onDontAsk. The fragment must pass its onRequestPermissionsResult here for the granted or denied
 * callback to run.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {

    /**
     * The code given to of is compared with the one returned to onRequestPermissionsResult;
     * results carrying any other code are ignored.
     */
    public static int CAMERA_CODE = 1;
    public static int WRITE_STORAGE_CODE = 2;
    public static int READ_STORAGE_CODE = 3;
    public static int LOCATION_CODE = 4;

    private final String[] permissions;
    private int requestCode;
    private Runnable onGranted;
    private Runnable onDenied;
    private Runnable onDontAsk;
    private PreferManager mPreferManager;

    @Nullable
    private String rationalExplanation;

    private PermissionRequest(final String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public static PermissionRequest of(final String[] permissions, int requestCode) {
        return new PermissionRequest(permissions, requestCode);
    }

    public PermissionRequest onGranted(final Runnable onGranted) {
        this.onGranted = onGranted;
        return this;
    }

    public PermissionRequest onDenied(final Runnable onDenied) {
        this.onDenied = onDenied;
        return this;
    }

    public PermissionRequest onDontAsk(final Runnable onDontAsk) {
        this.onDontAsk = onDontAsk;
        return this;
    }

    public void send(Fragment fragment) {
        // A null fragment or an empty permission list does nothing, and no callback runs.
        if (fragment != null && permissions != null && permissions.length != 0) {
            // A fresh preferences manager is made on each send from the fragment's activity.
            // requestPermission needs it for the first-time check.
            mPreferManager = new PreferManager(
                    PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()));
            final String[] pendingPermissions = checkSelfPermission(fragment.getActivity(), permissions);

            if (pendingPermissions == null || pendingPermissions.length == 0) {
                postGranted();
            } else {
                requestPermission(fragment, pendingPermissions);
            }
        }
    }

    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        if (requestCode == this.requestCode) {
            // Every result must be granted, and the first denial ends the loop. For example,
            // [GRANTED, DENIED] leaves isGranted false and runs onDenied. An empty result array
            // also counts as denied.
            if (grantResults.length > 0) {
                boolean isGranted = false;
                for (int i : grantResults) {
                    isGranted = i == PackageManager.PERMISSION_GRANTED;

                    if (!isGranted) {
                        break;
                    }
                }

                if (isGranted) {
                    postGranted();
                } else {
                    postDenied();
                }

            } else {
                postDenied();
            }
        }
    }

    private void requestPermission(final Fragment fragment, @NonNull String[] pendingPermissions) {
        if (fragment != null && pendingPermissions.length != 0) {
            final boolean shouldShowRequestPermissionRationale =
                    shouldShowRequestPermissionRationale(fragment.getActivity(), pendingPermissions);

            // When a rationale is due, the optional explanation is shown first and the request is
            // made only after OK. Without explanation text, the request goes straight out.
            if (shouldShowRequestPermissionRationale) {
                if (rationalExplanation != null) {
                    new AlertDialog.Builder(fragment.getActivity())
                            .setMessage(rationalExplanation)
                            .setPositiveButton(R.string.ok, (dialog, which) -> {
                                fragment.requestPermissions(pendingPermissions, requestCode);
                            })
                            .show();
                } else {
                    fragment.requestPermissions(pendingPermissions, requestCode);
                }
            } else {
                // No rationale is due both before the first request and after "don't ask again",
                // so the stored first-time flags tell these two cases apart.
                if (mPreferManager != null) {
                    boolean isFirstTimeRequestAllPermission = true;

                    // All pending permissions must still be marked first-time. If one is new but
                    // another was asked before, the result is false: no request is made and
                    // onDontAsk runs.
                    for (String permission : pendingPermissions) {
                        isFirstTimeRequestAllPermission =
                                isFirstTimeRequestAllPermission && mPreferManager.getFirstTimeRequestPermission(permission);

                        if (!isFirstTimeRequestAllPermission) {
                            break;
                        }
                    }

                    if (isFirstTimeRequestAllPermission) {
                        fragment.requestPermissions(pendingPermissions, requestCode);

                        // The flags are cleared after the request, so a later send with no
                        // rationale due is treated as "don't ask again".
                        for (String permission : pendingPermissions) {
                            mPreferManager.setFirstTimeRequestPermission(permission, false);
                        }
                    } else {
                        if (onDontAsk != null) {
                            onDontAsk.run();
                        }
                    }
                }
            }
        }
    }

    private void postGranted() {
        if (onGranted != null) {
            onGranted.run();
        }
    }

    private void postDenied() {
        if (onDenied != null) {
            onDenied.run();
        }
    }

    /**
     * ORs the platform check over every permission, so a single permission that needs a rationale
     * makes the result true.
     */
    private boolean shouldShowRequestPermissionRationale(@NonNull Activity activity, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return false;
        }

        boolean deniedWithDontAskAnymore = false;

        for (String permission : permissions) {
            deniedWithDontAskAnymore = deniedWithDontAskAnymore
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }

        return deniedWithDontAskAnymore;
    }

    /**
     * Returns only the permissions not yet granted, in input order; an empty array means all are
     * held.
     */
    private String[] checkSelfPermission(@NonNull Activity activity, @NonNull String[] permissions) {
        List<String> pendingPermissions = new ArrayList<>();

        for (String permission : permissions) {
            int permissionOfDevice = ContextCompat.checkSelfPermission(activity, permission);

            if (permissionOfDevice != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permission);
            }
        }

        return pendingPermissions.toArray(new String[0]);
    }
}
