/*
 * Binds the seven view fields of the service list's row holder to views looked up by id in an
 * inflated row, and clears them again on unbind. The constructor fills every field straight away.
 * `unbind` nulls each field and drops the holder reference, so the binding can be cleared only
 * once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasItemAdapter$CheckListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by `unbind`, and that null is how a
   * repeated unbind is detected.
   */
  private CaradasItemAdapter.CheckListViewHolder target;

  @UiThread
  public CaradasItemAdapter$CheckListViewHolder_ViewBinding(
      CaradasItemAdapter.CheckListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from `source` or
    // the view has a different type, so a layout change shows up when the holder is created.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_item_title, "field 'titleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_item_description, "field 'descriptionText'", TextView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_item_total, "field 'totalText'", TextView.class);
    target.inactiveAmountTv = Utils.findRequiredViewAsType(source, R.id.inactive_amount_tv, "field 'inactiveAmountTv'", TextView.class);
    target.checkBtn = Utils.findRequiredViewAsType(source, R.id.radio_item_caradas_item_check, "field 'checkBtn'", RadioButton.class);
    target.tvStateCheckList = Utils.findRequiredViewAsType(source, R.id.tv_state_checklist, "field 'tvStateCheckList'", TextView.class);
    target.tvStateIncompleteChecklist = Utils.findRequiredViewAsType(source, R.id.tv_state_incomplete_checklist, "field 'tvStateIncompleteChecklist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasItemAdapter.CheckListViewHolder target = this.target;

    // A second call finds the reference already nulled below and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop referencing the row's views once the binding is
    // released.
    target.titleText = null;
    target.descriptionText = null;
    target.totalText = null;
    target.inactiveAmountTv = null;
    target.checkBtn = null;
    target.tvStateCheckList = null;
    target.tvStateIncompleteChecklist = null;
  }
}
