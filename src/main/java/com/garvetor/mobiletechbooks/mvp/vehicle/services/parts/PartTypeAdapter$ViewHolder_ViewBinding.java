/*
 * Connects a PartTypeAdapter.ViewHolder to its row view. It finds the name text view and the root
 * view by id, assigns them to the holder's fields, and forwards clicks on the root to onItemClick
 * with the clicked view. unbind clears those fields and the listener, and it throws if called
 * twice.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PartTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartTypeAdapter.ViewHolder target;

  private View mRootViewClickView;

  @UiThread
  public PartTypeAdapter$ViewHolder_ViewBinding(PartTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.flRoot, "field 'mRootView' and method 'onItemClick'");
    target.mRootView = view;
    mRootViewClickView = view;
    // The debouncing listener ignores further clicks until the previous one's reset has run, so
    // rapid taps reach onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mRootView = null;

    // The listener is removed through the stored view because the holder's mRootView field was
    // already nulled above.
    mRootViewClickView.setOnClickListener(null);
    mRootViewClickView = null;
  }
}
