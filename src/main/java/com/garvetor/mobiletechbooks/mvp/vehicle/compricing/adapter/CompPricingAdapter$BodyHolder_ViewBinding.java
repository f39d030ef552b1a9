/*
 * Attaches the body row's views to a CompPricingAdapter.BodyHolder and later detaches them. The
 * constructor looks up each view in the inflated row by id and assigns it to the holder's matching
 * field, failing if any required view is absent. unbind nulls those same fields and can run only
 * once per binding, so construction must come first and unbind must not be repeated.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.compricing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CompPricingAdapter$BodyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private CompPricingAdapter.BodyHolder target;

  @UiThread
  public CompPricingAdapter$BodyHolder_ViewBinding(CompPricingAdapter.BodyHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; a missing id or a view of the wrong class
    // throws with the quoted field name in the message.
    target.tvPanelName = Utils.findRequiredViewAsType(source, R.id.tv_panel_name, "field 'tvPanelName'", TextView.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.swOption = Utils.findRequiredViewAsType(source, R.id.sw_option, "field 'swOption'", SwitchCompat.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvAlum = Utils.findRequiredViewAsType(source, R.id.tv_alum, "field 'tvAlum'", TextView.class);
    target.tvHss = Utils.findRequiredViewAsType(source, R.id.tv_hss, "field 'tvHss'", TextView.class);
    target.imvNote = Utils.findRequiredViewAsType(source, R.id.imv_note, "field 'imvNote'", ImageView.class);
    target.imvPhoto = Utils.findRequiredViewAsType(source, R.id.imv_photo, "field 'imvPhoto'", ImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    // These three are held as plain View, so only their presence is checked, not their class.
    target.vContent = Utils.findRequiredView(source, R.id.ctContent, "field 'vContent'");
    target.dotNote = Utils.findRequiredView(source, R.id.dot_note, "field 'dotNote'");
    target.dotPhoto = Utils.findRequiredView(source, R.id.dot_photo, "field 'dotPhoto'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompPricingAdapter.BodyHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPanelName = null;
    target.tvOptionName = null;
    target.swOption = null;
    target.tvCost = null;
    target.tvAlum = null;
    target.tvHss = null;
    target.imvNote = null;
    target.imvPhoto = null;
    target.tvError = null;
    target.vContent = null;
    target.dotNote = null;
    target.dotPhoto = null;
  }
}
