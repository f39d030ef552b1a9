/*
 * Fills every view field of a LaborViewHolder from its row layout. Each lookup is required and
 * type-checked, so a layout that lacks any of these ids fails at construction. Debounced clicks on
 * the item name and on the supplement toggle go to the holder's onDamageSelected and
 * onSupplementClick. unbind nulls all ten holder fields, then removes both listeners through the
 * views stored here, and may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.AutoTextSizeTextView;
import com.garvetor.mobiletechbooks.customview.EditTextInputNormal;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditText;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class PaintBodyItemSectionAdapter$LaborViewHolder_ViewBinding implements Unbinder {
  private PaintBodyItemSectionAdapter.LaborViewHolder target;

  /**
   * Stored apart from target.tvItemName so the listener can still be removed after unbind nulls
   * the holder field.
   */
  private View tvItemNameView;

  private View ivSupplementView;

  @UiThread
  public PaintBodyItemSectionAdapter$LaborViewHolder_ViewBinding(
      final PaintBodyItemSectionAdapter.LaborViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", AppCompatCheckBox.class);
    // One lookup serves both the field and the click handler, so the cast view and the clicked
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.tvItemName, "field 'tvItemName' and method 'onDamageSelected'");
    target.tvItemName = Utils.castView(view, R.id.tvItemName, "field 'tvItemName'", AutoTextSizeTextView.class);
    tvItemNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDamageSelected(p0);
      }
    });
    target.edtItemName = Utils.findRequiredViewAsType(source, R.id.edtItemName, "field 'edtItemName'", EditTextInputNormal.class);
    target.edtHour = Utils.findRequiredViewAsType(source, R.id.edtHour, "field 'edtHour'", EditTextWithClearIcon.class);
    target.tvSuppPaid = Utils.findRequiredViewAsType(source, R.id.tvSuppPaid, "field 'tvSuppPaid'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.ivSupplement, "field 'ivSupplement' and method 'onSupplementClick'");
    target.ivSupplement = Utils.castView(view, R.id.ivSupplement, "field 'ivSupplement'", TextView.class);
    ivSupplementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupplementClick(p0);
      }
    });
    target.tvSuppAmount = Utils.findRequiredViewAsType(source, R.id.tvSuppAmount, "field 'tvSuppAmount'", TextView.class);
    target.tvSuppHour = Utils.findRequiredViewAsType(source, R.id.tvSuppHour, "field 'tvSuppHour'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // Uses findRequiredView with no type check, because the holder declares this field as a plain
    // View.
    target.llSupplement = Utils.findRequiredView(source, R.id.llSupplement, "field 'llSupplement'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing this.target. The fields can then still be
    // nulled, while any later unbind call sees null and throws.
    PaintBodyItemSectionAdapter.LaborViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelected = null;
    target.tvItemName = null;
    target.edtItemName = null;
    target.edtHour = null;
    target.tvSuppPaid = null;
    target.ivSupplement = null;
    target.tvSuppAmount = null;
    target.tvSuppHour = null;
    target.tvAmount = null;
    target.llSupplement = null;

    // Listeners are removed from the stored views rather than through the holder fields, which
    // were set to null just above.
    tvItemNameView.setOnClickListener(null);
    tvItemNameView = null;
    ivSupplementView.setOnClickListener(null);
    ivSupplementView = null;
  }
}
