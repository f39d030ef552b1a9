/*
 * Connects a ReportFooterView to its button by finding btnAction in a source view, storing it in
 * the target's field and installing a click listener that calls the target's onAction. unbind
 * reverses this once by clearing the field and the listener; a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.report.footer;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ReportFooterView_ViewBinding implements Unbinder {
  private ReportFooterView target;

  private View btnActionView;

  @UiThread
  public ReportFooterView_ViewBinding(ReportFooterView target) {
    // The single-argument form uses the view itself as the source to search.
    this(target, target);
  }

  @UiThread
  public ReportFooterView_ViewBinding(final ReportFooterView target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btnAction, and the description string names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onAction'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    btnActionView = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps triggers onAction
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFooterView target = this.target;
    // Nulling target first makes unbind one-shot, and the check turns a repeated call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAction = null;

    // Removing the listener drops the anonymous class's captured reference to the target, so the
    // button no longer calls into it.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
