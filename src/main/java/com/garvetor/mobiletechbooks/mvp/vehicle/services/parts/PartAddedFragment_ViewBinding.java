/*
 * Binds the part-name text, the llAction container and three buttons of PartAddedFragment's view,
 * wiring btnAddMore to onAddMorePart, btnRI to onMoveToRIService and btnPaint to
 * onMoveToPaintService. The button views are kept in fields so that unbind can detach their
 * listeners.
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

public class PartAddedFragment_ViewBinding implements Unbinder {
  private PartAddedFragment target;

  private View btnAddMoreView;

  private View btnRIView;

  private View btnPaintView;

  @UiThread
  public PartAddedFragment_ViewBinding(final PartAddedFragment target, View source) {
    this.target = target;

    // One local variable is reused for each button before being copied into that button's own
    // field.
    View view;
    target.tvPartNameAdded = Utils.findRequiredViewAsType(source, R.id.tvPartNameAdded, "field 'tvPartNameAdded'", AppCompatTextView.class);
    // llAction is bound as a plain View because the fragment only toggles its visibility.
    target.llAction = Utils.findRequiredView(source, R.id.llAction, "field 'llAction'");
    view = Utils.findRequiredView(source, R.id.btnAddMore, "method 'onAddMorePart'");
    btnAddMoreView = view;
    // Each button gets a DebouncingOnClickListener, so rapid repeat taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMorePart();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRI, "method 'onMoveToRIService'");
    btnRIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveToRIService();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPaint, "method 'onMoveToPaintService'");
    btnPaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveToPaintService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartAddedFragment target = this.target;
    // target is nulled right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartNameAdded = null;
    target.llAction = null;

    // Every stored button has its listener removed, so none of the views keeps a reference to the
    // fragment.
    btnAddMoreView.setOnClickListener(null);
    btnAddMoreView = null;
    btnRIView.setOnClickListener(null);
    btnRIView = null;
    btnPaintView.setOnClickListener(null);
    btnPaintView = null;
  }
}
