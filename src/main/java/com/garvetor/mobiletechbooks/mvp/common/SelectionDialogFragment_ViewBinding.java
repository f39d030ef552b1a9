/*
 * Binds the dialog's title text and content list into the fragment's fields by id, and sends
 * close-button clicks to onClose through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks. unbind clears those fields and detaches the click listener.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SelectionDialogFragment_ViewBinding implements Unbinder {
  private SelectionDialogFragment target;

  /**
   * The close button is kept here so that unbind can remove the click listener it set.
   */
  private View ibCloseView;

  @UiThread
  public SelectionDialogFragment_ViewBinding(final SelectionDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClose'");
    ibCloseView = view;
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
    SelectionDialogFragment target = this.target;
    // unbind works only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvContent = null;

    // Removing the listener drops the anonymous listener's link to the fragment, so the button no
    // longer keeps the fragment alive.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
