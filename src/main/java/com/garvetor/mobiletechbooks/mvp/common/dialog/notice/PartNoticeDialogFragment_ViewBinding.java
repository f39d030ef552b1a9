/*
 * Connects each view field of PartNoticeDialogFragment to its view in the inflated layout, and
 * clears them all again in unbind. No click handlers are bound here, because the fragment attaches
 * the OK button's listener itself in initListener. Each view is looked up as required, so a layout
 * missing any id fails as soon as the binding is constructed.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.notice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PartNoticeDialogFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which both uses it and marks the binding as cleared.
     */
    private PartNoticeDialogFragment target;

    @UiThread
    public PartNoticeDialogFragment_ViewBinding(PartNoticeDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message when the id is missing or the view
        // has a different type.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top_notice, "field 'tvTop'", TextView.class);
        target.llLocalPickUpOnly = Utils.findRequiredViewAsType(source, R.id.ll_local_pickup_only, "field 'llLocalPickUpOnly'", LinearLayout.class);
        target.llItemDiscontinued = Utils.findRequiredViewAsType(source, R.id.ll_item_discontinued, "field 'llItemDiscontinued'", LinearLayout.class);
        target.llCoreChargeApplies = Utils.findRequiredViewAsType(source, R.id.ll_core_charge_applies, "field 'llCoreChargeApplies'", LinearLayout.class);
        target.tvAmountCoreCharge = Utils.findRequiredViewAsType(source, R.id.tv_amount_core_charge, "field 'tvAmountCoreCharge'", TextView.class);
        target.tvLocalPickupOnly = Utils.findRequiredViewAsType(source, R.id.tv_local_pickup_only, "field 'tvLocalPickupOnly'", TextView.class);
        // The field tvItemContinued is bound to the tv_item_discontinued id; renaming either one
        // means updating this lookup.
        target.tvItemContinued = Utils.findRequiredViewAsType(source, R.id.tv_item_discontinued, "field 'tvItemContinued'", TextView.class);
        target.tvCoreChargeApplies = Utils.findRequiredViewAsType(source, R.id.tv_core_charge_applies, "field 'tvCoreChargeApplies'", TextView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok_notice, "field 'btnOk'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartNoticeDialogFragment target = this.target;
        // Calling unbind a second time throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be garbage collected while the fragment object lives
        // on; any code touching them after this point gets null.
        target.tvTop = null;
        target.llLocalPickUpOnly = null;
        target.llItemDiscontinued = null;
        target.llCoreChargeApplies = null;
        target.tvAmountCoreCharge = null;
        target.tvLocalPickupOnly = null;
        target.tvItemContinued = null;
        target.tvCoreChargeApplies = null;
        target.btnOk = null;
    }
}
