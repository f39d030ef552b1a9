/*
 * Fills a SubHolder's four view fields from its inflated row by id. unbind() nulls those fields
 * and throws if it is called a second time.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class TechAssignDetailSubAdapter$SubHolder_ViewBinding implements Unbinder {
  private TechAssignDetailSubAdapter.SubHolder target;

  @UiThread
  public TechAssignDetailSubAdapter$SubHolder_ViewBinding(TechAssignDetailSubAdapter.SubHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, naming the field in
    // the message.
    target.tvServiceNameSub = Utils.findRequiredViewAsType(source, R.id.tv_service_name_sub, "field 'tvServiceNameSub'", TextView.class);
    target.tvAmountSub = Utils.findRequiredViewAsType(source, R.id.tv_amount_sub, "field 'tvAmountSub'", TextView.class);
    target.checkBoxSub = Utils.findRequiredViewAsType(source, R.id.check_box_sub, "field 'checkBoxSub'", CheckBox.class);
    target.assignedImage = Utils.findRequiredViewAsType(source, R.id.image_item_calculator_assign_tech_sub_service_assigned, "field 'assignedImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechAssignDetailSubAdapter.SubHolder target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceNameSub = null;
    target.tvAmountSub = null;
    target.checkBoxSub = null;
    target.assignedImage = null;
  }
}
