/*
 * Connects a PaintPricingSelectionView to its layout. Each of the four option labels is looked up
 * once, cast into its field and given a click listener that calls the matching handler; the
 * remaining total-area views are then assigned. The binder keeps references to the four clickable
 * views so that unbind can detach their listeners after clearing every field.
 */
package com.garvetor.mobiletechbooks.customview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customviewphone.EditTextInputAmount;

public class PaintPricingSelectionView_ViewBinding implements Unbinder {
    private PaintPricingSelectionView target;

    private View view2131299014;

    private View view2131299017;

    private View view2131299015;

    private View view2131299016;

    @UiThread
    public PaintPricingSelectionView_ViewBinding(PaintPricingSelectionView target) {
        // Uses the target as the source, so every lookup stays inside the target's own hierarchy.
        this(target, target);
    }

    @UiThread
    public PaintPricingSelectionView_ViewBinding(final PaintPricingSelectionView target, View source) {
        this.target = target;

        View view;
        // One required lookup serves both the field and the click handler; castView then checks
        // that the view is a TextView, and fails naming the field if it is not.
        view = Utils.findRequiredView(source, R.id.tv_paint_flat, "field 'tvPaintFlat' and method 'onSelectFlat'");
        target.tvPaintFlat = Utils.castView(view, R.id.tv_paint_flat, "field 'tvPaintFlat'", TextView.class);
        // This reference is kept only so that unbind can remove the listener later.
        view2131299014 = view;
        // The debouncing listener drops a quick repeat tap, so a double tap calls onSelectFlat
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelectFlat();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paint_panel, "field 'tvPaintPanel' and method 'onSelectPanel'");
        target.tvPaintPanel = Utils.castView(view, R.id.tv_paint_panel, "field 'tvPaintPanel'", TextView.class);
        view2131299017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelectPanel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paint_item, "field 'tvPaintItem' and method 'onSelectItem'");
        target.tvPaintItem = Utils.castView(view, R.id.tv_paint_item, "field 'tvPaintItem'", TextView.class);
        view2131299015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelectItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paint_labor, "field 'tvPaintLabor' and method 'onSelectLabor'");
        target.tvPaintLabor = Utils.castView(view, R.id.tv_paint_labor, "field 'tvPaintLabor'", TextView.class);
        view2131299016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelectLabor();
            }
        });
        // An optional lookup leaves the field null when the layout lacks this id, which is why the
        // field is @Nullable.
        target.llParentTotal = Utils.findOptionalViewAsType(source, R.id.llParentTotal, "field 'llParentTotal'", LinearLayout.class);
        target.tvLabelTotal = Utils.findOptionalViewAsType(source, R.id.tvLabelTotal, "field 'tvLabelTotal'", TextView.class);
        // From here on the lookups are required again, so a missing total view fails during
        // binding.
        target.tvPaintTotal = Utils.findRequiredViewAsType(source, R.id.tvPaintTotal, "field 'tvPaintTotal'", TextView.class);
        target.edtPaintTotal = Utils.findRequiredViewAsType(source, R.id.edtPaintTotal, "field 'edtPaintTotal'", EditTextInputAmount.class);
        target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rlTotal, "field 'rlTotal'", RelativeLayout.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaintPricingSelectionView target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is cleared, the optional ones included.
        target.tvPaintFlat = null;
        target.tvPaintPanel = null;
        target.tvPaintItem = null;
        target.tvPaintLabor = null;
        target.llParentTotal = null;
        target.tvLabelTotal = null;
        target.tvPaintTotal = null;
        target.edtPaintTotal = null;
        target.rlTotal = null;
        target.tvCurrency = null;

        // The four label listeners hold target, so they are detached before the references are
        // dropped.
        view2131299014.setOnClickListener(null);
        view2131299014 = null;
        view2131299017.setOnClickListener(null);
        view2131299017 = null;
        view2131299015.setOnClickListener(null);
        view2131299015 = null;
        view2131299016.setOnClickListener(null);
        view2131299016 = null;
    }
}
