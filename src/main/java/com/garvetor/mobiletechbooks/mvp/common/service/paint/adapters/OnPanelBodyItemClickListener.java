/*
 * Callbacks a paint-body panel list raises to its host: an insurance-paid entry, a labor-hour
 * change with its view holder, a custom-item add request, a supplement update, an item click, and
 * a full clear.
 */
package com.garvetor.mobiletechbooks.mvp.common.service.paint.adapters;

import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter.PaintBodyItemSectionAdapter;

public interface OnPanelBodyItemClickListener {
    void onInputPaid(PaintBodyPanelItem item, int position, double insurancePaid);

    void onHourChanged(PaintBodyPanelItem item, PaintBodyItemSectionAdapter.LaborViewHolder holder, double hour);

    void onAddCustomItem(int sectionIndex, int itemIndex, int adapterPosition);

    void onUpdateSupplement(PaintBodyPanelItem item, int adapterPosition);

    void onPanelItemClick(PaintBodyPanelItem item, int adapterPosition);

    void onClearAllData();
}
