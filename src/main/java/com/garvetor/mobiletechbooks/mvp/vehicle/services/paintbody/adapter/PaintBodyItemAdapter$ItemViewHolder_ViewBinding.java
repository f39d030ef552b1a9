/*
 * Extends the flat-panel binding for ItemViewHolder by also binding its currency label and amount
 * field. It keeps its own typed target. Its unbind clears the two extra fields first, then calls
 * super.unbind, which clears the inherited fields and listeners.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class PaintBodyItemAdapter$ItemViewHolder_ViewBinding extends PaintBodyItemAdapter$FlatPanelViewHolder_ViewBinding {
  private PaintBodyItemAdapter.ItemViewHolder target;

  @UiThread
  public PaintBodyItemAdapter$ItemViewHolder_ViewBinding(PaintBodyItemAdapter.ItemViewHolder target,
      View source) {
    // super binds the checkbox, the name field and their click listeners before the extra fields
    // are looked up.
    super(target, source);
    this.target = target;

    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditTextWithClearIcon.class);
  }

  @Override
  public void unbind() {
    PaintBodyItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are cleared before super.unbind, which throws if the shared binding was already
    // cleared.
    target.tvCurrency = null;
    target.edtAmount = null;

    super.unbind();
  }
}
