/*
 * ButterKnife binding for VINInputDialog that finds the cancel, save and scan texts, the VIN
 * field, the clear icon and the box row in the given view and writes them into the fragment's
 * fields. It has only the two-argument constructor, which ButterKnife.bind(this, view) in
 * onViewCreated reaches with the inflated view. Click handling is set by the dialog itself, so
 * unbind only nulls the six fields and throws on a second call.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.MtbEditText;

public class VINInputDialog_ViewBinding implements Unbinder {
  private VINInputDialog target;

  @UiThread
  public VINInputDialog_ViewBinding(VINInputDialog target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_vin_cancel, "field 'tvCancel'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_vin_save, "field 'tvSave'", TextView.class);
    target.tvVinScan = Utils.findRequiredViewAsType(source, R.id.tv_vin_scan, "field 'tvVinScan'", TextView.class);
    // Lookup throws if edt_vin_code is missing or is not an MtbEditText, naming edtVinCode in the
    // message.
    target.edtVinCode = Utils.findRequiredViewAsType(source, R.id.edt_vin_code, "field 'edtVinCode'", MtbEditText.class);
    target.imvVinClear = Utils.findRequiredViewAsType(source, R.id.imv_vin_clear, "field 'imvVinClear'", ImageView.class);
    // The box row is bound as a RelativeLayout; the dialog searches inside it for the 17 boxes by
    // id.
    target.viewInputNumber = Utils.findRequiredViewAsType(source, R.id.viewInputNumber, "field 'viewInputNumber'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VINInputDialog target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSave = null;
    target.tvVinScan = null;
    target.edtVinCode = null;
    target.imvVinClear = null;
    target.viewInputNumber = null;
  }
}
