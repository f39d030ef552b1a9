/*
 * Binds the hail matrix picker's views for ButterKnife.bind. The constructor assigns the
 * fragment's rvContent and tvTitle from the source view and routes ib_close clicks to onClose.
 * unbind reverses this, using the stored target and close view.
 */
package com.garvetor.mobiletechbooks.mvp.dialog.pickerdialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

/**
 * Binds the matrix list, the title and the close button of the hail matrix picker.
 */
public class HailMatrixSelectionDialogFragment_ViewBinding implements Unbinder {
  private HailMatrixSelectionDialogFragment target;

  private View viewIbClose;

  @UiThread
  public HailMatrixSelectionDialogFragment_ViewBinding(final HailMatrixSelectionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClose'");
    viewIbClose = view;
    // DebouncingOnClickListener drops a click that comes straight after another, so rapid taps
    // call onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HailMatrixSelectionDialogFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvTitle = null;

    // Removes the listener so the close button no longer refers to the fragment.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
