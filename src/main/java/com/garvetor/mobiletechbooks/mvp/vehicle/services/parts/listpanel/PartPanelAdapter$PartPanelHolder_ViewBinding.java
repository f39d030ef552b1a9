/*
 * Connects a PartPanelHolder to its row views. The constructor looks up each required view by id,
 * stores it in the holder's fields and wires two click handlers, and unbind undoes all of it. The
 * two private view fields keep the clicked views so their listeners can be removed later. unbind
 * may run only once: it clears the target first and throws on a second call.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.listpanel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class PartPanelAdapter$PartPanelHolder_ViewBinding implements Unbinder {
  private PartPanelAdapter.PartPanelHolder target;

  private View view7f090542;

  private View view7f090468;

  /**
   * Must run on the UI thread. Every lookup goes through findRequiredView, so a layout missing any
   * of these ids fails here instead of leaving a null field in the holder.
   */
  @UiThread
  public PartPanelAdapter$PartPanelHolder_ViewBinding(PartPanelAdapter.PartPanelHolder target,
      View source) {
    this.target = target;

    View view;
    target.mPanelNameView = Utils.findRequiredViewAsType(source, R.id.edt_panel_name, "field 'mPanelNameView'", EditTextWithClearIcon.class);
    view = Utils.findRequiredView(source, R.id.llAddPart, "field 'mAddPartView' and method 'addDent'");
    target.mAddPartView = view;
    view7f090542 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so rapid taps on the add button do not pile up addDent calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addDent(v);
      }
    });
    target.mListPartView = Utils.findRequiredViewAsType(source, R.id.rcvPart, "field 'mListPartView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDeleteView' and method 'onDeleteCustomPanel'");
    target.mDeleteView = view;
    view7f090468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteCustomPanel();
      }
    });
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PartPanelAdapter.PartPanelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPanelNameView = null;
    target.mAddPartView = null;
    target.mListPartView = null;
    target.mDeleteView = null;
    target.mLine1 = null;
    target.mLine2 = null;

    // Listeners are detached because each anonymous handler captures the holder, and the views
    // would otherwise keep it reachable after unbinding.
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f090468.setOnClickListener(null);
    view7f090468 = null;
  }
}
