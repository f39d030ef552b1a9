/*
 * Connects StatementsDetailContentFragment to its layout by filling eight of its view fields from
 * a root view, then clearing them again. The constructor looks up each id under source with
 * findRequiredViewAsType, which throws if a view is missing or has another type. unbind nulls the
 * same fields, so the fragment's fields stay valid only between the two calls.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.view.content;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class StatementsDetailContentFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment's fields; nulling it marks the bindings as cleared.
   */
  private StatementsDetailContentFragment target;

  @UiThread
  public StatementsDetailContentFragment_ViewBinding(StatementsDetailContentFragment target,
      View source) {
    this.target = target;

    // The quoted text names the field and appears in the exception message when the lookup fails.
    target.llLastMonth = Utils.findRequiredViewAsType(source, R.id.ll_last_month, "field 'llLastMonth'", LinearLayout.class);
    target.llCurrency = Utils.findRequiredViewAsType(source, R.id.ll_currency, "field 'llCurrency'", LinearLayout.class);
    target.llLanguage = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'llLanguage'", LinearLayout.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.statement_detail_currency, "field 'tvCurrency'", TextView.class);
    target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.statement_detail_last_month, "field 'tvDateRange'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.statement_detail_language, "field 'tvLanguage'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rcvStatements = Utils.findRequiredViewAsType(source, R.id.rcv_statements, "field 'rcvStatements'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementsDetailContentFragment target = this.target;
    // A second unbind call fails here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields bound in the constructor are cleared, so the two lists must stay in step
    // when a view is added or removed.
    target.llLastMonth = null;
    target.llCurrency = null;
    target.llLanguage = null;
    target.tvCurrency = null;
    target.tvDateRange = null;
    target.tvLanguage = null;
    target.swipeRefresh = null;
    target.rcvStatements = null;
  }
}
