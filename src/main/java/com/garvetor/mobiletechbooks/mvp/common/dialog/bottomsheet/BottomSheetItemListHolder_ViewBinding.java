/*
 * Connects BottomSheetItemListHolder's three view fields to views found in a row layout, and
 * clears them again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class BottomSheetItemListHolder_ViewBinding implements Unbinder {
    private BottomSheetItemListHolder target;

    @UiThread
    public BottomSheetItemListHolder_ViewBinding(BottomSheetItemListHolder target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing from source; the typed lookup also throws
        // when the view is not an AppCompatTextView.
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", AppCompatTextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.llParentItem = Utils.findRequiredView(source, R.id.ll_parent_item, "field 'llParentItem'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetItemListHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call hits the check above and throws.
        this.target = null;

        target.tvItemName = null;
        target.vLine = null;
        target.llParentItem = null;
    }
}
