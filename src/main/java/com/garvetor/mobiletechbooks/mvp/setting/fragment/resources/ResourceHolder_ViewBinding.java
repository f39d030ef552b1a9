/*
 * Fills a ResourceHolder's fields from a row view and attaches debounced click listeners to the
 * print and email icons. The listeners forward to the holder's onPrint and onSendEmail. It keeps
 * its own references to the two clickable views, so unbind can detach their listeners as well as
 * null the holder's fields.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ResourceHolder_ViewBinding implements Unbinder {
  private ResourceHolder target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View ivPrintView;

  private View ivSendEMailView;

  @UiThread
  public ResourceHolder_ViewBinding(ResourceHolder holder, View source) {
    holder.tvResourceTitle = Utils.findRequiredViewAsType(source, R.id.tvResourceTitle, "field 'tvResourceTitle'", TextView.class);
    View view;
    // The view is found untyped first and then cast, so one reference serves both the field and
    // the listener. The message names both the field and the method in the missing-view error.
    view = Utils.findRequiredView(source, R.id.ivPrint, "field 'ivPrint' and method 'onPrint'");
    holder.ivPrint = Utils.castView(view, R.id.ivPrint, "field 'ivPrint'", ImageView.class);
    ivPrintView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrint(clicked);
        throw null;
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSendEMail, "field 'ivSendEMail' and method 'onSendEmail'");
    holder.ivSendEMail = Utils.castView(view, R.id.ivSendEMail, "field 'ivSendEMail'", ImageView.class);
    ivSendEMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendEmail(clicked);
        throw null;
      }
    });
    // flParent is typed View, so no cast step is needed.
    holder.flParent = Utils.findRequiredView(source, R.id.flParent, "field 'flParent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvResourceTitle = null;
    target.ivPrint = null;
    target.ivSendEMail = null;
    target.flParent = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the holder.
    ivPrintView.setOnClickListener(null);
    ivPrintView = null;
    ivSendEMailView.setOnClickListener(null);
    ivSendEMailView = null;
  }
}
