/*
 * Fills the nine view fields of a tint panel row by id and type when the holder is built, and
 * nulls them all on unbind so the holder no longer refers to the row's views. The target is
 * cleared first, so a repeated unbind throws instead of running twice.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.rows.RowSelectionWithLabel;

public class TintListAdapter$TintViewHolder_ViewBinding implements Unbinder {
  private TintListAdapter.TintViewHolder target;

  @UiThread
  public TintListAdapter$TintViewHolder_ViewBinding(TintListAdapter.TintViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must succeed: a missing id or a view of another class makes
    // findRequiredViewAsType throw, with the quoted field name in its message, so the row layout
    // must hold all nine ids.
    target.cbItemPanel = Utils.findRequiredViewAsType(source, R.id.cb_item_panel, "field 'cbItemPanel'", CheckBox.class);
    target.edtItemPanelName = Utils.findRequiredViewAsType(source, R.id.edt_item_panel_name, "field 'edtItemPanelName'", EditTextWithClearIcon.class);
    target.edtItemAmount = Utils.findRequiredViewAsType(source, R.id.edt_item_amount, "field 'edtItemAmount'", InputNumberWithClearIcon.class);
    target.tvVisorTripOnly = Utils.findRequiredViewAsType(source, R.id.tv_visor_trip_only, "field 'tvVisorTripOnly'", TextView.class);
    target.tvLtOnly = Utils.findRequiredViewAsType(source, R.id.tv_lt_only, "field 'tvLtOnly'", TextView.class);
    target.tvRtOnly = Utils.findRequiredViewAsType(source, R.id.tv_rt_only, "field 'tvRtOnly'", TextView.class);
    target.itemFilmType = Utils.findRequiredViewAsType(source, R.id.row_film_type, "field 'itemFilmType'", RowSelectionWithLabel.class);
    target.itemPercentage = Utils.findRequiredViewAsType(source, R.id.row_percentage, "field 'itemPercentage'", RowSelectionWithLabel.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TintListAdapter.TintViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before the fields is what makes the check above reject a second
    // call.
    this.target = null;

    // Only the holder's fields are cleared; listeners already set on these views stay on the views
    // themselves.
    target.cbItemPanel = null;
    target.edtItemPanelName = null;
    target.edtItemAmount = null;
    target.tvVisorTripOnly = null;
    target.tvLtOnly = null;
    target.tvRtOnly = null;
    target.itemFilmType = null;
    target.itemPercentage = null;
    target.ivDelete = null;
  }
}
