/*
 * Links CommonOnboardingFragment to its layout by filling ivBackground from the view with id
 * ivBackground; that view must exist and be an AppCompatImageView, or the lookup throws. unbind
 * clears the field and the stored target.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CommonOnboardingFragment_ViewBinding implements Unbinder {
  private CommonOnboardingFragment target;

  @UiThread
  public CommonOnboardingFragment_ViewBinding(CommonOnboardingFragment target, View source) {
    this.target = target;

    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonOnboardingFragment target = this.target;
    // target is nulled by the first unbind, so this check rejects any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
  }
}
