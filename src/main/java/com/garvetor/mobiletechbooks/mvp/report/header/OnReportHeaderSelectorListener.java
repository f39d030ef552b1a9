/*
 * Callback that receives the displayed text of the report tab the user selects.
 */
package com.garvetor.mobiletechbooks.mvp.report.header;

public interface OnReportHeaderSelectorListener {
    void onSelectType(String type);
}
