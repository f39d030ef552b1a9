/*
 * Binds each view field of PayableFragment to its view, looked up by id in a given root, and
 * clears those fields again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.payable.PairLabel;

public class PayableFragment_ViewBinding implements Unbinder {
  private PayableFragment target;

  @UiThread
  public PayableFragment_ViewBinding(PayableFragment target, View source) {
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", AppCompatTextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", PrefixEditText.class);
    target.plAssignedTotal = Utils.findRequiredViewAsType(source, R.id.plAssignedTotal, "field 'plAssignedTotal'", PairLabel.class);
    target.plInvoiceDiscount = Utils.findRequiredViewAsType(source, R.id.plInvoiceDiscount, "field 'plInvoiceDiscount'", PairLabel.class);
    target.plAssignedTotalNet = Utils.findRequiredViewAsType(source, R.id.plAssignedTotalNet, "field 'plAssignedTotalNet'", PairLabel.class);
    target.payRateHolder = Utils.findRequiredViewAsType(source, R.id.payRateHolder, "field 'payRateHolder'", LinearLayout.class);
    target.llTechPaySubtotal = Utils.findRequiredViewAsType(source, R.id.llTechPaySubtotal, "field 'llTechPaySubtotal'", LinearLayout.class);
    target.plAdminFee = Utils.findRequiredViewAsType(source, R.id.plAdminFee, "field 'plAdminFee'", PairLabel.class);
    target.plVehicleTotal = Utils.findRequiredViewAsType(source, R.id.plVehicleTotal, "field 'plVehicleTotal'", PairLabel.class);
    target.techPaySubtotalTv = Utils.findRequiredViewAsType(source, R.id.techPaySubtotalTv, "field 'techPaySubtotalTv'", TextView.class);
    target.llPayRate = Utils.findRequiredViewAsType(source, R.id.llPayRate, "field 'llPayRate'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayableFragment target = this.target;
    // A second unbind fails instead of silently passing, because the first call nulls the stored
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks this binding as cleared, so a repeated unbind is detected.
    this.target = null;

    // Nulling each field releases the view references, so after this point any fragment code that
    // touches a view would get null.
    target.tvItemName = null;
    target.tvItemPrice = null;
    target.plAssignedTotal = null;
    target.plInvoiceDiscount = null;
    target.plAssignedTotalNet = null;
    target.payRateHolder = null;
    target.llTechPaySubtotal = null;
    target.plAdminFee = null;
    target.plVehicleTotal = null;
    target.techPaySubtotalTv = null;
    target.llPayRate = null;
    target.cardView = null;
  }
}
