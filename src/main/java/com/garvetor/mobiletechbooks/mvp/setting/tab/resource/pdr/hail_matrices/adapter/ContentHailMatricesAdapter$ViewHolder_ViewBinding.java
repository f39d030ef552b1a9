/*
 * Connects a ContentHailMatricesAdapter.ViewHolder to its row layout. The constructor looks up the
 * print button, the email button and the text view by id and stores them in the holder's fields.
 * unbind later nulls those fields so the holder no longer keeps the views.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ContentHailMatricesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContentHailMatricesAdapter.ViewHolder target;

  @UiThread
  public ContentHailMatricesAdapter$ViewHolder_ViewBinding(ContentHailMatricesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // has another type, so a layout change fails at bind time.
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.ivPrint, "field 'ivPrint'", AppCompatButton.class);
    target.ivSendEMail = Utils.findRequiredViewAsType(source, R.id.ivSendEMail, "field 'ivSendEMail'", AppCompatButton.class);
    target.tvContentHailMatric = Utils.findRequiredViewAsType(source, R.id.tvContentHailMatric, "field 'tvContentHailMatric'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentHailMatricesAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already released the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrint = null;
    target.ivSendEMail = null;
    target.tvContentHailMatric = null;
  }
}
