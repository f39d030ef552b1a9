/*
 * Binds the v_line view into vLine after the base bindings and releases it on unbind before the
 * base cleanup.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterpayment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.filters.BaseItemFilterFragment_ViewBinding;

public class FilterPaymentByFragment_ViewBinding extends BaseItemFilterFragment_ViewBinding {
  private FilterPaymentByFragment target;

  @UiThread
  public FilterPaymentByFragment_ViewBinding(FilterPaymentByFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with id v_line.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    FilterPaymentByFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;

    super.unbind();
  }
}
