/*
 * Binds GlassNoteFragment's notes RecyclerView from the inflated layout and clears the field on
 * unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GlassNoteFragment_ViewBinding implements Unbinder {
  private GlassNoteFragment target;

  @UiThread
  public GlassNoteFragment_ViewBinding(GlassNoteFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no rv_notes view.
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassNoteFragment target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotes = null;
  }
}
