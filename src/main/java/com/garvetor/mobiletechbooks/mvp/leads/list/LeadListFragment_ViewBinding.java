/*
 * Binds the lead list fragment's toolbar, collapsing toolbar and estimate selector views onto the
 * fragment's fields, on top of what the base list binding already sets, and clears them on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.leads.list;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;
import com.garvetor.mobiletechbooks.mvp.common.fragment.BaseListESTWOIVFragment_ViewBinding;

public class LeadListFragment_ViewBinding extends BaseListESTWOIVFragment_ViewBinding {
    private LeadListFragment target;

    @UiThread
    public LeadListFragment_ViewBinding(LeadListFragment target, View source) {
        super(target, source);
        this.target = target;

        // Optional lookups leave a field null when the layout has no view with that id, so the
        // fragment must null-check these three views.
        target.mNtbToolbar = Utils.findOptionalViewAsType(source, R.id.topNaviBar, "field 'mNtbToolbar'", NormalTopNavigationBar.class);
        target.mClToolbar = Utils.findOptionalViewAsType(source, R.id.clToolbar, "field 'mClToolbar'", CollapsingToolbarLayout.class);
        target.mEstSelectorView = Utils.findOptionalViewAsType(source, R.id.estSelector, "field 'mEstSelectorView'", EstimateHeaderSelectorView.class);
    }

    @Override
    public void unbind() {
        LeadListFragment target = this.target;
        // A second unbind fails here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNtbToolbar = null;
        target.mClToolbar = null;
        target.mEstSelectorView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
