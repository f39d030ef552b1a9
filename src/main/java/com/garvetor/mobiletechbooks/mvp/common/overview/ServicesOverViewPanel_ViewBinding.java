/*
 * Fills the panel's three view fields by looking up required child views by id, and clears them
 * again on unbind. A lookup throws an exception naming the field when the view is missing or has
 * another type, so the panel's layout must contain all three ids.
 */
package com.garvetor.mobiletechbooks.mvp.common.overview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;

public class ServicesOverViewPanel_ViewBinding implements Unbinder {

    private ServicesOverViewPanel target;

    @UiThread
    public ServicesOverViewPanel_ViewBinding(ServicesOverViewPanel target) {
        // Uses the panel itself as the view to search, since the panel is its own root.
        this(target, target);
    }

    @UiThread
    public ServicesOverViewPanel_ViewBinding(ServicesOverViewPanel target, View source) {
        this.target = target;
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'tvServiceName'", TextView.class);
        target.ptvServiceTotal = Utils.findRequiredViewAsType(source, R.id.service_total, "field 'ptvServiceTotal'", PrefixTextView.class);
        target.tvPanelNames = Utils.findRequiredViewAsType(source, R.id.panel_name_list, "field 'tvPanelNames'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServicesOverViewPanel target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvServiceName = null;
        target.ptvServiceTotal = null;
        target.tvPanelNames = null;
    }
}
