package com.garvetor.mobiletechbooks.mvp.client.listener;

import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;

/**
 * An item with a sub-list was tapped; the dialog stays open and is handed over with it.
 */
public interface OnSelectItemListener {
    void onSelect(PickerDialogFragment dialog, PickData data, PickerDialogFragment.PickerType type);
}
