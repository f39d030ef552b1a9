/*
 * Connects PdrNoteFragment's rvNotes field to the rv_notes RecyclerView in its inflated layout,
 * failing if that view is absent. unbind sets the field back to null.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.notes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PdrNoteFragment_ViewBinding implements Unbinder {
  private PdrNoteFragment target;

  @UiThread
  public PdrNoteFragment_ViewBinding(PdrNoteFragment target, View source) {
    this.target = target;

    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdrNoteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw IllegalStateException.
    this.target = null;

    target.rvNotes = null;
  }
}
