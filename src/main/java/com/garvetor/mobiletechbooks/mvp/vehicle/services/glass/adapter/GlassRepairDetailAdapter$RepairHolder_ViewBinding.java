/*
 * Binds a repair row's label, content text, amount input, edit text and delete icon to a
 * RepairHolder. Debounced taps on edit and on delete both go to the holder's single onClick, which
 * tells them apart by view id. unbind clears every bound field, removes both click listeners, and
 * may run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.adapter;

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

public class GlassRepairDetailAdapter$RepairHolder_ViewBinding implements Unbinder {
  private GlassRepairDetailAdapter.RepairHolder target;

  /**
   * tvEditView and ivDeleteView keep the two clickable views so unbind can detach their listeners
   * later.
   */
  private View tvEditView;

  private View ivDeleteView;

  @UiThread
  public GlassRepairDetailAdapter$RepairHolder_ViewBinding(
      final GlassRepairDetailAdapter.RepairHolder target, View source) {
    this.target = target;

    View view;
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'mLabel'", AppCompatTextView.class);
    target.mRepairContent = Utils.findRequiredViewAsType(source, R.id.tvDamageContent, "field 'mRepairContent'", AppCompatTextView.class);
    // The view is looked up once and then cast, so the field and the click listener refer to the
    // same instance.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'mEditRepair' and method 'onClick'");
    target.mEditRepair = Utils.castView(view, R.id.tvEdit, "field 'mEditRepair'", AppCompatTextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and passing it on lets onClick branch on its id.
        target.onClick(p0);
      }
    });
    target.mInputAmount = Utils.findRequiredViewAsType(source, R.id.edtInputAmount, "field 'mInputAmount'", PrefixEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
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
    GlassRepairDetailAdapter.RepairHolder target = this.target;
    // target is null after the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mRepairContent = null;
    target.mEditRepair = null;
    target.mInputAmount = null;
    target.ivDelete = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // hold target and would otherwise stay attached to the views.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
