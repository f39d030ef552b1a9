/*
 * ButterKnife binding for the sub-category row holder: the constructor finds the name text view
 * and the clickable root in the row view and assigns them. unbind clears both and throws if called
 * a second time.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class OEMPartSubCategoryAdapter$PartTypeGroupHolder_ViewBinding implements Unbinder {
  private OEMPartSubCategoryAdapter.PartTypeGroupHolder target;

  @UiThread
  public OEMPartSubCategoryAdapter$PartTypeGroupHolder_ViewBinding(OEMPartSubCategoryAdapter.PartTypeGroupHolder target,
      View source) {
    this.target = target;

    // Both ids must be in the row layout, or the lookup throws an exception naming the missing
    // field.
    target.tvNameGroup = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameGroup'", AppCompatTextView.class);
    target.flRoot = Utils.findRequiredView(source, R.id.flRoot, "field 'flRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OEMPartSubCategoryAdapter.PartTypeGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameGroup = null;
    target.flRoot = null;
  }
}
