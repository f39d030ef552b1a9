/*
 * Binds all ten public child views of SelectView by id, checking each one against its expected
 * class, and releases them on unbind. Binding runs from SelectView's constructor before the
 * attributes are applied, so initView can use every field. unbind works once; a repeat throws
 * IllegalStateException, and afterwards any SelectView method that touches these fields would meet
 * null.
 */
package com.garvetor.mobiletechbooks.customview.scheduling;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SelectView_ViewBinding implements Unbinder {
  private SelectView target;

  @UiThread
  public SelectView_ViewBinding(SelectView target) {
    // With one argument, the SelectView is both the target and the tree searched for ids.
    this(target, target);
  }

  @UiThread
  public SelectView_ViewBinding(SelectView target, View source) {
    this.target = target;

    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", AppCompatTextView.class);
    target.tvLabelContent = Utils.findRequiredViewAsType(source, R.id.tv_label_content, "field 'tvLabelContent'", AppCompatTextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", AppCompatImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
    target.llClientInfo = Utils.findRequiredViewAsType(source, R.id.ll_client_info, "field 'llClientInfo'", LinearLayout.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", AppCompatTextView.class);
    target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", AppCompatTextView.class);
    target.tvClientEmail = Utils.findRequiredViewAsType(source, R.id.tv_client_email, "field 'tvClientEmail'", AppCompatTextView.class);
    target.edtNotes = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'edtNotes'", AppCompatEditText.class);
    // rcv_content in the layout must be a RecyclerView or a subclass of it, or this lookup throws.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind hit the check above.
    this.target = null;

    target.tvLabelTitle = null;
    target.tvLabelContent = null;
    target.ivNext = null;
    target.tvDescription = null;
    target.llClientInfo = null;
    target.tvClientName = null;
    target.tvClientPhone = null;
    target.tvClientEmail = null;
    target.edtNotes = null;
    target.rcvContent = null;
  }
}
