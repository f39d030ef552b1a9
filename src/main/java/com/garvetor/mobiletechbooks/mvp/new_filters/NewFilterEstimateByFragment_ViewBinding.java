/*
 * Binds the view for NewFilterEstimateByFragment with Butter Knife. The parent binding first
 * handles the inherited views, then edtSearch is assigned to edtSearchClient. unbind nulls that
 * field before calling the parent's unbind.
 */
package com.garvetor.mobiletechbooks.mvp.new_filters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class NewFilterEstimateByFragment_ViewBinding extends com.garvetor.mobiletechbooks.mvp.filters.filterestimated.FilterEstimateByFragment_ViewBinding {
  private NewFilterEstimateByFragment target;

  @UiThread
  public NewFilterEstimateByFragment_ViewBinding(NewFilterEstimateByFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if edtSearch is missing from the layout or is not an EditTextWithClearIcon.
    target.edtSearchClient = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearchClient'", EditTextWithClearIcon.class);
  }

  @Override
  public void unbind() {
    NewFilterEstimateByFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchClient = null;

    super.unbind();
  }
}
