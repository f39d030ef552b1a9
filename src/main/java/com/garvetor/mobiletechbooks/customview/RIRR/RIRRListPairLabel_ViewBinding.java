/*
 * Sets the four view fields of `RIRRListPairLabel` by id lookups in a source view, and clears them
 * again on `unbind`. The one-argument constructor uses the target as its own source, which fits a
 * view that inflated its children into itself.
 */
package com.garvetor.mobiletechbooks.customview.RIRR;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class RIRRListPairLabel_ViewBinding implements Unbinder {
  private RIRRListPairLabel target;

  @UiThread
  public RIRRListPairLabel_ViewBinding(RIRRListPairLabel target) {
    this(target, target);
  }

  @UiThread
  public RIRRListPairLabel_ViewBinding(RIRRListPairLabel target, View source) {
    this.target = target;

    // `findRequiredViewAsType` looks up the id and casts the view. A missing id or a wrong view
    // type throws here instead of leaving the field null.
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", PrefixEditText.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RIRRListPairLabel target = this.target;
    // `unbind` works once; the second call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name1 = null;
    target.value1 = null;
    target.name2 = null;
    target.value2 = null;
  }
}
