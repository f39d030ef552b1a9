/*
 * Connects the four fields of a PaintLaborPricingStatisticView to its layout and clears them
 * again. Every lookup is required, and there are no click handlers to wire, so unbind only clears
 * the fields.
 */
package com.garvetor.mobiletechbooks.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class PaintLaborPricingStatisticView_ViewBinding implements Unbinder {
    private PaintLaborPricingStatisticView target;

    @UiThread
    public PaintLaborPricingStatisticView_ViewBinding(PaintLaborPricingStatisticView target) {
        // Uses the target itself as the source, so lookups stay inside its own hierarchy.
        this(target, target);
    }

    @UiThread
    public PaintLaborPricingStatisticView_ViewBinding(PaintLaborPricingStatisticView target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails during binding instead of leaving the
        // field null.
        target.tvLaborHour = Utils.findRequiredViewAsType(source, R.id.tv_labor_hours, "field 'tvLaborHour'", TextView.class);
        target.tvPaintRate = Utils.findRequiredViewAsType(source, R.id.tv_paint_rate, "field 'tvPaintRate'", PrefixEditText.class);
        target.tvBodyRate = Utils.findRequiredViewAsType(source, R.id.tv_body_rate, "field 'tvBodyRate'", PrefixEditText.class);
        target.tvMaterialRate = Utils.findRequiredViewAsType(source, R.id.tv_material_rate, "field 'tvMaterialRate'", PrefixEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaintLaborPricingStatisticView target = this.target;
        // Guards against a second unbind: target is cleared first, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLaborHour = null;
        target.tvPaintRate = null;
        target.tvBodyRate = null;
        target.tvMaterialRate = null;
    }
}
