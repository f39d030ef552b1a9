/*
 * Callbacks a repair list sends to its host for delete, edit and add requests and for amount
 * edits; each carries the row's adapter position, and edits and amount changes also carry the
 * repair.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.adapter;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.glass.GlassRepair;

public interface IGlassRepairDetailListener extends IBaseRcvListener<GlassRepair> {
    void onDeleteRepair(int position);

    void onEditRepair(GlassRepair data, int position);

    void onAddRepair(int position);

    void onAmountChange(GlassRepair data, int position);
}
