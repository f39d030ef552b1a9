/*
 * Assigns RowInputWithLabel's label and input fields from a source view and clears them in unbind;
 * the one-argument constructor uses the row as its own source. Each lookup throws when the id is
 * missing or the view has the wrong type, and a second unbind throws.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class RowInputWithLabel_ViewBinding implements Unbinder {
  private RowInputWithLabel target;

  @UiThread
  public RowInputWithLabel_ViewBinding(RowInputWithLabel target) {
    this(target, target);
  }

  @UiThread
  public RowInputWithLabel_ViewBinding(RowInputWithLabel target, View source) {
    this.target = target;

    target.mLabelView = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'mLabelView'", AppCompatTextView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'mInputView'", EditTextWithClearIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RowInputWithLabel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelView = null;
    target.mInputView = null;
  }
}
