/*
 * Fills a ViewOversizeDent holder's nine view fields by id: switch, name, total amount, the each
 * label, down and up arrows, quantity field, per-unit amount field and the quantity control group.
 * Each typed lookup throws if the view is missing or has another type. unbind clears the holder
 * reference before nulling the fields, so a second call throws IllegalStateException instead of
 * touching views again.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class AddOnDetailAdapter$ViewOversizeDent_ViewBinding implements Unbinder {
    private AddOnDetailAdapter.ViewOversizeDent target;

    @UiThread
    public AddOnDetailAdapter$ViewOversizeDent_ViewBinding(AddOnDetailAdapter.ViewOversizeDent target, View source) {
        this.target = target;

        // The binding runs inside the holder's base constructor, so these fields are ready when
        // the ViewOversizeDent constructor body calls setAddClearIcon.
        target.swCheckOverSize = Utils.findRequiredViewAsType(source, R.id.sw_check_oversize, "field 'swCheckOverSize'", SwitchCompat.class);
        target.tvNameOverSide = Utils.findRequiredViewAsType(source, R.id.ed_name_oversize, "field 'tvNameOverSide'", TextView.class);
        target.tvAmountOverSize = Utils.findRequiredViewAsType(source, R.id.tv_amount_oversize, "field 'tvAmountOverSize'", TextView.class);
        target.tvEach = Utils.findRequiredViewAsType(source, R.id.tv_each, "field 'tvEach'", TextView.class);
        // The down and up arrows are image views, even though their fields start with tv.
        target.tvDown = Utils.findRequiredViewAsType(source, R.id.turn_down, "field 'tvDown'", ImageView.class);
        target.tvUp = Utils.findRequiredViewAsType(source, R.id.turn_up, "field 'tvUp'", ImageView.class);
        target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditTextWithClearIcon.class);
        target.edtEachAmount = Utils.findRequiredViewAsType(source, R.id.ed_each_oversize, "field 'edtEachAmount'", PrefixEditText.class);
        // The quantity group is bound as a plain View because it is only shown or hidden.
        target.llQuantityControl = Utils.findRequiredView(source, R.id.ll_quantity_control, "field 'llQuantityControl'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOnDetailAdapter.ViewOversizeDent target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swCheckOverSize = null;
        target.tvNameOverSide = null;
        target.tvAmountOverSize = null;
        target.tvEach = null;
        target.tvDown = null;
        target.tvUp = null;
        target.edNum = null;
        target.edtEachAmount = null;
        target.llQuantityControl = null;
    }
}
