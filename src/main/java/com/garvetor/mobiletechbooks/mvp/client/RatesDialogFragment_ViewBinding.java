/*
 * Wires a RatesDialogFragment to its layout. The constructor finds the title text, the content
 * list, the save container and the save button by id and stores them in the fragment's fields. It
 * then attaches debounced click listeners that call onSave for the save button and onClose for the
 * close button. unbind reverses this once, clearing the fragment's fields and both listeners, and
 * a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.client;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class RatesDialogFragment_ViewBinding implements Unbinder {
  private RatesDialogFragment target;

  /**
   * Kept only so unbind can detach the save button's click listener, since the fragment's field is
   * cleared first.
   */
  private View view7f090119;

  private View view7f0903cf;

  @UiThread
  public RatesDialogFragment_ViewBinding(final RatesDialogFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.llSave = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave'");
    View view;
    // One lookup serves both the btnSave field and its click listener; findRequiredView fails with
    // the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_Save, "field 'btnSave' and method 'onSave'");
    target.btnSave = Utils.castView(view, R.id.btn_Save, "field 'btnSave'", Button.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClose'");
    view7f0903cf = view;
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
    RatesDialogFragment target = this.target;
    // A null target marks bindings as already cleared, so unbind can succeed only once per
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvContent = null;
    target.llSave = null;
    target.btnSave = null;

    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
