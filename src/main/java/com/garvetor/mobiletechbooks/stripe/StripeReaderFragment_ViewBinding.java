/*
 * Binds StripeReaderFragment's views from its layout: the reader RecyclerView goes into
 * rcvStripeReader and the Done button calls onDone through ButterKnife's debouncing listener,
 * which drops rapid repeat taps. unbind clears both so the fragment stops holding its views.
 */
package com.garvetor.mobiletechbooks.stripe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class StripeReaderFragment_ViewBinding implements Unbinder {
  private StripeReaderFragment target;

  private View btnReaderDialogDone;

  @UiThread
  public StripeReaderFragment_ViewBinding(final StripeReaderFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout, naming the field in the message.
    target.rcvStripeReader = Utils.findRequiredViewAsType(source, R.id.rcv_readers, "field 'rcvStripeReader'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_reader_dialog_done, "method 'onDone'");
    btnReaderDialogDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StripeReaderFragment target = this.target;
    // Target is nulled on the first unbind, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvStripeReader = null;

    // Removing the listener stops the button from calling the fragment after unbind.
    btnReaderDialogDone.setOnClickListener(null);
    btnReaderDialogDone = null;
  }
}
