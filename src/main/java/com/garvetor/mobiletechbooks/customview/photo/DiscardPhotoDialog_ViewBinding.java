/*
 * Binds a DiscardPhotoDialog's tvContent field and routes clicks on the tvOk and tvCancel views to
 * onOK and onCancel. unbind clears the field and detaches both listeners.
 */
package com.garvetor.mobiletechbooks.customview.photo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DiscardPhotoDialog_ViewBinding implements Unbinder {
  private DiscardPhotoDialog target;

  private View view2131298680;
  private View view2131298546;

  @UiThread
  public DiscardPhotoDialog_ViewBinding(DiscardPhotoDialog target) {
    // A dialog's views live under its window's decor view, so that view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscardPhotoDialog_ViewBinding(final DiscardPhotoDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // tvOk and tvCancel have no fields on the dialog. Their views are kept here only so unbind can
    // remove the click listeners.
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'onOK'");
    view2131298680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancel'");
    view2131298546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DiscardPhotoDialog target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    view2131298680.setOnClickListener(null);
    view2131298680 = null;
    view2131298546.setOnClickListener(null);
    view2131298546 = null;
  }
}
