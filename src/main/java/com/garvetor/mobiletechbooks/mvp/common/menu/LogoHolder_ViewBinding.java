/*
 * Finds the image view with id ivLogo in the row and assigns it to the holder. unbind nulls that
 * field and the stored target, and unbinding twice throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class LogoHolder_ViewBinding implements Unbinder {
  private LogoHolder target;

  @UiThread
  public LogoHolder_ViewBinding(LogoHolder target, View source) {
    this.target = target;

    // Fails when the id is absent or the view is not an AppCompatImageView.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
  }
}
