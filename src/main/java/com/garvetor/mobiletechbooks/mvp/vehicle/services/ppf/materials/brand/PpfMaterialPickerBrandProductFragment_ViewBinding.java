/*
 * Connects a PpfMaterialPickerBrandProductFragment to its inflated layout. The constructor looks
 * up the list, the brand-product content area and the select-brand-first area by id and stores
 * them in the fragment's fields. It also wires a debounced click on tvSelectBrandFirst to the
 * fragment's onSelectMakeFirst. unbind reverses all of this and may run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PpfMaterialPickerBrandProductFragment_ViewBinding implements Unbinder {
    private PpfMaterialPickerBrandProductFragment target;

    /**
     * Kept so unbind can detach the click listener, because the clicked view has no field of its
     * own on the fragment.
     */
    private View viewTvSelectBrandFirst;

    @UiThread
    public PpfMaterialPickerBrandProductFragment_ViewBinding(PpfMaterialPickerBrandProductFragment target, View source) {
        this.target = target;

        View view;
        target.mrvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mrvList'", RecyclerView.class);
        target.contentPickBrandProduct = Utils.findRequiredViewAsType(source, R.id.contentPickBrandProduct, "field 'contentPickBrandProduct'", LinearLayout.class);
        target.layoutSelectBrandFirst = Utils.findRequiredViewAsType(source, R.id.layoutSelectBrandFirst, "field 'layoutSelectBrandFirst'", LinearLayout.class);
        // A required lookup: if tvSelectBrandFirst is missing from the layout, binding fails here
        // rather than later on a null view.
        view = Utils.findRequiredView(source, R.id.tvSelectBrandFirst, "method 'onSelectMakeFirst'");
        viewTvSelectBrandFirst = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectMakeFirst();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PpfMaterialPickerBrandProductFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference here is what makes the null check above throw on a repeat call.
        this.target = null;

        target.mrvList = null;
        target.contentPickBrandProduct = null;
        target.layoutSelectBrandFirst = null;

        viewTvSelectBrandFirst.setOnClickListener(null);
        viewTvSelectBrandFirst = null;

    }
}
