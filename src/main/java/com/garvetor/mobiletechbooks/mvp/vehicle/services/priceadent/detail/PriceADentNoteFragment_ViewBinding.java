/*
 * Binds the note fragment's RecyclerView field to the rcv_price_a_dent_note view inside the given
 * root view, and sets it back to null on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PriceADentNoteFragment_ViewBinding implements Unbinder {
  private PriceADentNoteFragment target;

  @UiThread
  public PriceADentNoteFragment_ViewBinding(PriceADentNoteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rcv_price_a_dent_note is missing or is not a RecyclerView.
    target.mListNoteView = Utils.findRequiredViewAsType(source, R.id.rcv_price_a_dent_note, "field 'mListNoteView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentNoteFragment target = this.target;
    // A second unbind throws, because the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListNoteView = null;
  }
}
