/*
 * Finds ClientNotesFragment's required note field in a source view and stores it. unbind clears
 * that field and the target, so the fragment holds no view reference afterward.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ClientNotesFragment_ViewBinding implements Unbinder {
  private ClientNotesFragment target;

  @UiThread
  public ClientNotesFragment_ViewBinding(ClientNotesFragment target, View source) {
    this.target = target;

    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edtNote, "field 'edtNote'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientNotesFragment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNote = null;
  }
}
