/*
 * Adds a per-section custom-add tap and a total refresh request to the base list listener.
 */
package com.garvetor.mobiletechbooks.mvp.common.service.paint.adapters;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem;

public interface OnPanelItemClickListener extends IBaseRcvListener<PaintBodyPanelItem> {
    void onCustomAddClick(int section_position);
    void onUpdateTotal();
}
