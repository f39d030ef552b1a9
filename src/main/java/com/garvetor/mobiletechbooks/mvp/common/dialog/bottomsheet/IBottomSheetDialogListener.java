/*
 * Receives the chosen row; BottomSheetWithListItem passes the row's name here.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet;

public interface IBottomSheetDialogListener {
    void onItemSelected(Object item);
}
