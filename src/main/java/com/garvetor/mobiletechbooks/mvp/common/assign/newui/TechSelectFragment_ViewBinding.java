/*
 * Binds the search box, the list and the done button of the tech selection screen to the
 * fragment's fields, and routes done-button clicks to onDone. unbind clears both fields, removes
 * the button's listener and drops the target. A second unbind throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class TechSelectFragment_ViewBinding implements Unbinder {
  private TechSelectFragment target;

  /**
   * Kept so unbind can detach the click listener from this button.
   */
  private View viewBtnDone;

  @UiThread
  public TechSelectFragment_ViewBinding(TechSelectFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditTextWithClearIcon.class);
    target.rcvTech = Utils.findRequiredViewAsType(source, R.id.rcv_tech, "field 'rcvTech'", RecyclerView.class);
    viewBtnDone = Utils.findRequiredView(source, R.id.btn_done, "method 'onDone'");
    // Uses a debouncing listener so several quick taps on done do not each call onDone.
    viewBtnDone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TechSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.rcvTech = null;

    // Removing the listener stops the button's listener from calling onDone on the fragment after
    // unbinding.
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
