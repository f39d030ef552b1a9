/*
 * Binds ReportFragment's three optional views from a root view and clears them on unbind, through
 * ButterKnife's Unbinder. The lookups are optional, so a view missing from the layout leaves its
 * field null instead of failing.
 */
package com.garvetor.mobiletechbooks.mvp.report;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.report.footer.ReportFooterView;
import com.garvetor.mobiletechbooks.mvp.report.header.ReportHeaderSelectorView;

public class ReportFragment_ViewBinding implements Unbinder {
    private ReportFragment target;

    @UiThread
    public ReportFragment_ViewBinding(ReportFragment target, View source) {
        this.target = target;

        target.mReportFooterView = Utils.findOptionalViewAsType(source, R.id.reportfView, "field 'mReportFooterView'", ReportFooterView.class);
        target.mReportSelectorView = Utils.findOptionalViewAsType(source, R.id.reportSelector, "field 'mReportSelectorView'", ReportHeaderSelectorView.class);
        target.mFlFooter = Utils.findOptionalViewAsType(source, R.id.flFooter, "field 'mFlFooter'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw rather than repeat
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReportFooterView = null;
        target.mReportSelectorView = null;
        target.mFlFooter = null;
    }
}
