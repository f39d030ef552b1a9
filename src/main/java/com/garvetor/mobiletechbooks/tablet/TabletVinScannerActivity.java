/*
 * Inherits VinScannerActivity unchanged; ActivityUtils starts it for SCAN_VIN on tablets.
 */
package com.garvetor.mobiletechbooks.tablet;

import com.garvetor.mobiletechbooks.scanner.VinScannerActivity;

public class TabletVinScannerActivity extends VinScannerActivity {
}
