/*
 * Declares the row callbacks for the tint panel list: on top of the base item callbacks, most
 * events pass the affected TintPanel and its row position, while showKeyBoard takes a view and
 * onAddCustom takes nothing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.list;

import android.view.View;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.tint.TintPanel;

public interface ITintListListener extends IBaseRcvListener<TintPanel> {
    void onEditAmountChanged(TintPanel panel , int position);
    void onFilmTypeSelection(TintPanel panel , int position);
    void onPercentageSelection(TintPanel panel , int position);
    void showKeyBoard(View view);
    void onAddCustom();
    void onRemoveCustomPanel(TintPanel panel , int position);
}
