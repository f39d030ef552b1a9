/*
 * ButterKnife view binding for TutorialActivity: the constructor finds the WebView, refresh layout
 * and custom view container under the given root and assigns them to the activity's fields, then
 * wires the exit button to onExit. unbind clears those fields and the click listener, and it may
 * run only once.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.tutorial;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View btnExitView;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // For an activity, the whole window decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.wvTutorial = Utils.findRequiredViewAsType(source, R.id.wv_tutorial, "field 'wvTutorial'", WebView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.tul_srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.customViewContainer = Utils.findRequiredViewAsType(source, R.id.customViewContainer, "field 'customViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnExit, "method 'onExit'");
    btnExitView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onExit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTutorial = null;
    target.srl_refresh = null;
    target.customViewContainer = null;

    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
