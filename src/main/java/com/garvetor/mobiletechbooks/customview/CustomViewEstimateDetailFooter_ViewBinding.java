/*
 * Binds the nine child views of a CustomViewEstimateDetailFooter: the three slot rows, their icons
 * and their labels. It looks up each view by id in a source view and casts it to the field's type.
 * unbind clears those references once; a repeated call fails.
 */
package com.garvetor.mobiletechbooks.customview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CustomViewEstimateDetailFooter_ViewBinding implements Unbinder {
  private CustomViewEstimateDetailFooter target;

  @UiThread
  public CustomViewEstimateDetailFooter_ViewBinding(CustomViewEstimateDetailFooter target) {
    // Uses the footer itself as the place to search for its children.
    this(target, target);
  }

  @UiThread
  public CustomViewEstimateDetailFooter_ViewBinding(CustomViewEstimateDetailFooter target,
      View source) {
    this.target = target;

    // Throws if an id is absent or the view has another class, so the layout must keep these ids
    // and types.
    target.mLlFirst = Utils.findRequiredViewAsType(source, R.id.llActionFirst, "field 'mLlFirst'", LinearLayout.class);
    target.mLlSecond = Utils.findRequiredViewAsType(source, R.id.llActionSecond, "field 'mLlSecond'", LinearLayout.class);
    target.mLlThird = Utils.findRequiredViewAsType(source, R.id.llActionThird, "field 'mLlThird'", LinearLayout.class);
    target.mAibFirst = Utils.findRequiredViewAsType(source, R.id.ivIconActionFirst, "field 'mAibFirst'", AppCompatImageView.class);
    target.mAibSecond = Utils.findRequiredViewAsType(source, R.id.ivIconActionSecond, "field 'mAibSecond'", AppCompatImageView.class);
    target.mAibThird = Utils.findRequiredViewAsType(source, R.id.ivIconActionThird, "field 'mAibThird'", AppCompatImageView.class);
    target.mAtvFirst = Utils.findRequiredViewAsType(source, R.id.tvActionFirst, "field 'mAtvFirst'", AppCompatTextView.class);
    target.mAtvSecond = Utils.findRequiredViewAsType(source, R.id.tvActionSecond, "field 'mAtvSecond'", AppCompatTextView.class);
    target.mAtvThird = Utils.findRequiredViewAsType(source, R.id.tvActionThird, "field 'mAtvThird'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomViewEstimateDetailFooter target = this.target;
    // The target is cleared first, which makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFirst = null;
    target.mLlSecond = null;
    target.mLlThird = null;
    target.mAibFirst = null;
    target.mAibSecond = null;
    target.mAibThird = null;
    target.mAtvFirst = null;
    target.mAtvSecond = null;
    target.mAtvThird = null;
  }
}
