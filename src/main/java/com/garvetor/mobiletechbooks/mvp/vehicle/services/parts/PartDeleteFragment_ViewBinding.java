/*
 * Wires a PartDeleteFragment to its inflated layout: the constructor finds the delete button and
 * the top navigation bar in the source view, stores them in the fragment's fields, and sends
 * button clicks to onDeletePart. unbind reverses this and works only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;

public class PartDeleteFragment_ViewBinding implements Unbinder {
  private PartDeleteFragment target;

  private View btnDeletePartView;

  @UiThread
  public PartDeleteFragment_ViewBinding(PartDeleteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source layout; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_delete_part, "field 'btnDeletePart' and method 'onDeletePart'");
    target.btnDeletePart = Utils.castView(view, R.id.btn_delete_part, "field 'btnDeletePart'", AppCompatButton.class);
    // Kept so unbind can still detach the click listener after the target reference is dropped.
    btnDeletePartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePart();
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NormalTopNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartDeleteFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDeletePart = null;
    target.topBar = null;

    btnDeletePartView.setOnClickListener(null);
    btnDeletePartView = null;
  }
}
