/*
 * Links PickerDialogFragment's view fields to the views found by id in its inflated root, and
 * wires the close button to onClose. The constructor runs when onCreateView calls
 * ButterKnife.bind, before initView uses the fields. Every lookup is required, so a missing id or
 * a view of the wrong type throws at bind time. unbind clears the fields and removes the click
 * listener, and it can run only once.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class PickerDialogFragment_ViewBinding implements Unbinder {
  private PickerDialogFragment target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are cleared.
   */
  private View view7f0903cf;

  @UiThread
  public PickerDialogFragment_ViewBinding(final PickerDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description strings name the field in the exception thrown when a view is missing or has
    // the wrong type.
    target.mrvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mrvList'", IndexFastScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mClose' and method 'onClose'");
    target.mClose = Utils.castView(view, R.id.ib_close, "field 'mClose'", ImageButton.class);
    view7f0903cf = view;
    // The debouncing listener suppresses rapid repeated clicks, so a burst of taps calls onClose
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_client, "field 'tabLayout'", TabLayout.class);
    target.llParentList = Utils.findRequiredViewAsType(source, R.id.ll_parent_list, "field 'llParentList'", LinearLayout.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerDialogFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrvList = null;
    target.mClose = null;
    target.mLabel = null;
    target.tabLayout = null;
    target.llParentList = null;
    target.btnDone = null;

    // Removing the listener stops the button from keeping the fragment reachable after unbinding.
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
