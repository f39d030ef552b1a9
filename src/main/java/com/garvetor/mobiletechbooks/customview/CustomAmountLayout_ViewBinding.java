/*
 * Assigns CustomAmountLayout's two bound fields from the inflated view tree and clears them again
 * on unbind. findRequiredViewAsType looks each child up by id and checks its type, so a missing or
 * mismatched view fails when binding rather than later.
 */
package com.garvetor.mobiletechbooks.customview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class CustomAmountLayout_ViewBinding implements Unbinder {
  private CustomAmountLayout target;

  @UiThread
  public CustomAmountLayout_ViewBinding(CustomAmountLayout target) {
    this(target, target);
  }

  @UiThread
  public CustomAmountLayout_ViewBinding(CustomAmountLayout target, View source) {
    this.target = target;

    target.mInputAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'mInputAmount'", PrefixEditText.class);
    target.mLabelView = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabelView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomAmountLayout target = this.target;
    // target acts as the bound flag: it is nulled first, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputAmount = null;
    target.mLabelView = null;
  }
}
