/*
 * Runs a phone-camera barcode scan and returns the first string read to the calling activity.
 * onCreate sets up the screen from intent extras and starts connecting to the camera reader.
 * onConnectionCompleted either asks for camera permission or, once connected, enables the
 * symbologies and starts scanning. A granted permission leads to another connect, which reports
 * back through the same callback. onReadResultReceived trims a VIN-style read unless stock mode is
 * on, returns it under "scanned_code" and finishes.
 */
package com.garvetor.mobiletechbooks.scanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilio.dataman.sdk.ConnectionState;
import com.solvilio.dataman.sdk.exceptions.CameraPermissionException;
import com.solvilio.mobile.barcode.sdk.ReadResults;
import com.solvilio.mobile.barcode.sdk.ReaderDevice;
import com.manateeworks.CameraManager;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseActivity;

public class VinScannerActivity extends BaseActivity implements ReaderDevice.OnConnectionCompletedListener,
    ReaderDevice.ReaderDeviceListener, ActivityCompat.OnRequestPermissionsResultCallback {

  private ReaderDevice readerDevice;
  private RelativeLayout rlPreviewContainer;
  private AppCompatButton acbAddVinCode;
  private AppCompatImageButton buttonFlash;
  /**
   * Requested torch state; it flips on every flash press, even when the torch turns out to be
   * unavailable.
   */
  private boolean flashOn = false;
  /**
   * Set from the scan_stock extra. When true, the manual-entry button is hidden and reads are
   * returned without the leading-I and 17-character trimming.
   */
  private boolean isScanStock = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vin_scanner);
    // Binding attaches the click handlers for the manual-entry, cancel and flash buttons; the
    // views kept as fields are looked up by id separately below.
    ButterKnife.bind(this);
    rlPreviewContainer = findViewById(R.id.rlPreviewContainer);
    acbAddVinCode = findViewById(R.id.acb_add_vin_manually);
    if (getIntent().getBooleanExtra("KEY_OPEN_SCAN_NO_BUTTON_ADD_MANUALLY", false)) {
      acbAddVinCode.setVisibility(View.GONE);
    }
    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("scan_stock")) {
      isScanStock = getIntent().getBooleanExtra("scan_stock", false);
      if (isScanStock) {
        acbAddVinCode.setVisibility(View.GONE);
      }
    }
    buttonFlash = findViewById(R.id.flashButton);
    // The reader draws its preview into rlPreviewContainer, so the layout must already be set when
    // this runs.
    readerDevice = ReaderDevice.getPhoneCameraDevice(this, 0, 3, rlPreviewContainer);
    readerDevice.setReaderDeviceListener(this);
    // The result arrives asynchronously in onConnectionCompleted, which is where scanning starts.
    readerDevice.connect(this);
  }

  @Override
  public void onConnectionCompleted(ReaderDevice readerDevice, Throwable throwable) {
    if (throwable != null) {
      // Only the CameraPermissionException should be handled, others are "real" errors.
      if (throwable instanceof CameraPermissionException) {
        // This request code must match the one checked in onRequestPermissionsResult, which
        // reconnects once access is granted.
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, 12322);
      }
    } else {
      if (this.readerDevice != null) {
        // In any state other than Connected nothing happens here, and scanning waits for a later
        // completed connection.
        if (this.readerDevice.getConnectionState() == ConnectionState.Connected) {
          enableTypeScanVin();
          this.readerDevice.startScanning();
        }
      }
    }
  }

  /**
   * Enables twelve linear and 2D symbologies on the connected reader; this must happen before
   * startScanning.
   */
  private void enableTypeScanVin() {
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.C11, true, null);
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.C25, true, null);
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.C39, true, null);
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.C93, true, null);
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.C128, true, null);
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.QR, true, null);
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.MSI, true, null);
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.CODABAR, true, null);
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.UPC_EAN, true, null);
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.MAXICODE, true, null);
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.AZTECCODE, true, null);
    readerDevice.setSymbologyEnabled(ReaderDevice.Symbology.DATAMATRIX, true, null);
  }

  @Override
  public void onConnectionStateChanged(ReaderDevice readerDevice) {
    Log.d(VinScannerActivity.class.getSimpleName(), "onConnectionStateChanged: ");
  }

  @Override
  public void onReadResultReceived(ReaderDevice readerDevice, ReadResults readResults) {
    // Only the first result is used, and the activity finishes after this single read.
    String result = readResults.getResultAt(0).getReadString();
    // Empty reads and stock scans skip trimming and are returned unchanged.
    if (!TextUtils.isEmpty(result) && !isScanStock) {
      boolean isI = "I".equalsIgnoreCase(String.valueOf(result.charAt(0)));
      if (isI) {
        result = result.substring(1);
      }
      if (result.length() > 17) {
        result = result.substring(0, 17);
      }
    }
    Intent intent = new Intent();
    intent.putExtra("scanned_code", result);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onDestroy() {
    if (readerDevice != null) {
      readerDevice.disconnect();
    }
    super.onDestroy();
  }

  @Override
  public void onAvailabilityChanged(ReaderDevice readerDevice) {
    if (readerDevice.getConnectionState() == ConnectionState.Disconnected) {
      readerDevice.disconnect();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 12322) {
      // An empty grantResults array counts as not granted and falls through to the rationale
      // check.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (readerDevice != null) {
          if (readerDevice.getConnectionState() != ConnectionState.Connected) {
            // The camera permission has been granted. We can attempt
            // to reconnect.
            readerDevice.connect(this);
          }
        }
      } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
        // Reached after a denial that the system still allows asking about again. After a
        // permanent denial neither branch runs, so scanning never starts.
        AlertDialog dialog = new AlertDialog.Builder(this) //
            .setMessage("You need to allow access to the Camera") //
            .setPositiveButton("OK", (dialogInterface, i) -> ActivityCompat.requestPermissions(this,
                new String[] { Manifest.permission.CAMERA }, 12322)) //
            .setNegativeButton("Cancel", null).create();
        dialog.show();
      }
    }
  }

  @OnClick(R.id.acb_add_vin_manually)
  public void onAddVinManually() {
    // Returns RESULT_OK with an empty scanned_code plus the add_code_manually flag, so the caller
    // can tell a manual-entry request apart from a read.
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("add_code_manually", true);
    intent.putExtra("scanned_code", "");
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @OnClick(R.id.tv_cancel)
  public void onCancel() {
    // Finishes without calling setResult, so the caller receives the default canceled result.
    finish();
  }

  @OnClick(R.id.flashButton)
  public void onOpenFlash() {
    toggleFlash();
  }

  private void toggleFlash() {
    flashOn = !flashOn;
    updateFlash();
  }

  private void updateFlash() {
    // Without a torch the button is hidden and the torch is left alone, though flashOn has already
    // flipped.
    if (!CameraManager.get().isTorchAvailable()) {
      buttonFlash.setVisibility(View.GONE);
      return;
    }
    buttonFlash.setVisibility(View.VISIBLE);
    if (flashOn) {
      buttonFlash.setImageResource(R.drawable.ic_flash_on);
    } else {
      buttonFlash.setImageResource(R.drawable.ic_flash);
    }
    CameraManager.get().setTorch(flashOn);
    buttonFlash.postInvalidate();
  }
}
