/*
 * Wires an AddItemViewHolder to its row layout. The constructor finds the title text view and the
 * custom-item row inside the given root view and stores them on the holder. Debounced clicks on
 * the row go to the holder's onAddCustomItem. unbind clears the fields and the listener, and may
 * run only once: a second call finds no target and throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaintBodyItemSectionAdapter$AddItemViewHolder_ViewBinding implements Unbinder {
  private PaintBodyItemSectionAdapter.AddItemViewHolder target;

  /**
   * Kept here, apart from the holder's field, so that unbind can still remove the click listener
   * after it has nulled that field.
   */
  private View lnCustomItemView;

  @UiThread
  public PaintBodyItemSectionAdapter$AddItemViewHolder_ViewBinding(
      final PaintBodyItemSectionAdapter.AddItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tvCustomTitle, "field 'tvCustomTitle'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view gets the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.lnCustomItem, "field 'lnCustomItem' and method 'onAddCustomItem'");
    target.lnCustomItem = Utils.castView(view, R.id.lnCustomItem, "field 'lnCustomItem'", LinearLayout.class);
    lnCustomItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCustomItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaintBodyItemSectionAdapter.AddItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomTitle = null;
    target.lnCustomItem = null;

    lnCustomItemView.setOnClickListener(null);
    lnCustomItemView = null;
  }
}
