/*
 * Looks up the name text, value text and remove icon in a selection row and assigns them to the
 * holder, then reads the "choose" prompt string from the row's context resources into the holder.
 * Unbind clears the three view fields and can run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.detail;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DetailNoteAdapter$SelectionItemHolder_ViewBinding implements Unbinder {
  private DetailNoteAdapter.SelectionItemHolder target;

  @UiThread
  public DetailNoteAdapter$SelectionItemHolder_ViewBinding(DetailNoteAdapter.SelectionItemHolder target,
                                                           View source) {
    this.target = target;

    target.tvNoteName = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNoteName'", TextView.class);
    target.tvNoteValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvNoteValue'", TextView.class);
    target.ivRemove = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove'");

    // mChooseText is not reset in unbind, so the holder keeps the prompt after unbinding.
    Resources res = source.getContext().getResources();
    target.mChooseText = res.getString(R.string.choose);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailNoteAdapter.SelectionItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoteName = null;
    target.tvNoteValue = null;
    target.ivRemove = null;
  }
}
