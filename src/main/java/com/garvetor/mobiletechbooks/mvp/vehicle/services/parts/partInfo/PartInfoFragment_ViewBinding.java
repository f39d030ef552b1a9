/*
 * Binds PartInfoFragment's five text views from an inflated view and clears them again, so the
 * fragment's fields are valid only between construction and unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.partInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PartInfoFragment_ViewBinding implements Unbinder {
  private PartInfoFragment target;

  @UiThread
  public PartInfoFragment_ViewBinding(PartInfoFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by ID in source and casts it to TextView; the quoted field name
    // is used in the error if the view is missing or has the wrong type.
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tvPos, "field 'tvPos'", TextView.class);
    target.tvSKU = Utils.findRequiredViewAsType(source, R.id.tvSKU, "field 'tvSKU'", TextView.class);
    target.tvOtherNames = Utils.findRequiredViewAsType(source, R.id.tvOtherNames, "field 'tvOtherNames'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // The tvNotes field is bound to the R.id.tvNote view.
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNotes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of silently nulling fields
    // again.
    PartInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPos = null;
    target.tvSKU = null;
    target.tvOtherNames = null;
    target.tvDescription = null;
    target.tvNotes = null;
  }
}
