/*
 * Callbacks an interior item row sends to its host: sub-item select taps with the sub and row
 * positions, check and price changes, deletion of a custom row, and a request to recompute the
 * total.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.item;

import com.garvetor.mobiletechbooks.model.services.interior.InteriorItem;
import com.garvetor.mobiletechbooks.model.services.interior.SubInteriorItem;

public interface InteriorItemViewListener {
    void onSelectButtonClicked(InteriorItem interiorItem, InteriorPanelItemHolder interiorPanelItemHolder, SubInteriorItem subInteriorItem, int position, int parentPos);

    void onItemCheckedChange(boolean isActive, int position);

    void onPriceInput(double newAmount, int position);

    void onDeletedItem(int position);

    void onUpdateTotal();
}
