/*
 * Binds a PdrViewHolder to its row: the constructor looks up the checkbox, price input, name field
 * and delete icon by id and casts each one. It fails if a view is missing or has the wrong type.
 * unbind clears those fields.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;

public class PdrListAdapter$PdrViewHolder_ViewBinding implements Unbinder {
  private PdrListAdapter.PdrViewHolder target;

  @UiThread
  public PdrListAdapter$PdrViewHolder_ViewBinding(PdrListAdapter.PdrViewHolder target, View source) {
    this.target = target;

    target.cbPdr = Utils.findRequiredViewAsType(source, R.id.cb_list_pdr, "field 'cbPdr'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_list_pdr_price, "field 'tvPrice'", InputNumberWithClearIcon.class);
    target.acetName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'acetName'", AppCompatEditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdrListAdapter.PdrViewHolder target = this.target;
    // unbind works only once. The first call clears target at step 306, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPdr = null;
    target.tvPrice = null;
    target.acetName = null;
    target.ivDelete = null;
  }
}
