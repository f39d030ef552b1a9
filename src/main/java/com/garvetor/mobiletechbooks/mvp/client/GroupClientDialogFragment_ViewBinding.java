/*
 * Connects the dialog fragment's views and close button to its fields and method. ButterKnife.bind
 * in the fragment's onViewCreated creates this object. The constructor looks up the title text and
 * the list in the inflated view, assigns them to the fragment, and routes close-button clicks to
 * onClose. unbind reverses all of it.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GroupClientDialogFragment_ViewBinding implements Unbinder {
  private GroupClientDialogFragment target;

  /**
   * Holds the close button so unbind can detach its click listener.
   */
  private View view7f0903cf;

  @UiThread
  public GroupClientDialogFragment_ViewBinding(final GroupClientDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the layout, and the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClose'");
    view7f0903cf = view;
    // The debouncing listener drops taps that arrive in quick succession, so onClose is not run
    // repeatedly.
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
    GroupClientDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvContent = null;

    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
