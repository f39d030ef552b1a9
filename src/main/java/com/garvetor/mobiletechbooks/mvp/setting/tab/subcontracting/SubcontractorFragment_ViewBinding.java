/*
 * Connects SubcontractorFragment to the views in its layout and routes clicks on the email field
 * to onEditEmail. The constructor finds each required view by id and assigns it to the fragment's
 * fields. unbind clears those fields and the click listener, and may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.subcontracting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;

public class SubcontractorFragment_ViewBinding implements Unbinder {
  private SubcontractorFragment target;

  /**
   * Kept only so unbind can remove the click listener from the email field.
   */
  private View edtAddEmailView;

  @UiThread
  public SubcontractorFragment_ViewBinding(final SubcontractorFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so a missing id fails with a message
    // naming both.
    view = Utils.findRequiredView(source, R.id.edt_add_email, "field 'edtAddEmail' and method 'onEditEmail'");
    target.edtAddEmail = Utils.castView(view, R.id.edt_add_email, "field 'edtAddEmail'", EditText.class);
    edtAddEmailView = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one already handled, so
    // fast taps open one dialog instead of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditEmail();
      }
    });
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add_new_email, "field 'btnAdd'", Button.class);
    target.lvSubs = Utils.findRequiredViewAsType(source, R.id.lv_subcontractors, "field 'lvSubs'", ListView.class);
    target.lvCompanies = Utils.findRequiredViewAsType(source, R.id.lv_companies, "field 'lvCompanies'", ListView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.sub_srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.tvWorkFor = Utils.findRequiredViewAsType(source, R.id.tv_work_for, "field 'tvWorkFor'", TextView.class);
    target.lnGrantSub = Utils.findRequiredViewAsType(source, R.id.ln_grant_sub, "field 'lnGrantSub'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcontractorFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAddEmail = null;
    target.btnAdd = null;
    target.lvSubs = null;
    target.lvCompanies = null;
    target.srl_refresh = null;
    target.tvWorkFor = null;
    target.lnGrantSub = null;
    target.tabLayout = null;
    target.nestedScrollView = null;

    // The listener is removed because it holds the fragment, which would otherwise stay reachable
    // from the view.
    edtAddEmailView.setOnClickListener(null);
    edtAddEmailView = null;
  }
}
