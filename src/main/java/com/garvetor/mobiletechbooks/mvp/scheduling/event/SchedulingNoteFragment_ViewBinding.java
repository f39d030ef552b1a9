/*
 * Connects SchedulingNoteFragment to its layout: finds the flow layout, note field and spacer view
 * by id, assigns them to the fragment's fields, and routes debounced clicks on the done button to
 * onClickSaveButton. The fields are filled when the binding is constructed. unbind clears the
 * fields and the click listener.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.nex3z.flowlayout.FlowLayout;

public class SchedulingNoteFragment_ViewBinding implements Unbinder {
  private SchedulingNoteFragment target;

  /**
   * Holds the done button, so that unbind can remove its click listener.
   */
  private View view2131296556;

  @UiThread
  public SchedulingNoteFragment_ViewBinding(final SchedulingNoteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is not present in the layout or the view has a
    // different type.
    target.flowNote = Utils.findRequiredViewAsType(source, R.id.flow_note, "field 'flowNote'", FlowLayout.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    target.viewTrickBottom = Utils.findRequiredView(source, R.id.view_trick_bottom, "field 'viewTrickBottom'");
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onClickSaveButton'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSaveButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingNoteFragment target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowNote = null;
    target.edtNote = null;
    target.viewTrickBottom = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
