/*
 * Butter Knife binding for the search result row holder: finds the name, SKU and description text
 * views and the content container by id, failing if any is absent, and nulls all four on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class OEMPartSearchAdapter$OEMSearchResultHolder_ViewBinding implements Unbinder {
  private OEMPartSearchAdapter.OEMSearchResultHolder target;

  @UiThread
  public OEMPartSearchAdapter$OEMSearchResultHolder_ViewBinding(OEMPartSearchAdapter.OEMSearchResultHolder target, View source) {
    this.target = target;

    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tvPartName, "field 'tvPartName'", TextView.class);
    target.tvPartSKU = Utils.findRequiredViewAsType(source, R.id.tvPartSKU, "field 'tvPartSKU'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // Bound as a plain View, so only its presence is checked, not its type.
    target.flContent = Utils.findRequiredView(source, R.id.flContent, "field 'flContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OEMPartSearchAdapter.OEMSearchResultHolder target = this.target;
    // The nulled target makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartName = null;
    target.tvPartSKU = null;
    target.tvDescription = null;
    target.flContent = null;
  }
}
