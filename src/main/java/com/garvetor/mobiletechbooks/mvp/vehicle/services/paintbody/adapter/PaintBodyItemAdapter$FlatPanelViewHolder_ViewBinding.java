/*
 * Binds a FlatPanelViewHolder's checkbox and item-name field to views under source, and routes
 * clicks on either view to onDamageSelected. Both views get a DebouncingOnClickListener. Their
 * references are kept in the two view fields so that unbind can detach those listeners and also
 * null the holder's fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class PaintBodyItemAdapter$FlatPanelViewHolder_ViewBinding implements Unbinder {
  private PaintBodyItemAdapter.FlatPanelViewHolder target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view2131297363;

  private View view2131296943;

  @UiThread
  public PaintBodyItemAdapter$FlatPanelViewHolder_ViewBinding(
      final PaintBodyItemAdapter.FlatPanelViewHolder target, View source) {
    this.target = target;

    View view;
    // Uses an untyped lookup followed by castView, because the plain View is also needed to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.ivSelected, "field 'chk' and method 'onDamageSelected'");
    target.chk = Utils.castView(view, R.id.ivSelected, "field 'chk'", AppCompatCheckBox.class);
    view2131297363 = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread runs again,
    // so a quick double tap toggles the item only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDamageSelected(clicked);
      }
    });
    // Clicking the name field toggles selection in the same way as the checkbox does.
    view = Utils.findRequiredView(source, R.id.edtItemName, "field 'edtItemName' and method 'onDamageSelected'");
    target.edtItemName = Utils.castView(view, R.id.edtItemName, "field 'edtItemName'", EditTextWithClearIcon.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDamageSelected(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintBodyItemAdapter.FlatPanelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chk = null;
    target.edtItemName = null;

    // Listeners are removed so that the views no longer call back into the released holder.
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
  }
}
