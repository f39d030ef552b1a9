/*
 * Connects the holder's title field to the view with id tv_title when constructed and clears it on
 * unbind. Unbinding twice throws, because the first unbind nulls target.
 */
package com.garvetor.mobiletechbooks.mvp.estimates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PdfConfirmPrintAdapterMyHolder_ViewBinding implements Unbinder {
  private PdfConfirmPrintAdapterMyHolder target;

  @UiThread
  public PdfConfirmPrintAdapterMyHolder_ViewBinding(PdfConfirmPrintAdapterMyHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the view is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfConfirmPrintAdapterMyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
