/*
 * Connects a PaintCodeFragment's view fields to the views under a given root. The constructor
 * looks up two Groups, an ImageView and two TextViews by id and stores them on the target, and
 * unbind clears them later. Each binding can be unbound only once, because unbind drops its own
 * target reference.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaintCodeFragment_ViewBinding implements Unbinder {
  private PaintCodeFragment target;

  @UiThread
  public PaintCodeFragment_ViewBinding(PaintCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the error message.
    target.gEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'gEmpty'", Group.class);
    target.gColor = Utils.findRequiredViewAsType(source, R.id.group_color, "field 'gColor'", Group.class);
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", ImageView.class);
    target.tvColorCode = Utils.findRequiredViewAsType(source, R.id.tv_color_code, "field 'tvColorCode'", TextView.class);
    target.tvColorName = Utils.findRequiredViewAsType(source, R.id.tv_color_name, "field 'tvColorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintCodeFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gEmpty = null;
    target.gColor = null;
    target.ivColor = null;
    target.tvColorCode = null;
    target.tvColorName = null;
  }
}
