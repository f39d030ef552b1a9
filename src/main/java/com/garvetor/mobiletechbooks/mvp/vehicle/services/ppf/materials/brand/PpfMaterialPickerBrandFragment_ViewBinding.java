/*
 * Binds the brand page's RecyclerView by id, failing if the layout lacks it, and clears the field
 * on unbind; a second unbind throws since target is already null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PpfMaterialPickerBrandFragment_ViewBinding implements Unbinder {
  private PpfMaterialPickerBrandFragment target;

  @UiThread
  public PpfMaterialPickerBrandFragment_ViewBinding(
      PpfMaterialPickerBrandFragment target, View source) {
    this.target = target;

    target.mrvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mrvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PpfMaterialPickerBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvList = null;
  }
}
