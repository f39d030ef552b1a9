/*
 * Connects the holder's tvAmount field to the R.id.tv_amount view when the binding is created and
 * clears it on unbind. Both steps chain to the base binding so the inherited fields are handled
 * too.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet.BottomSheetItemListHolder_ViewBinding;

public class DetailVehiceTypeBottomSheetItemListHolder_ViewBinding extends BottomSheetItemListHolder_ViewBinding {
  private DetailVehiceTypeBottomSheetItemListHolder target;

  @UiThread
  public DetailVehiceTypeBottomSheetItemListHolder_ViewBinding(
      DetailVehiceTypeBottomSheetItemListHolder target, View source) {
    super(target, source);

    this.target = target;

    // This fails at construction if the row layout has no tv_amount view of type
    // AppCompatTextView.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DetailVehiceTypeBottomSheetItemListHolder target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This subclass clears its own field before the base binding clears the inherited ones.
    target.tvAmount = null;

    super.unbind();
  }
}
