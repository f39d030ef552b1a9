/*
 * Butter Knife binding for one list row. It finds the name, amount, bold amount, base, factor and
 * description texts, the check icon, the click area, the edit and delete areas and the swipe
 * layout by id, and stores them in the view holder. No click listeners are attached here; the view
 * holder sets them on every bind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.listall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeLayout;

public class ListAllAdapter$DetailPackageListViewHolder_ViewBinding implements Unbinder {
  private ListAllAdapter.DetailPackageListViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row layout or the view has a different type,
   * and the error message names the field.
   */
  @UiThread
  public ListAllAdapter$DetailPackageListViewHolder_ViewBinding(
      final ListAllAdapter.DetailPackageListViewHolder target, View source) {
    this.target = target;

    target.actvName = Utils.findRequiredViewAsType(source, R.id.actv_name, "field 'actvName'", AppCompatTextView.class);
    target.actvAmount = Utils.findRequiredViewAsType(source, R.id.actv_amount, "field 'actvAmount'", AppCompatTextView.class);
    target.actvAmountBold = Utils.findRequiredViewAsType(source, R.id.actv_amount_bold, "field 'actvAmountBold'", AppCompatTextView.class);
    target.tvBase = Utils.findRequiredViewAsType(source, R.id.item_detail_list_base, "field 'tvBase'", AppCompatTextView.class);
    target.tvFactor = Utils.findRequiredViewAsType(source, R.id.item_detail_list_factors, "field 'tvFactor'", AppCompatTextView.class);
    target.actvDescription = Utils.findRequiredViewAsType(source, R.id.actv_description, "field 'actvDescription'", AppCompatTextView.class);
    target.acivCheck = Utils.findRequiredViewAsType(source, R.id.aciv_check, "field 'acivCheck'", AppCompatImageView.class);
    target.llViewClick = Utils.findRequiredView(source, R.id.llViewClick, "field 'llViewClick'");
    target.llEdit = Utils.findRequiredView(source, R.id.item_detail_list_all_edit, "field 'llEdit'");
    target.llDelete = Utils.findRequiredView(source, R.id.item_detail_list_all_delete, "field 'llDelete'");
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.item_details_list_all_swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    final ListAllAdapter.DetailPackageListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actvName = null;
    target.actvAmount = null;
    target.actvAmountBold = null;
    target.tvBase = null;
    target.tvFactor = null;
    target.actvDescription = null;
    target.acivCheck = null;
    target.llViewClick = null;
    target.llEdit = null;
    target.llDelete = null;
    target.swipeLayout = null;
  }
}
