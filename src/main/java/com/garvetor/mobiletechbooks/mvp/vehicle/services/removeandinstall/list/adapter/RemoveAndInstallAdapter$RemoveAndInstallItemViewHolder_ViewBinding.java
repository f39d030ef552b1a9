/*
 * Connects the views of one remove-and-install item row to the fields of
 * RemoveAndInstallAdapter.RemoveAndInstallItemViewHolder. The constructor looks up each view by id
 * under the row and assigns it; unbind() nulls the same fields and drops the holder. The holder is
 * kept in target between the two calls, and unbind may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditText;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

/**
 * Binds the views of RemoveAndInstallAdapter.RemoveAndInstallItemViewHolder under its item view; unbind() clears them.
 */
public class RemoveAndInstallAdapter$RemoveAndInstallItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind. It is null once unbind has run, which is how
   * a second call is detected.
   */
  private RemoveAndInstallAdapter.RemoveAndInstallItemViewHolder target;

  /**
   * Runs on the main thread because it touches views. Each lookup is required:
   * Utils.findRequiredViewAsType throws if the id is missing under source or the view has another
   * class, and the quoted field text names the field in the message.
   */
  @UiThread
  public RemoveAndInstallAdapter$RemoveAndInstallItemViewHolder_ViewBinding(RemoveAndInstallAdapter.RemoveAndInstallItemViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.phone_item_check_box, "field 'checkBox'", CheckBox.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.phone_item_tv_name, "field 'edtName'", EditTextWithClearIcon.class);
    target.edtHours = Utils.findRequiredViewAsType(source, R.id.phone_item_edt_hours, "field 'edtHours'", CustomEditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.phone_item_tv_amount, "field 'tvAmount'", CustomEditText.class);
    // The iv_delete id is also used by the panel holder's binding; each lookup is scoped to its
    // own row view, so the two never clash.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvEqual = Utils.findRequiredViewAsType(source, R.id.tv_icon_equal, "field 'tvEqual'", TextView.class);
    target.imvSupplement = Utils.findRequiredViewAsType(source, R.id.phone_item_imv_supplement, "field 'imvSupplement'", ImageView.class);
    target.tvRAndR = Utils.findRequiredViewAsType(source, R.id.r_and_r_label, "field 'tvRAndR'", TextView.class);
    target.vSupplementHolder = Utils.findRequiredViewAsType(source, R.id.supplement_holder, "field 'vSupplementHolder'", View.class);
    // The supplement amount and supplement hours are bound as AppCompatTextView, while amount,
    // hours and paid hours use CustomEditText. The layout's views must match these classes or the
    // lookup throws.
    target.suppAmount = Utils.findRequiredViewAsType(source, R.id.cet_supp_amount, "field 'suppAmount'", AppCompatTextView.class);
    target.actvSuppHours = Utils.findRequiredViewAsType(source, R.id.cet_supp_hours, "field 'actvSuppHours'", AppCompatTextView.class);
    target.paidHours = Utils.findRequiredViewAsType(source, R.id.cet_paid_hours, "field 'paidHours'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied into a local and the field is cleared before the views are nulled. A
    // second call therefore throws IllegalStateException instead of touching the holder again.
    RemoveAndInstallAdapter.RemoveAndInstallItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields lets the row's views be released even while the holder object
    // lives on.
    target.checkBox = null;
    target.edtName = null;
    target.edtHours = null;
    target.tvAmount = null;
    target.ivDelete = null;
    target.tvEqual = null;
    target.imvSupplement = null;
    target.tvRAndR = null;
    target.vSupplementHolder = null;
    target.suppAmount = null;
    target.actvSuppHours = null;
    target.paidHours = null;
  }
}
