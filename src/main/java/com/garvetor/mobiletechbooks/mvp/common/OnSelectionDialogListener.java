/*
 * Callback that receives a picked item together with a string value.
 */
package com.garvetor.mobiletechbooks.mvp.common;

public interface OnSelectionDialogListener<E>  {
    void onItemSelected(E i, String value);
}
