/*
 * Connects a ServiceListAdapter$ServiceViewHolder to its row view. The constructor fills each view
 * field from the source view by id and converts the small_10dp dimension to pixels, and unbind
 * later clears the view fields. Create it with the inflated row, then call unbind once when the
 * row is released.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice.service;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ServiceListAdapter$ServiceViewHolder_ViewBinding implements Unbinder {
    private ServiceListAdapter$ServiceViewHolder target;

    @UiThread
    public ServiceListAdapter$ServiceViewHolder_ViewBinding(ServiceListAdapter$ServiceViewHolder target,
                                                            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.actvName = Utils.findRequiredViewAsType(source, R.id.actv_service_name, "field 'actvName'", AppCompatTextView.class);
        target.actvTotalAmount = Utils.findRequiredViewAsType(source, R.id.actv_service_total_amount, "field 'actvTotalAmount'", AppCompatTextView.class);
        target.actvBody = Utils.findRequiredViewAsType(source, R.id.actv_service_body, "field 'actvBody'", AppCompatTextView.class);
        target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
        Context context = source.getContext();
        // getDimensionPixelSize rounds to whole pixels, so where 10dp is 27.5px the field gets 28.
        target.margin10 = context.getResources().getDimensionPixelSize(R.dimen.small_10dp);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceListAdapter$ServiceViewHolder target = this.target;
        // A second unbind fails here, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // margin10 is a primitive and keeps its value; only the view references are dropped.
        target.actvName = null;
        target.actvTotalAmount = null;
        target.actvBody = null;
        target.clContainer = null;
        target.tvStatus = null;
    }
}
