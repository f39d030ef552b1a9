/*
 * Binds ClientDetailFragment's tab layout and footer fields and wires the save button to onSave
 * through a debouncing listener, which drops repeated clicks that come in quick succession. unbind
 * reverses all of it.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class ClientDetailFragment_ViewBinding implements Unbinder {
  private ClientDetailFragment target;

  /**
   * Holds the save button so that unbind can remove its listener.
   */
  private View view7f0900fb;

  @UiThread
  public ClientDetailFragment_ViewBinding(final ClientDetailFragment target, View source) {
    this.target = target;

    target.mSwipeTabLayout = Utils.findRequiredViewAsType(source, R.id.swTab, "field 'mSwipeTabLayout'", SwipeTabLayout.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'mFooter'", LinearLayout.class);
    view7f0900fb = Utils.findRequiredView(source, R.id.btnSave, "method 'onSave'");
    view7f0900fb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientDetailFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTabLayout = null;
    target.mFooter = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
