/*
 * Fills OnboardingDialog's three view fields from a root view and sets them back to null in
 * unbind. The one-argument constructor searches the dialog window's decor view, so it only finds
 * the views once the content layout has been set. A binding can be unbound once.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class OnboardingDialog_ViewBinding implements Unbinder {
  private OnboardingDialog target;

  @UiThread
  public OnboardingDialog_ViewBinding(OnboardingDialog target) {
    // Uses the decor view as the search root, so it picks up anything placed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingDialog_ViewBinding(OnboardingDialog target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // field name goes into that error.
    target.tvPopUpTitle = Utils.findRequiredViewAsType(source, R.id.tvPopUpTitle, "field 'tvPopUpTitle'", AppCompatTextView.class);
    target.tvPopUpDescription = Utils.findRequiredViewAsType(source, R.id.tvPopUpDescription, "field 'tvPopUpDescription'", AppCompatTextView.class);
    target.ivPopUpIcon = Utils.findRequiredViewAsType(source, R.id.ivPopUpIcon, "field 'ivPopUpIcon'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingDialog target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopUpTitle = null;
    target.tvPopUpDescription = null;
    target.ivPopUpIcon = null;
  }
}
