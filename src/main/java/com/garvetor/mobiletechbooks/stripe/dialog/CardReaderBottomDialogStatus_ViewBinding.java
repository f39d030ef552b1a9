/*
 * Binds the card reader status dialog's four text views and two buttons from its root view, and
 * routes both button taps to the dialog's click methods. Both button views are kept in fields, so
 * unbind can remove their listeners as well as clear the dialog's fields.
 */
package com.garvetor.mobiletechbooks.stripe.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CardReaderBottomDialogStatus_ViewBinding implements Unbinder {
  private CardReaderBottomDialogStatus target;

  private View btRetryView;

  private View btEnterCardManuallyView;

  @UiThread
  public CardReaderBottomDialogStatus_ViewBinding(CardReaderBottomDialogStatus target,
                                                  View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_card_reader_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_dialog_card_reader_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_progress_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", AppCompatTextView.class);
    View view;
    // The button is fetched once as a View for the listener and then cast for the typed field. The
    // error message names both uses, so a missing view is easy to locate.
    view = Utils.findRequiredView(source, R.id.bt_dialog_card_reader_retry, "field 'btRetry' and method 'onRetryClick'");
    target.btRetry = Utils.castView(view, R.id.bt_dialog_card_reader_retry, "field 'btRetry'", AppCompatButton.class);
    btRetryView = view;
    // Butterknife's debouncing listener shares one enabled flag across all its instances and turns
    // it back on from a message posted to the view. A fast double tap, even across both buttons,
    // therefore fires only one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dialog_card_reader_enter_card_manually, "field 'btEnterCardManually' and method 'onEnterCardManually'");
    target.btEnterCardManually = Utils.castView(view, R.id.bt_dialog_card_reader_enter_card_manually, "field 'btEnterCardManually'", AppCompatButton.class);
    btEnterCardManuallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEnterCardManually();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardReaderBottomDialogStatus target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvNotice = null;
    target.btRetry = null;
    target.btEnterCardManually = null;

    // The anonymous listeners hold the dialog through the captured target. Clearing them means the
    // views no longer keep the dialog reachable.
    btRetryView.setOnClickListener(null);
    btRetryView = null;
    btEnterCardManuallyView.setOnClickListener(null);
    btEnterCardManuallyView = null;
  }
}
