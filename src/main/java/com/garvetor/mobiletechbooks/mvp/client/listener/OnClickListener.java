package com.garvetor.mobiletechbooks.mvp.client.listener;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.PickData;

/**
 * Row taps of a PickerAdapter: onSelected when an item is picked (or a custom item is named).
 */
public interface OnClickListener extends IBaseRcvListener<PickData> {
    void onSelected(PickData data, int position);
}
