/*
 * Binds the single content text view of the checklist item holder by id and clears it on unbind.
 * The lookup fails with an exception naming the field if the view is missing or has another type.
 * A second unbind throws, because the first one nulls the target.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasPackageCheckListAdapter$CheckListViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`, which is what makes a repeated unbind throw.
   */
  private CaradasPackageCheckListAdapter.CheckListViewHolder target;

  @UiThread
  public CaradasPackageCheckListAdapter$CheckListViewHolder_ViewBinding(
      CaradasPackageCheckListAdapter.CheckListViewHolder target, View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_package_check_list_content, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasPackageCheckListAdapter.CheckListViewHolder target = this.target;

    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
  }
}
