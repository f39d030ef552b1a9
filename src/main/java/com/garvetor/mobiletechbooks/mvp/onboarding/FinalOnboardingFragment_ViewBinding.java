/*
 * Fills the four view fields of FinalOnboardingFragment from its inflated layout, and clears them
 * again on unbind. The three typed lookups also check the view's class, while viewFade accepts any
 * View; a missing id or a wrong class makes the lookup throw. No click listeners are attached
 * here, because the fragment sets its own after binding.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class FinalOnboardingFragment_ViewBinding implements Unbinder {
  private FinalOnboardingFragment target;

  @UiThread
  public FinalOnboardingFragment_ViewBinding(FinalOnboardingFragment target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", AppCompatTextView.class);
    target.btnSchedule = Utils.findRequiredViewAsType(source, R.id.btnSchedule, "field 'btnSchedule'", AppCompatButton.class);
    target.viewFade = Utils.findRequiredView(source, R.id.viewFade, "field 'viewFade'");
    target.viewParent = Utils.findRequiredViewAsType(source, R.id.viewParent, "field 'viewParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinalOnboardingFragment target = this.target;
    // Rejects a second unbind, because target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.btnSchedule = null;
    target.viewFade = null;
    target.viewParent = null;
  }
}
