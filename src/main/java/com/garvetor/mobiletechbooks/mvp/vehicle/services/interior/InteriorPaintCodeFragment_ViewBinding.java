/*
 * Binds the fragment's six view fields to views found by id under the given root view, and clears
 * them again on unbind. A missing view makes findRequiredViewAsType fail with the quoted field
 * name in its message.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class InteriorPaintCodeFragment_ViewBinding implements Unbinder {
  private InteriorPaintCodeFragment target;

  @UiThread
  public InteriorPaintCodeFragment_ViewBinding(InteriorPaintCodeFragment target, View source) {
    this.target = target;

    target.gEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'gEmpty'", Group.class);
    target.gColor = Utils.findRequiredViewAsType(source, R.id.group_color, "field 'gColor'", Group.class);
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", ImageView.class);
    target.tvColorCode = Utils.findRequiredViewAsType(source, R.id.tv_color_code, "field 'tvColorCode'", TextView.class);
    target.tvColorName = Utils.findRequiredViewAsType(source, R.id.tv_color_name, "field 'tvColorName'", TextView.class);
    target.tvColorEmpty = Utils.findRequiredViewAsType(source, R.id.tv_color_empty, "field 'tvColorEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteriorPaintCodeFragment target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the destroyed view hierarchy.
    target.gEmpty = null;
    target.gColor = null;
    target.ivColor = null;
    target.tvColorCode = null;
    target.tvColorName = null;
    target.tvColorEmpty = null;
  }
}
