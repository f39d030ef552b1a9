package com.garvetor.mobiletechbooks.mvp.client.listener;

import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;

import java.util.List;

/**
 * The items chosen when a multi-choice PickerDialogFragment is closed with Done.
 */
public interface OnMultiPickerListener {
    void onSelect(List<PickData> data, PickerDialogFragment.PickerType type);
}
