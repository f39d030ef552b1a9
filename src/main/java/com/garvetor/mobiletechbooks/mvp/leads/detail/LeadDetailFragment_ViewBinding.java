/*
 * Binds LeadDetailFragment's selector view and footer container from the given root view, and
 * clears both in unbind, which throws if called twice.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;

public class LeadDetailFragment_ViewBinding implements Unbinder {
  private LeadDetailFragment target;

  @UiThread
  public LeadDetailFragment_ViewBinding(LeadDetailFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the id is absent, which is why the fragment
    // null-checks mainLinear before wiring the footer buttons.
    target.mEstSelectorView = Utils.findOptionalViewAsType(source, R.id.estSelector, "field 'mEstSelectorView'",
        EstimateHeaderSelectorView.class);
    target.mainLinear = Utils.findOptionalViewAsType(source, R.id.linear_partial_lead_detail_footer_main, "field 'mainLinear'",
        LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LeadDetailFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEstSelectorView = null;
    target.mainLinear = null;
  }
}
