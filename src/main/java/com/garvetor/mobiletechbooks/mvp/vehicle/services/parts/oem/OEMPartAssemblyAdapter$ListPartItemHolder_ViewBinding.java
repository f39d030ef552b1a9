/*
 * Connects one part-assembly row holder to its row layout. The constructor looks up each row view
 * by id and stores it in the holder's fields, and unbind clears those fields again. It must run
 * before onBindData, which reads the fields directly.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class OEMPartAssemblyAdapter$ListPartItemHolder_ViewBinding implements Unbinder {
  private OEMPartAssemblyAdapter.ListPartItemHolder target;

  @UiThread
  public OEMPartAssemblyAdapter$ListPartItemHolder_ViewBinding(
      OEMPartAssemblyAdapter.ListPartItemHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the row layout
    // or the view has a different type.
    target.tvCallOutId = Utils.findRequiredViewAsType(source, R.id.tv_callout_id_part_assembly, "field 'tvCallOutId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_part_assembly, "field 'tvName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku_part_assembly, "field 'tvSku'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.flContent = Utils.findRequiredView(source, R.id.fl_content, "field 'flContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OEMPartAssemblyAdapter.ListPartItemHolder target = this.target;
    // A second unbind is rejected because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallOutId = null;
    target.tvName = null;
    target.tvSku = null;
    target.tvDescription = null;
    target.flContent = null;
  }
}
