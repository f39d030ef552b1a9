/*
 * Connects a paint panel damage row holder to its views: the constructor finds four TextViews in
 * the source view by resource id and stores them in the holder's fields. unbind reverses this, and
 * the binding can be cleared only once.
 */
package com.garvetor.mobiletechbooks.mvp.common.service.paint.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PaintPanelItemDamageAdapter$PaintPanelItemViewHolder_ViewBinding implements Unbinder {
    private PaintPanelItemDamageAdapter.PaintPanelItemViewHolder target;

    @UiThread
    public PaintPanelItemDamageAdapter$PaintPanelItemViewHolder_ViewBinding(PaintPanelItemDamageAdapter.PaintPanelItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source view or is not a TextView, so the
        // row layout must hold all four views.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
        target.tvEqualSign = Utils.findRequiredViewAsType(source, R.id.tvEqualSign, "field 'tvEqualSign'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaintPanelItemDamageAdapter.PaintPanelItemViewHolder target = this.target;
        // The target is cleared after the first unbind, so a second call fails here rather than
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.tvName = null;
        target.tvAmount = null;
        target.tvHour = null;
        target.tvEqualSign = null;
    }
}
