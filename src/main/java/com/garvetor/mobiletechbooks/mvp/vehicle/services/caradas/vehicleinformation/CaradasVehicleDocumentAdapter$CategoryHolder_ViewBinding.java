/*
 * Connects the fields of a CaradasVehicleDocumentAdapter.CategoryHolder to the views with matching
 * ids under a row view, and clears them again. The constructor looks up each id under source and
 * stops with an exception if a view is missing or has the wrong class. unbind releases all six
 * fields and the target, and it can run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.vehicleinformation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.expandableview.ExpandableLinearLayout;

public class CaradasVehicleDocumentAdapter$CategoryHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private CaradasVehicleDocumentAdapter.CategoryHolder target;

  @UiThread
  public CaradasVehicleDocumentAdapter$CategoryHolder_ViewBinding(
      CaradasVehicleDocumentAdapter.CategoryHolder target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", AppCompatTextView.class);
    target.vFileContainer = Utils.findRequiredViewAsType(source, R.id.v_file_container, "field 'vFileContainer'", ExpandableLinearLayout.class);
    target.vGroupFiles = Utils.findRequiredViewAsType(source, R.id.v_group_file, "field 'vGroupFiles'", LinearLayout.class);
    target.ivExpandCollapse = Utils.findRequiredViewAsType(source, R.id.iv_expand_collapse, "field 'ivExpandCollapse'", AppCompatImageView.class);
    // Found as a plain View with no class check, because the holder only toggles its visibility.
    target.vExpandCollapse = Utils.findRequiredView(source, R.id.v_expand_collapse, "field 'vExpandCollapse'");
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasVehicleDocumentAdapter.CategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the guard above instead of
    // clearing a holder again.
    this.target = null;

    target.tvCategoryName = null;
    target.vFileContainer = null;
    target.vGroupFiles = null;
    target.ivExpandCollapse = null;
    target.vExpandCollapse = null;
    target.tvLabel = null;
  }
}
