/*
 * Copies the statementSelector view from an inflated layout into StatementsFragment, and clears it
 * again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.StatementHeaderSelectorView;

public class StatementsFragment_ViewBinding implements Unbinder {
  private StatementsFragment target;

  @UiThread
  public StatementsFragment_ViewBinding(StatementsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a
    // StatementHeaderSelectorView; the message names the field.
    target.mStatementSelector = Utils.findRequiredViewAsType(source, R.id.statementSelector, "field 'mStatementSelector'", StatementHeaderSelectorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementsFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatementSelector = null;
  }
}
