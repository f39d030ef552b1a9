/*
 * Binds and unbinds the one text view of a part-category group holder. The constructor looks up
 * the required view with id tv_name in the inflated row and assigns it to tvNameGroup. unbind()
 * clears both the field and the stored holder.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.categories;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PartCategoryAdapter$PartTypeGroupHolder_ViewBinding implements Unbinder {
  private PartCategoryAdapter.PartTypeGroupHolder target;

  @UiThread
  public PartCategoryAdapter$PartTypeGroupHolder_ViewBinding(
      PartCategoryAdapter.PartTypeGroupHolder target, View source) {
    this.target = target;

    target.tvNameGroup = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameGroup'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartCategoryAdapter.PartTypeGroupHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameGroup = null;
  }
}
