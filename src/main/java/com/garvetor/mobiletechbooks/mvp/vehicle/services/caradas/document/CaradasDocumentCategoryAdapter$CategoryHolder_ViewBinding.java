/*
 * Binds the category row's views for CategoryHolder and clears them again, through Butterknife's
 * Unbinder. The constructor looks up six views by id in the row's root view and stores them in the
 * holder's package-visible fields. unbind() clears them.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document;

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

public class CaradasDocumentCategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private CaradasDocumentCategoryAdapter.CategoryHolder target;

  /**
   * Each lookup is required: if an id is missing from the inflated layout, or its view has another
   * type, the Utils helper fails at bind time, not later at first use.
   */
  @UiThread
  public CaradasDocumentCategoryAdapter$CategoryHolder_ViewBinding(
      CaradasDocumentCategoryAdapter.CategoryHolder target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", AppCompatTextView.class);
    target.vFileContainer = Utils.findRequiredViewAsType(source, R.id.v_file_container, "field 'vFileContainer'", ExpandableLinearLayout.class);
    target.vGroupFiles = Utils.findRequiredViewAsType(source, R.id.v_group_file, "field 'vGroupFiles'", LinearLayout.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", AppCompatImageView.class);
    target.ivExpandCollapse = Utils.findRequiredViewAsType(source, R.id.iv_expand_collapse, "field 'ivExpandCollapse'", AppCompatImageView.class);
    target.vExpandCollapse = Utils.findRequiredView(source, R.id.v_expand_collapse, "field 'vExpandCollapse'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CaradasDocumentCategoryAdapter.CategoryHolder target = this.target;
    // unbind() works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.vFileContainer = null;
    target.vGroupFiles = null;
    target.ivUpload = null;
    target.ivExpandCollapse = null;
    target.vExpandCollapse = null;
  }
}
