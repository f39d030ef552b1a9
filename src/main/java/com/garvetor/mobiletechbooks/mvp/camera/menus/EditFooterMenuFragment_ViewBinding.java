/*
 * Binds EditFooterMenuFragment's two views from the inflated layout, routes taps on the use-photo
 * row to its onClick, and undoes all of it in unbind. The fragment is kept in target so unbind can
 * clear the same fields, and a second unbind throws.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EditFooterMenuFragment_ViewBinding implements Unbinder {
  private EditFooterMenuFragment target;

  /**
   * Kept so that unbind can detach the click listener from this same view.
   */
  private View view7f090523;

  @UiThread
  public EditFooterMenuFragment_ViewBinding(final EditFooterMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type.
    target.linVerifiedPhoto = Utils.findRequiredViewAsType(source, R.id.linVerifiedPhoto, "field 'linVerifiedPhoto'", LinearLayout.class);
    target.tvVerifiedTime = Utils.findRequiredViewAsType(source, R.id.tvVerifiedTime, "field 'tvVerifiedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_use_photo, "method 'onClick'");
    view7f090523 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFooterMenuFragment target = this.target;
    // Because target is nulled right after this check, a second call throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linVerifiedPhoto = null;
    target.tvVerifiedTime = null;

    view7f090523.setOnClickListener(null);
    view7f090523 = null;
  }
}
