/*
 * Connects the dialog fragment's two RecyclerViews, title and back button to views in the inflated
 * layout, and cuts those links again in unbind. The constructor looks up each id in source and
 * assigns it to the matching field. unbind nulls the fields and detaches the click listener, and
 * may be called once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.tpa;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GlasWeldTPADialogFragment_ViewBinding implements Unbinder {
  private GlasWeldTPADialogFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivBack;

  @UiThread
  public GlasWeldTPADialogFragment_ViewBinding(final GlasWeldTPADialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcvTpaResources = Utils.findRequiredViewAsType(source, R.id.rcvTpaResources, "field 'rcvTpaResources'", RecyclerView.class);
    target.rcvContentTpaResources = Utils.findRequiredViewAsType(source, R.id.rcvContentTpaResources, "field 'rcvContentTpaResources'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The findRequired calls fail with an exception naming the field or method when the layout
    // lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBack = view;
    // The debouncing listener filters rapid repeat taps, so one double tap does not run
    // onBackClick twice and dismiss past the grid.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GlasWeldTPADialogFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvTpaResources = null;
    target.rcvContentTpaResources = null;
    target.tv_title = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
