/*
 * Fills BottomSheetWithListItem's list and title fields from the dialog's view and clears them on
 * unbind.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class BottomSheetWithListItem_ViewBinding implements Unbinder {
    private BottomSheetWithListItem target;

    @UiThread
    public BottomSheetWithListItem_ViewBinding(BottomSheetWithListItem target, View source) {
        this.target = target;

        // Both lookups throw if the id is absent or the view has another type, so the layout must
        // hold a RecyclerView and an AppCompatTextView with these ids.
        target.rcvItems = Utils.findRequiredViewAsType(source, R.id.rcv_items, "field 'rcvItems'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetWithListItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw.
        this.target = null;

        target.rcvItems = null;
        target.tvTitle = null;
    }
}
