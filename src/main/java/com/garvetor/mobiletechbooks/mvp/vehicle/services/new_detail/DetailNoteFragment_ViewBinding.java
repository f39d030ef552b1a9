/*
 * Binds the note fragment's list and statistic views and sends save-button clicks to onSaveNote;
 * unbind clears those fields, detaches the listener, and works only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DetailNoteFragment_ViewBinding implements Unbinder {
  private DetailNoteFragment target;

  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  private View acbSaveView;

  @UiThread
  public DetailNoteFragment_ViewBinding(final DetailNoteFragment target, View source) {
    this.target = target;

    target.rcvListNote = Utils.findRequiredViewAsType(source, R.id.rcv_list_note, "field 'rcvListNote'", RecyclerView.class);
    target.tvStatisticView = Utils.findRequiredViewAsType(source, R.id.actv_statistic_view, "field 'tvStatisticView'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.acb_save, "method 'onSaveNote'");
    acbSaveView = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not save and go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveNote();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailNoteFragment target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvListNote = null;
    target.tvStatisticView = null;

    acbSaveView.setOnClickListener(null);
    acbSaveView = null;
  }
}
