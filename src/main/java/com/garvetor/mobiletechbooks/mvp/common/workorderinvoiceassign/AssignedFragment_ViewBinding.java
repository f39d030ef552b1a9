/*
 * Finds five views by id under a source view and stores them in an AssignedFragment's fields, then
 * clears those fields when unbind is called. The target field tells whether the binding is still
 * live.
 */
package com.garvetor.mobiletechbooks.mvp.common.workorderinvoiceassign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class AssignedFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private AssignedFragment target;

  @UiThread
  public AssignedFragment_ViewBinding(AssignedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view has another
    // type. The quoted text names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_assign_list, "field 'rvList'", RecyclerView.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create_new, "field 'tvCreate'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignedFragment target = this.target;
    // A second unbind throws here, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released.
    target.rvList = null;
    target.tvCreate = null;
    target.tvLabel = null;
    target.etSearch = null;
    target.ivClose = null;
  }
}
