/*
 * Connects an EstimateDetailFragment's view fields to views found by id under a root view, and
 * later disconnects them. The constructor looks up eleven views (selector, containers, footers,
 * toolbars and three action buttons) with the optional lookup. If the layout lacks one of these
 * ids, that field is left null instead of failing. unbind may be called only once: it clears the
 * saved target and then nulls every field the constructor set, which releases the views.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.CustomESTIVActionFooter;
import com.garvetor.mobiletechbooks.customview.CustomViewEstimateDetailFooter;
import com.garvetor.mobiletechbooks.customview.EstimateFooterView;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.tabbar.EstimateHeaderSelectorView;

public class EstimateDetailFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind treats null here as a sign that the binding
     * was already cleared.
     */
    private EstimateDetailFragment target;

    @UiThread
    public EstimateDetailFragment_ViewBinding(EstimateDetailFragment target, View source) {
        this.target = target;

        // An optional lookup returns null when source has no view with that id, so code using
        // these fields must handle null. The quoted field name is used only in the error thrown
        // when the found view cannot be cast to the given class.
        target.mEstSelectorView = Utils.findOptionalViewAsType(source, R.id.estSelector, "field 'mEstSelectorView'", EstimateHeaderSelectorView.class);
        target.mFlContainer = Utils.findOptionalViewAsType(source, R.id.flCollapseContainer, "field 'mFlContainer'", FrameLayout.class);
        target.mFlFooter = Utils.findOptionalViewAsType(source, R.id.flFooter, "field 'mFlFooter'", FrameLayout.class);
        target.clCustomFooter = Utils.findOptionalViewAsType(source, R.id.cl_custom_footer, "field 'clCustomFooter'", CustomESTIVActionFooter.class);
        target.mClToolbar = Utils.findOptionalViewAsType(source, R.id.clToolbar, "field 'mClToolbar'", CollapsingToolbarLayout.class);
        target.mNtbToolbar = Utils.findOptionalViewAsType(source, R.id.topNaviBar, "field 'mNtbToolbar'", NormalTopNavigationBar.class);
        target.mEstimateFooterView = Utils.findOptionalViewAsType(source, R.id.estfView, "field 'mEstimateFooterView'", EstimateFooterView.class);
        target.mCustomViewEstimateDetailFooter = Utils.findOptionalViewAsType(source, R.id.cwedf_content, "field 'mCustomViewEstimateDetailFooter'", CustomViewEstimateDetailFooter.class);
        target.mConvertToWorkOrderBtn = Utils.findOptionalViewAsType(source, R.id.convert_to_work_order_btn, "field 'mConvertToWorkOrderBtn'", AppCompatButton.class);
        target.mEmailBtn = Utils.findOptionalViewAsType(source, R.id.email_btn, "field 'mEmailBtn'", AppCompatButton.class);
        target.mPrintPreviewBtn = Utils.findOptionalViewAsType(source, R.id.print_preview_btn, "field 'mPrintPreviewBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EstimateDetailFragment target = this.target;
        // A second unbind throws IllegalStateException instead of quietly nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the fragment's references to the view hierarchy, so the
        // views can be collected while the fragment object lives on.
        target.mEstSelectorView = null;
        target.mFlContainer = null;
        target.mFlFooter = null;
        target.clCustomFooter = null;
        target.mClToolbar = null;
        target.mNtbToolbar = null;
        target.mEstimateFooterView = null;
        target.mCustomViewEstimateDetailFooter = null;
        target.mConvertToWorkOrderBtn = null;
        target.mEmailBtn = null;
        target.mPrintPreviewBtn = null;
    }
}
