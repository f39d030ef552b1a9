/*
 * Connects DialogFragmentContentGlass's image and text fields and its two buttons to the inflated
 * dialog layout, and undoes all of it on unbind. The constructor stores the looked-up views on the
 * target and wraps eventClick in debouncing click listeners. Both buttons are kept in private
 * fields so unbind can later remove those listeners.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.glass.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DialogFragmentContentGlass_ViewBinding implements Unbinder {
  private DialogFragmentContentGlass target;

  private View view7f090108;

  private View view7f0900de;

  @UiThread
  public DialogFragmentContentGlass_ViewBinding(final DialogFragmentContentGlass target,
      View source) {
    this.target = target;

    View view;
    target.imgItemGlass = Utils.findRequiredViewAsType(source, R.id.imgItemGlass, "field 'imgItemGlass'", ImageView.class);
    target.tvItemGlass = Utils.findRequiredViewAsType(source, R.id.tvItemGlass, "field 'tvItemGlass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShopForProducts, "method 'eventClick'");
    view7f090108 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable step runs,
    // so a fast double tap reaches eventClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.eventClick(clickedView);
      }
    });
    // Reusing the local view variable is fine because each button has already been stored in its
    // own field.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'eventClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.eventClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentContentGlass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemGlass = null;
    target.tvItemGlass = null;

    // Each anonymous listener captures target, so removing them drops the buttons' references to
    // the dialog fragment.
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
