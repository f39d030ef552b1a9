/*
 * Callback through which RowSelectionWithLabel reports a tap, passing the displayed value text.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import androidx.annotation.NonNull;

public interface IRowSelectListener {
    void onSelect(@NonNull String label);
}
