/*
 * Binds the fragment's single RecyclerView field, rcvCategory, by id and clears it on unbind. The
 * lookup fails at bind time if the id is missing or has another type. A second unbind throws
 * IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasDocumentFragment_ViewBinding implements Unbinder {
  private CaradasDocumentFragment target;

  @UiThread
  public CaradasDocumentFragment_ViewBinding(CaradasDocumentFragment target, View source) {
    this.target = target;

    target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcv_category, "field 'rcvCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasDocumentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCategory = null;
  }
}
