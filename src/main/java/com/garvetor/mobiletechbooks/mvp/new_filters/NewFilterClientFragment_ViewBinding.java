/*
 * Binds the view for NewFilterClientFragment with Butter Knife. The parent binding runs first for
 * the inherited views, then edtSearch is assigned to edtSearchClient. unbind clears that field
 * before calling the parent's unbind.
 */
package com.garvetor.mobiletechbooks.mvp.new_filters;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class NewFilterClientFragment_ViewBinding extends com.garvetor.mobiletechbooks.mvp.filters.filterclient.FilterClientFragment_ViewBinding {
  private NewFilterClientFragment target;

  @UiThread
  public NewFilterClientFragment_ViewBinding(NewFilterClientFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no edtSearch view or if that view is not an EditTextWithClearIcon.
    target.edtSearchClient = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearchClient'", EditTextWithClearIcon.class);
  }

  @Override
  public void unbind() {
    NewFilterClientFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchClient = null;

    super.unbind();
  }
}
