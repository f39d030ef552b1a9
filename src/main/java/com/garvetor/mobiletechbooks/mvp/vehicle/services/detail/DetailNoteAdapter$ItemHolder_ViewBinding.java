/*
 * Binds the note row's checked text view into an item holder by looking up the required view in
 * the row, and clears that field again on unbind. Unbind may run only once, because the first call
 * drops the holder reference.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.detail;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DetailNoteAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DetailNoteAdapter.ItemHolder target;

  @UiThread
  public DetailNoteAdapter$ItemHolder_ViewBinding(DetailNoteAdapter.ItemHolder target, View source) {
    this.target = target;

    target.ctvNote = Utils.findRequiredViewAsType(source, R.id.ctv_note, "field 'ctvNote'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailNoteAdapter.ItemHolder target = this.target;
    // A second unbind call fails here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctvNote = null;
  }
}
