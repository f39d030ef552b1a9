/*
 * Finds ClientListFragment's views in a source view, stores them in its fields, and connects
 * clicks to its handlers through ButterKnife's DebouncingOnClickListener. Required views make the
 * lookup throw when absent. btnTabletAction and btnAction are optional, found with findViewById
 * and wired only when present. unbind clears the fields and listeners, so the fragment's view
 * references are null after its view is destroyed.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class ClientListFragment_ViewBinding implements Unbinder {
  private ClientListFragment target;

  /**
   * The click-wired views are kept here so unbind can detach their listeners.
   */
  private View createClientView;

  private View tabletActionView;

  private View actionView;

  @UiThread
  public ClientListFragment_ViewBinding(final ClientListFragment target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout_id, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mClientList = Utils.findRequiredViewAsType(source, R.id.sticky_list_client, "field 'mClientList'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_client, "field 'tabLayout'", TabLayout.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_create_client, "field 'flCreateClient'");
    target.flCreateClient = Utils.castView(view, R.id.fl_create_client, "field 'flCreateClient'", FrameLayout.class);
    createClientView = view;
    // The create frame's clicks go to onClickTextCreateClient.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextCreateClient();
      }
    });
    // The tablet button may be absent from some layouts. acibAction may then be null, and no
    // listener is attached.
    view = source.findViewById(R.id.btnTabletAction);
    target.acibAction = Utils.castView(view, R.id.btnTabletAction, "field 'acibAction'", AppCompatImageButton.class);
    if (view != null) {
      tabletActionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.edtSearchClient = Utils.findRequiredViewAsType(source, R.id.edt_search_client, "field 'edtSearchClient'", EditTextWithClearIcon.class);
    // btnAction is looked up but not stored in a fragment field; it only routes its clicks to
    // onClick.
    view = source.findViewById(R.id.btnAction);
    if (view != null) {
      actionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientListFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mClientList = null;
    target.tabLayout = null;
    target.mLabel = null;
    target.flCreateClient = null;
    target.acibAction = null;
    target.edtSearchClient = null;

    // The create frame is required, so its listener is always detached. The two optional buttons
    // are detached only when they were found.
    createClientView.setOnClickListener(null);
    createClientView = null;
    if (tabletActionView != null) {
      tabletActionView.setOnClickListener(null);
      tabletActionView = null;
    }
    if (actionView != null) {
      actionView.setOnClickListener(null);
      actionView = null;
    }
  }
}
