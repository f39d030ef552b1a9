/*
 * Binds the eight view fields of a GlassAdapter.GlassViewHolder to the views with matching ids
 * under a given root view, and clears them again. The constructor fills every field through
 * ButterKnife's Utils lookups, which fail with the quoted field description when an id is missing
 * or has the wrong type. unbind then nulls the same fields; it works once, because it first clears
 * target and a second call finds it null and throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class GlassAdapter$GlassViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder. It is non-null from construction until unbind runs, so it also records
   * whether the bindings are still live.
   */
  private GlassAdapter.GlassViewHolder target;

  @UiThread
  public GlassAdapter$GlassViewHolder_ViewBinding(GlassAdapter.GlassViewHolder target, View source) {
    this.target = target;

    // The type-checked lookup casts the view to the given class. Plain findRequiredView is used
    // for the three containers that are only shown, hidden or clicked.
    target.panelName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'panelName'", EditTextWithClearIcon.class);
    target.llAddRepair = Utils.findRequiredView(source, R.id.llAddRepair, "field 'llAddRepair'");
    target.editPanel = Utils.findRequiredViewAsType(source, R.id.edit_panel, "field 'editPanel'", TextView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_childItems, "field 'rvChild'", RecyclerView.class);
    target.llViewItem = Utils.findRequiredView(source, R.id.lay_view_item, "field 'llViewItem'");
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.llTotalView = Utils.findRequiredView(source, R.id.ll_Total, "field 'llTotalView'");
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlassAdapter.GlassViewHolder target = this.target;
    // A null target means unbind already ran. Failing here turns a double unbind into an error
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item views, so the view tree is not
    // kept reachable through a holder that outlives it.
    target.panelName = null;
    target.llAddRepair = null;
    target.editPanel = null;
    target.rvChild = null;
    target.llViewItem = null;
    target.tvAmount = null;
    target.llTotalView = null;
    target.ivDelete = null;
  }
}
