/*
 * Connects the checklist row holder's fields to views found by id in its inflated row, and clears
 * them again on unbind. The constructor must run before the holder uses any of the four fields.
 * unbind may run only once, and after it every field is null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasDetailMainItemAdapter$CaradasDetailMainViewHolder_ViewBinding implements Unbinder {
  private CaradasDetailMainItemAdapter.CaradasDetailMainViewHolder target;

  @UiThread
  public CaradasDetailMainItemAdapter$CaradasDetailMainViewHolder_ViewBinding(CaradasDetailMainItemAdapter.CaradasDetailMainViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks the id or the view has a different class, so
    // the layout must contain all four ids with these types.
    target.contentChecked = Utils.findRequiredViewAsType(source, R.id.check_item_caradas_detail_main_check, "field 'contentChecked'", CheckBox.class);
    target.subItemRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_item_caradas_detail_main_sub_item, "field 'subItemRecycler'", RecyclerView.class);
    target.logsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_item_caradas_detail_main_logs, "field 'logsRecycler'", RecyclerView.class);
    target.naChecked = Utils.findRequiredViewAsType(source, R.id.na_check, "field 'naChecked'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasDetailMainItemAdapter.CaradasDetailMainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentChecked = null;
    target.subItemRecycler = null;
    target.logsRecycler = null;
    target.naChecked = null;
  }
}
