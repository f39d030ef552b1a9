/*
 * Binds RowSelectionWithLabel's label, value text and selection button from a source view and
 * routes clicks on the last two to onSelectClicked; unbind clears the fields and both click
 * listeners. The one-argument constructor uses the row as its own source, and each lookup throws
 * on a missing id or wrong view type.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class RowSelectionWithLabel_ViewBinding implements Unbinder {
  private RowSelectionWithLabel target;

  /**
   * This field and the next keep the two clickable views so unbind can detach their listeners.
   */
  private View view2131298736;

  private View view2131296513;

  @UiThread
  public RowSelectionWithLabel_ViewBinding(RowSelectionWithLabel target) {
    this(target, target);
  }

  @UiThread
  public RowSelectionWithLabel_ViewBinding(final RowSelectionWithLabel target, View source) {
    this.target = target;

    View view;
    target.mLabelView = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'mLabelView'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectionValue, "field 'mSelectionValue' and method 'onSelectClicked'");
    target.mSelectionValue = Utils.castView(view, R.id.tvSelectionValue, "field 'mSelectionValue'", AppCompatTextView.class);
    view2131298736 = view;
    // Both listeners debounce, filtering a rapid repeat click before calling the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelection, "field 'mSelection' and method 'onSelectClicked'");
    target.mSelection = Utils.castView(view, R.id.btnSelection, "field 'mSelection'", AppCompatButton.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RowSelectionWithLabel target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelView = null;
    target.mSelectionValue = null;
    target.mSelection = null;

    view2131298736.setOnClickListener(null);
    view2131298736 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
