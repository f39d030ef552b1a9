/*
 * Butter Knife binding for the quick search row holder: finds its single text view by id, failing
 * when it is absent, and nulls it on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class OEMPartSearchAdapter$OEMQuickSearchHolder_ViewBinding implements Unbinder {
  private OEMPartSearchAdapter.OEMQuickSearchHolder target;

  @UiThread
  public OEMPartSearchAdapter$OEMQuickSearchHolder_ViewBinding(OEMPartSearchAdapter.OEMQuickSearchHolder target, View source) {
    this.target = target;

    target.tvQuickSearchKey = Utils.findRequiredViewAsType(source, R.id.tvQuickSearchKey, "field 'tvQuickSearchKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OEMPartSearchAdapter.OEMQuickSearchHolder target = this.target;
    // unbind works once; the nulled target makes later calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuickSearchKey = null;
  }
}
