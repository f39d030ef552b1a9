/*
 * Ties PartOrderTypeFragment to its layout: the constructor finds each required view under the
 * source view, stores it in the fragment's fields and connects three clickable views to
 * onSelectOrderDate, onOrderOEM and onPhoneCall. unbind reverses all of it and must be called at
 * most once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class PartOrderTypeFragment_ViewBinding implements Unbinder {
    private PartOrderTypeFragment target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * fragment's fields have been nulled.
     */
    private View view7f090148;
    private View view7f09013f;
    private View view7f09047f;

    @UiThread
    public PartOrderTypeFragment_ViewBinding(final PartOrderTypeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.edtSupplier = Utils.findRequiredViewAsType(source, R.id.edt_supplier, "field 'edtSupplier'", EditTextWithClearIcon.class);
        target.edtSupplierPhone = Utils.findRequiredViewAsType(source, R.id.edt_supplier_phone, "field 'edtSupplierPhone'", EditTextWithClearIcon.class);
        target.tvListAmount = Utils.findRequiredViewAsType(source, R.id.tv_list_mount, "field 'tvListAmount'", AppCompatTextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", AppCompatTextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", AppCompatTextView.class);
        target.swOrderStatus = Utils.findRequiredViewAsType(source, R.id.sw_order_status, "field 'swOrderStatus'", Switch.class);
        target.tvDateOrdered = Utils.findRequiredViewAsType(source, R.id.tv_date_ordered, "field 'tvDateOrdered'", AppCompatTextView.class);
        // One lookup serves both the field and the click handler, so the description names both.
        view = Utils.findRequiredView(source, R.id.btn_selection, "field 'btnSelection' and method 'onSelectOrderDate'");
        target.btnSelection = Utils.castView(view, R.id.btn_selection, "field 'btnSelection'", AppCompatButton.class);
        view7f090148 = view;
        // The debouncing listener drops repeated taps that arrive too close together, so one burst
        // of taps makes one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectOrderDate();
            }
        });
        target.edtOrderNumber = Utils.findRequiredViewAsType(source, R.id.edt_order_number, "field 'edtOrderNumber'", EditTextWithClearIcon.class);
        target.edtPartNotes = Utils.findRequiredViewAsType(source, R.id.edt_part_notes, "field 'edtPartNotes'", EditTextWithClearIcon.class);
        // llFooter and btnOrderOem are stored as plain View, so no cast is needed.
        target.llFooter = Utils.findRequiredView(source, R.id.llFooter, "field 'llFooter'");
        view = Utils.findRequiredView(source, R.id.btn_order_oem, "field 'btnOrderOem' and method 'onOrderOEM'");
        target.btnOrderOem = view;
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrderOEM();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_call, "field 'ivPhoneCall' and method 'onPhoneCall'");
        target.ivPhoneCall = Utils.castView(view, R.id.iv_phone_call, "field 'ivPhoneCall'", ImageView.class);
        view7f09047f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneCall();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PartOrderTypeFragment target = this.target;
        // A second unbind throws instead of failing silently on the now-null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a later unbind call hits the check above.
        this.target = null;

        // All 13 fields set in the constructor are nulled here, so the fragment keeps no views
        // after unbinding.
        target.edtSupplier = null;
        target.edtSupplierPhone = null;
        target.tvListAmount = null;
        target.tvCost = null;
        target.tvOrderStatus = null;
        target.swOrderStatus = null;
        target.tvDateOrdered = null;
        target.btnSelection = null;
        target.edtOrderNumber = null;
        target.edtPartNotes = null;
        target.llFooter = null;
        target.btnOrderOem = null;
        target.ivPhoneCall = null;

        // Removing the listeners lets the views drop their references to the fragment.
        view7f090148.setOnClickListener(null);
        view7f090148 = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        view7f09047f.setOnClickListener(null);
        view7f09047f = null;
    }
}
