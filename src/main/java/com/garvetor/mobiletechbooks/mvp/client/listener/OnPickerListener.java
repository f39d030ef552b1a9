package com.garvetor.mobiletechbooks.mvp.client.listener;

import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;

/**
 * The item picked in a single-choice PickerDialogFragment of the given type.
 */
public interface OnPickerListener {
    void onSelect(PickData data, PickerDialogFragment.PickerType type);
}
