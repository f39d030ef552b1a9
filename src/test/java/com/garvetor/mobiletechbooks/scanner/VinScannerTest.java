/*
 * Drives the scanner activity under Robolectric and checks the result it hands back to its caller.
 * scanner() builds the activity and runs it through setup, so its start-up happens inside that
 * call. For that reason the camera permission must be granted on the application before scanner()
 * is called. The last test skips the grant and sees a permission request instead of a working
 * reader.
 */
package com.garvetor.mobiletechbooks.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.solvilio.mobile.barcode.sdk.ReaderDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 15's scanner: what it hands back for a VIN, a stock code, or manual entry; the camera permission. */
@RunWith(RobolectricTestRunner.class)
public class VinScannerTest {

    /**
     * The "scan_stock" extra is put only when stock is true, so the false case leaves it absent
     * rather than set to false.
     */
    private static VinScannerActivity scanner(boolean stock) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VinScannerActivity.class);
        if (stock) intent.putExtra("scan_stock", true);
        return Robolectric.buildActivity(VinScannerActivity.class, intent).setup().get();
    }

    @Test
    public void stockCodesComeBackAsRead() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VinScannerActivity scanner = scanner(true);
        // present() hands the code over as if the device had read it; its boolean must be true
        // here and false once the permission is missing.
        assertTrue(ReaderDevice.present("I-STOCK-000000000042"));
        // The stock code must come back unchanged under "scanned_code".
        assertEquals("I-STOCK-000000000042", shadowOf(scanner).getResultIntent().getStringExtra("scanned_code"));
    }

    @Test
    public void manualEntryAsksTheCallerForTheVin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VinScannerActivity scanner = scanner(false);
        scanner.onAddVinManually();
        // The result is set without any code being read; the getBooleanExtra default of false
        // means a missing flag fails the check.
        Intent result = shadowOf(scanner).getResultIntent();
        assertTrue(result.getBooleanExtra("add_code_manually", false));
        assertEquals("", result.getStringExtra("scanned_code"));
    }

    @Test
    public void withoutTheCameraPermissionItAsksForItAndReadsNothing() {
        VinScannerActivity scanner = scanner(false);
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(ReaderDevice.present("1HGCV1F34JA000001"));
        // Without the permission the activity must stay open, waiting on the request, rather than
        // finish with no result.
        assertFalse(scanner.isFinishing());
    }
}
