/*
 * Binds the eight views of an assign-list row into the fields of
 * AssignAdapter.AssignWOIVViewHolder, and clears them again when the row is released. The
 * constructor looks up each id in the source view and casts it to the field's type, and
 * ButterKnife throws when an id is missing or has the wrong type. unbind nulls the same fields and
 * can run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class AssignAdapter$AssignWOIVViewHolder_ViewBinding implements Unbinder {
  private AssignAdapter.AssignWOIVViewHolder target;

  @UiThread
  public AssignAdapter$AssignWOIVViewHolder_ViewBinding(AssignAdapter.AssignWOIVViewHolder target,
      View source) {
    this.target = target;

    target.tvAssignName = Utils.findRequiredViewAsType(source, R.id.tv_assign_name, "field 'tvAssignName'", TextView.class);
    target.tvAssignDescription = Utils.findRequiredViewAsType(source, R.id.tv_assign_description, "field 'tvAssignDescription'", TextView.class);
    target.tvAssignPrice = Utils.findRequiredViewAsType(source, R.id.tv_assign_price, "field 'tvAssignPrice'", TextView.class);
    target.tvAssignDate = Utils.findRequiredViewAsType(source, R.id.tv_assign_date, "field 'tvAssignDate'", TextView.class);
    target.tvAssignNumber = Utils.findRequiredViewAsType(source, R.id.tv_assign_number, "field 'tvAssignNumber'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    // The click target is typed as ConstraintLayout, so the row layout must use that class for
    // cl_container_click.
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_container_click, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignAdapter.AssignWOIVViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means a second unbind call finds null and
    // throws instead of repeating the work.
    this.target = null;

    target.tvAssignName = null;
    target.tvAssignDescription = null;
    target.tvAssignPrice = null;
    target.tvAssignDate = null;
    target.tvAssignNumber = null;
    target.tvVin = null;
    target.tvStock = null;
    target.clItem = null;
  }
}
