/*
 * Inherits PrintPdfActivity unchanged; ActivityUtils starts it for PRINT on tablets.
 */
package com.garvetor.mobiletechbooks.tablet;

import com.garvetor.mobiletechbooks.mvp.common.printPdf.PrintPdfActivity;

public class TabletPrintPdfActivity extends PrintPdfActivity {

}
