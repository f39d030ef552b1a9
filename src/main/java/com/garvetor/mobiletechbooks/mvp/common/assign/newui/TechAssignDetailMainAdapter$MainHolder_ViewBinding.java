/*
 * Fills a MainHolder's fields from its inflated row. Each view field is found by id, and three
 * pixel sizes and one string are loaded from the row's resources. unbind() clears the view
 * references and may run only once for a given binding.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign.newui;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.changeui.SplitAmountView;

public class TechAssignDetailMainAdapter$MainHolder_ViewBinding implements Unbinder {
  private TechAssignDetailMainAdapter.MainHolder target;

  @UiThread
  public TechAssignDetailMainAdapter$MainHolder_ViewBinding(TechAssignDetailMainAdapter.MainHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted text names the field in that error.
    target.checkboxMain = Utils.findRequiredViewAsType(source, R.id.check_box_main, "field 'checkboxMain'", CheckBox.class);
    target.tvServiceNameMain = Utils.findRequiredViewAsType(source, R.id.tv_service_name_main, "field 'tvServiceNameMain'", TextView.class);
    target.splitAmountView = Utils.findRequiredViewAsType(source, R.id.split_amount_view, "field 'splitAmountView'", SplitAmountView.class);
    target.tvAmountMain = Utils.findRequiredViewAsType(source, R.id.tv_amount_main, "field 'tvAmountMain'", TextView.class);
    target.rcvCalculatorAssignSub = Utils.findRequiredViewAsType(source, R.id.rcv_calculator_assign_sub, "field 'rcvCalculatorAssignSub'", RecyclerView.class);
    target.selectAllText = Utils.findRequiredViewAsType(source, R.id.text_item_calculator_assign_tech_main_select_all, "field 'selectAllText'", TextView.class);
    target.assignedImage = Utils.findRequiredViewAsType(source, R.id.image_item_calculator_assign_tech_main_service_assigned, "field 'assignedImage'", ImageView.class);

    // Resources come from the row view's own context. getDimensionPixelSize turns each dimension
    // into whole pixels, which is what the holder's width arithmetic expects.
    Resources res = source.getContext().getResources();
    target.dp60 = res.getDimensionPixelSize(R.dimen.dp_60);
    target.dp20 = res.getDimensionPixelSize(R.dimen.dp_20);
    target.dp180 = res.getDimensionPixelSize(R.dimen.dp_180);
    target.mPackageString = res.getString(R.string.packages);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechAssignDetailMainAdapter.MainHolder target = this.target;
    // Reading target and then nulling it makes a second unbind() throw instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared here; the dimension and string fields keep their values.
    target.checkboxMain = null;
    target.tvServiceNameMain = null;
    target.splitAmountView = null;
    target.tvAmountMain = null;
    target.rcvCalculatorAssignSub = null;
    target.selectAllText = null;
    target.assignedImage = null;
  }
}
