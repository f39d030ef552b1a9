/*
 * Wires a tech-row holder's checkbox and name label to the views with ids checkbox and
 * tv_tech_name inside the row view, then clears them again on unbind. The constructor must run
 * before the holder reads those fields. unbind works once: a second call finds the target already
 * nulled and throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class TechSelectAdapter$BodyHolder_ViewBinding implements Unbinder {
  private TechSelectAdapter.BodyHolder target;

  @UiThread
  public TechSelectAdapter$BodyHolder_ViewBinding(TechSelectAdapter.BodyHolder target,
                                                  View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type; the quoted field
    // name is used in that error message.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.tvTechName = Utils.findRequiredViewAsType(source, R.id.tv_tech_name, "field 'tvTechName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechSelectAdapter.BodyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvTechName = null;
  }
}
