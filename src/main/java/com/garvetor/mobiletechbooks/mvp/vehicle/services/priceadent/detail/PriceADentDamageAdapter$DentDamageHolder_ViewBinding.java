/*
 * Binds the dent row holder's views from its item layout, looking each one up by id and throwing
 * if any is missing. Clicks on the edit label and the delete icon both go to the holder's onClick
 * through a debouncing listener. unbind nulls the holder's view fields and detaches both click
 * listeners, and it can succeed only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class PriceADentDamageAdapter$DentDamageHolder_ViewBinding implements Unbinder {
  private PriceADentDamageAdapter.DentDamageHolder target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewEditDent;

  private View viewDeleteIcon;

  @UiThread
  public PriceADentDamageAdapter$DentDamageHolder_ViewBinding(
      final PriceADentDamageAdapter.DentDamageHolder target, View source) {
    this.target = target;

    View view;
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'mLabel'", AppCompatTextView.class);
    target.mRepairContent = Utils.findRequiredViewAsType(source, R.id.tvDamageContent, "field 'mRepairContent'", AppCompatTextView.class);
    // The lookup description names both the field and onClick because this one view serves as
    // both.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'mEditDent' and method 'onClick'");
    target.mEditDent = Utils.castView(view, R.id.tvEdit, "field 'mEditDent'", AppCompatTextView.class);
    viewEditDent = view;
    // The debouncing wrapper filters rapid repeat taps before the holder's onClick runs, so a
    // double tap does not edit or delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount field gets no click listener here, because the holder handles its text changes
    // itself.
    target.mInputAmount = Utils.findRequiredViewAsType(source, R.id.edtInputAmount, "field 'mInputAmount'", PrefixEditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'mDeleteIcon' and method 'onClick'");
    target.mDeleteIcon = Utils.castView(view, R.id.ivDelete, "field 'mDeleteIcon'", ImageView.class);
    viewDeleteIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceADentDamageAdapter.DentDamageHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mRepairContent = null;
    target.mEditDent = null;
    target.mInputAmount = null;
    target.mDeleteIcon = null;

    // Listeners are detached before the views are dropped so the views no longer hold a reference
    // back to the holder.
    viewEditDent.setOnClickListener(null);
    viewEditDent = null;
    viewDeleteIcon.setOnClickListener(null);
    viewDeleteIcon = null;
  }
}
