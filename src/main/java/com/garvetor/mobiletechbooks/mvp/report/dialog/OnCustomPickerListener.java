/*
 * Callback that receives a picker's selected items, their ids and a summary label.
 */
package com.garvetor.mobiletechbooks.mvp.report.dialog;

import java.util.List;

public interface OnCustomPickerListener {
    void onSelectedData(List data, List<String> listId, String text);
}
