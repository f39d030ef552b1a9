/*
 * Fills in the dialog's cancel row, item list and cancel label from a view tree, and clears them
 * again on unbind. The one-argument constructor looks them up in the dialog window's decor view,
 * while the two-argument form takes any source view.
 */
package com.garvetor.mobiletechbooks.mvp.estimates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SelectorDialog_ViewBinding implements Unbinder {
  private SelectorDialog target;

  @UiThread
  public SelectorDialog_ViewBinding(SelectorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectorDialog_ViewBinding(SelectorDialog target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.lnCancel = Utils.findRequiredViewAsType(source, R.id.ln_cancel, "field 'lnCancel'", LinearLayout.class);
    target.rcvItems = Utils.findRequiredViewAsType(source, R.id.rcv_items, "field 'rcvItems'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectorDialog target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnCancel = null;
    target.rcvItems = null;
    target.tvCancel = null;
  }
}
