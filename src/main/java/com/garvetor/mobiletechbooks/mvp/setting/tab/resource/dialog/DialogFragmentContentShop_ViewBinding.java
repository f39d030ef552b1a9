/*
 * Connects DialogFragmentContentShop's annotated fields and its click handler to the views of its
 * inflated layout, and undoes that on unbind. The constructor finds each required view by id,
 * casts it and assigns it into the fragment. It sends clicks on both buttons to eventClick through
 * a debouncing listener. The two button views are kept in fields so unbind can detach their
 * listeners afterwards.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DialogFragmentContentShop_ViewBinding implements Unbinder {
  private DialogFragmentContentShop target;

  /**
   * Holds the open-url button only so unbind can clear its click listener.
   */
  private View view7f0900f3;

  private View view7f0900de;

  @UiThread
  public DialogFragmentContentShop_ViewBinding(final DialogFragmentContentShop target, View source) {
    this.target = target;

    View view;
    target.imgItemShop = Utils.findRequiredViewAsType(source, R.id.imgItemShop, "field 'imgItemShop'", ImageView.class);
    target.tvItemShop = Utils.findRequiredViewAsType(source, R.id.tvItemShop, "field 'tvItemShop'", TextView.class);
    // The open-url button is looked up once and serves both as the bound field and as a click
    // source; a missing id makes findRequiredView throw with this description in its message.
    view = Utils.findRequiredView(source, R.id.btnOpenUrl, "field 'btnOpenUrl' and method 'eventClick'");
    target.btnOpenUrl = Utils.castView(view, R.id.btnOpenUrl, "field 'btnOpenUrl'", Button.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'eventClick'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentContentShop target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemShop = null;
    target.tvItemShop = null;
    target.btnOpenUrl = null;

    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
  }
}
