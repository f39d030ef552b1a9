/*
 * Binds a HailMatricesAdapter.ViewHolder's image and text view by id when constructed, and unbind
 * clears both fields and the stored holder.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.hail_matrices.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class HailMatricesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HailMatricesAdapter.ViewHolder target;

  @UiThread
  public HailMatricesAdapter$ViewHolder_ViewBinding(HailMatricesAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, when the id is missing from the row or the view is not
    // an AppCompatImageView.
    target.imgHailMatric = Utils.findRequiredViewAsType(source, R.id.imgHailMatric, "field 'imgHailMatric'", AppCompatImageView.class);
    target.tvHailMatric = Utils.findRequiredViewAsType(source, R.id.tvHailMatric, "field 'tvHailMatric'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HailMatricesAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: once target is null, the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHailMatric = null;
    target.tvHailMatric = null;
  }
}
