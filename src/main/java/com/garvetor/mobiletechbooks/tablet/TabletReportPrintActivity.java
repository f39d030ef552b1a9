/*
 * Inherits ReportPrintActivity unchanged; ActivityUtils starts it for REPORT_PRINT on tablets.
 */
package com.garvetor.mobiletechbooks.tablet;

import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintActivity;

public class TabletReportPrintActivity extends ReportPrintActivity {

}
