package com.garvetor.mobiletechbooks.mvp.client.listener;

import com.garvetor.mobiletechbooks.model.PickData;

/**
 * A PickerAdapter's free-entry row: a custom item was added at position, or a custom item's name
 * was changed.
 */
public interface OnAddCustomListener {
    void onAddCustom(PickData data, int position);

    void onChangeCustomName(String name, int position);
}
