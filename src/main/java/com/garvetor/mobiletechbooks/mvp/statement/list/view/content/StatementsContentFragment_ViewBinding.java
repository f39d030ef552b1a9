/*
 * Looks up six views by id in an inflated layout and stores them into fields of
 * StatementsContentFragment. unbind sets the same six fields to null and can run only once per
 * binding.
 */
package com.garvetor.mobiletechbooks.mvp.statement.list.view.content;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class StatementsContentFragment_ViewBinding implements Unbinder {
  private StatementsContentFragment target;

  @UiThread
  public StatementsContentFragment_ViewBinding(StatementsContentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field.
    // The first failure stops the constructor and leaves later fields unset.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.phone_refresh_layout_id, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mLVClient = Utils.findRequiredViewAsType(source, R.id.phone_sticky_list_client, "field 'mLVClient'", RecyclerView.class);
    target.mQuickScrollView = Utils.findRequiredViewAsType(source, R.id.phone_quickScrollView, "field 'mQuickScrollView'", ScrollView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.phone_edt_search, "field 'edt_search'", EditTextWithClearIcon.class);
    target.switchShowUnpaid = Utils.findRequiredViewAsType(source, R.id.switchShowUnpaid, "field 'switchShowUnpaid'", Switch.class);
    // Every layout variant must contain containerSearch, including tablet ones where initData
    // hides it.
    target.containerSearch = Utils.findRequiredViewAsType(source, R.id.containerSearch, "field 'containerSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementsContentFragment target = this.target;
    // Guards against a second unbind; the target reference is dropped first so this binding no
    // longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any code that touches these views afterwards gets
    // null.
    target.mRefresh = null;
    target.mLVClient = null;
    target.mQuickScrollView = null;
    target.edt_search = null;
    target.switchShowUnpaid = null;
    target.containerSearch = null;
  }
}
