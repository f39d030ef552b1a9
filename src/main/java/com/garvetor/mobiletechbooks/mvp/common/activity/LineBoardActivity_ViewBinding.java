/*
 * Binds the stripe layout and seek bar into the activity's fields by id, and sends close-button
 * clicks to onCloseClick through ButterKnife's debouncing listener, which drops rapid repeat
 * clicks. unbind clears the fields and detaches the click listener, and it can run only once.
 */
package com.garvetor.mobiletechbooks.mvp.common.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class LineBoardActivity_ViewBinding implements Unbinder {
  private LineBoardActivity target;

  private View ibCloseView;

  @UiThread
  public LineBoardActivity_ViewBinding(LineBoardActivity target) {
    // With no source given, views are searched for under the window's decor view, so the content
    // view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineBoardActivity_ViewBinding(final LineBoardActivity target, View source) {
    this.target = target;

    View view;
    target.lnMeasure = Utils.findRequiredViewAsType(source, R.id.ln_measure, "field 'lnMeasure'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onCloseClick'");
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineBoardActivity target = this.target;
    // The target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnMeasure = null;
    target.seekBar = null;

    // Detaching the click listener releases the activity that the anonymous listener holds.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
