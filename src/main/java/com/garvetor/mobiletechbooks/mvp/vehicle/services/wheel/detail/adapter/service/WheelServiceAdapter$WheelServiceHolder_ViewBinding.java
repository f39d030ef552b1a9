/*
 * Binds a wheel service row holder to its layout. The constructor looks up each required child
 * view in the inflated row, casts it into the holder's fields, and then reads eight label strings
 * that the holder compares against service names. unbind clears only the view fields and leaves
 * the strings in place. It works once per binding object, and a second call throws because the
 * target is already cleared.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.adapter.service;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditText;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditTextInput;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.rows.RowSelectionWithLabel;

public class WheelServiceAdapter$WheelServiceHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and nulled by unbind, which treats null as
   * the already-unbound marker.
   */
  private WheelServiceAdapter.WheelServiceHolder target;

  @UiThread
  public WheelServiceAdapter$WheelServiceHolder_ViewBinding(
      WheelServiceAdapter.WheelServiceHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has a different type. Removing or retyping one of these ids in the layout therefore
    // makes row creation fail.
    target.cbItemService = Utils.findRequiredViewAsType(source, R.id.cb_item_service, "field 'cbItemService'", CheckBox.class);
    target.edtItemServiceName = Utils.findRequiredViewAsType(source, R.id.edt_item_service_name, "field 'edtItemServiceName'", EditTextWithClearIcon.class);
    target.edtItemAmount = Utils.findRequiredViewAsType(source, R.id.edt_item_amount, "field 'edtItemAmount'", CustomEditText.class);
    target.itemColor = Utils.findRequiredViewAsType(source, R.id.row_color, "field 'itemColor'", RowSelectionWithLabel.class);
    target.itemClear = Utils.findRequiredViewAsType(source, R.id.row_clear, "field 'itemClear'", RowSelectionWithLabel.class);
    target.llPaintCode = Utils.findRequiredViewAsType(source, R.id.ll_paint_code, "field 'llPaintCode'", LinearLayout.class);
    target.cetPaintCode = Utils.findRequiredViewAsType(source, R.id.cet_paint_code, "field 'cetPaintCode'", CustomEditTextInput.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    target.cetFinish = Utils.findRequiredViewAsType(source, R.id.cet_finish, "field 'cetFinish'", CustomEditTextInput.class);
    // viewServices and rootView are plain View lookups with no cast, so any view type under these
    // ids is accepted.
    target.viewServices = Utils.findRequiredView(source, R.id.layout_services, "field 'viewServices'");
    target.tvAddCustom = Utils.findRequiredViewAsType(source, R.id.tv_add_custom, "field 'tvAddCustom'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");

    // Labels are read from the row view's own context, so they follow the configuration and locale
    // that view's resources carry.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.textPowerCoat = res.getString(R.string.power_coat);
    target.textPowerCoatTpmsSleeve = res.getString(R.string.power_coat_tpms_sleeve);
    target.textCustomPaint = res.getString(R.string.custom_paint);
    target.textHyperFinish = res.getString(R.string.hyper_finish);
    target.textSpecialFinish = res.getString(R.string.special_finish);
    target.textPaintCenterCaps = res.getString(R.string.paint_center_caps);
    target.textPaintHubcaps = res.getString(R.string.paint_hubcaps);
    target.textPaintCalipers = res.getString(R.string.paint_calipers);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelServiceAdapter.WheelServiceHolder target = this.target;
    // Guards against a repeated unbind; the field is nulled before the views so that a second call
    // reaches this throw instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbItemService = null;
    target.edtItemServiceName = null;
    target.edtItemAmount = null;
    target.itemColor = null;
    target.itemClear = null;
    target.llPaintCode = null;
    target.cetPaintCode = null;
    target.llFinish = null;
    target.cetFinish = null;
    target.viewServices = null;
    target.tvAddCustom = null;
    target.rootView = null;
  }
}
