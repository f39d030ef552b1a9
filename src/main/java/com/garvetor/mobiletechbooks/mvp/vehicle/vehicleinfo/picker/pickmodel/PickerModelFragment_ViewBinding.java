/*
 * Finds the model fragment's list, its content layout and the select-make prompt by their ids. It
 * also connects the prompt's text view to onSelectMakeFirst through a debouncing click listener.
 * unbind clears the target's three view fields, removes that click listener and drops the stored
 * views; a second call throws an IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmodel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class PickerModelFragment_ViewBinding implements Unbinder {
    private PickerModelFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view2131298735;

    @UiThread
    public PickerModelFragment_ViewBinding(final PickerModelFragment target, View source) {
        this.target = target;

        View view;
        target.mrvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mrvList'", IndexFastScrollRecyclerView.class);
        target.contentPickModel = Utils.findRequiredViewAsType(source, R.id.contentPickModel, "field 'contentPickModel'", LinearLayout.class);
        target.layoutSelectMakeFirst = Utils.findRequiredViewAsType(source, R.id.layoutSelectMakeFirst, "field 'layoutSelectMakeFirst'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSelectMakeFirst, "method 'onSelectMakeFirst'");
        view2131298735 = view;
        // Butter Knife's debouncing listener ignores further clicks until the main thread has
        // moved past the first one, so a quick double tap calls onSelectMakeFirst once.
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
        PickerModelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mrvList = null;
        target.contentPickModel = null;
        target.layoutSelectMakeFirst = null;

        view2131298735.setOnClickListener(null);
        view2131298735 = null;
    }
}
