/*
 * Looks up the title text and the print and email buttons of one legal-document row inside the
 * row's root view, stores them into the holder's fields, and clears them again on unbind.
 * ButterKnife.bind in the holder's constructor creates this object, so the fields are set before
 * that constructor attaches its click listeners.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class LegalDocsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LegalDocsAdapter.ItemHolder target;

  @UiThread
  public LegalDocsAdapter$ItemHolder_ViewBinding(LegalDocsAdapter.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so a layout mismatch fails here instead of leaving a null field.
    target.tvResourceTitle = Utils.findRequiredViewAsType(source, R.id.tvResourceTitle, "field 'tvResourceTitle'", TextView.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.ivPrint, "field 'ivPrint'", AppCompatButton.class);
    target.ivSendEMail = Utils.findRequiredViewAsType(source, R.id.ivSendEMail, "field 'ivSendEMail'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalDocsAdapter.ItemHolder target = this.target;
    // The first unbind sets target to null, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResourceTitle = null;
    target.ivPrint = null;
    target.ivSendEMail = null;
  }
}
