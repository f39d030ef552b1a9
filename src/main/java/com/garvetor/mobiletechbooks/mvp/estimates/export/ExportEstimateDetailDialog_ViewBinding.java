/*
 * Binds the export dialog's views from its inflated layout to the dialog's fields and routes
 * clicks on the info, export, add and root views to viewInfo, doExport, addContact and
 * onClickOutSide. The constructor and unbind work as a pair. unbind nulls the fields, removes the
 * listeners and clears the target, so a second unbind throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.export;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customviewphone.OptionButtonView;

public class ExportEstimateDetailDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ExportEstimateDetailDialog target;

    /**
     * Views with click listeners are kept so unbind can detach those listeners later.
     */
    private View ivInfoView;
    private View btnExportView;
    private View btnAddView;
    private View rlParentView;

    @UiThread
    public ExportEstimateDetailDialog_ViewBinding(final ExportEstimateDetailDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout. The description string
        // names the field and method that needed the view in the error message.
        view = Utils.findRequiredView(source, R.id.ivInfo, "field 'ivInfo' and method 'viewInfo'");
        target.ivInfo = Utils.castView(view, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
        ivInfoView = view;
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // quick double tap calls viewInfo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewInfo();
            }
        });
        // Views without click handlers are looked up and cast in one step; a view of the wrong
        // type fails here instead of at first use.
        target.vExportType = Utils.findRequiredViewAsType(source, R.id.vExportType, "field 'vExportType'", OptionButtonView.class);
        target.llRoofType = Utils.findRequiredView(source, R.id.llRoofType, "field 'llRoofType'");
        target.vRoofType = Utils.findRequiredViewAsType(source, R.id.vRoofType, "field 'vRoofType'", OptionButtonView.class);
        target.edtInputEmail = Utils.findRequiredViewAsType(source, R.id.edtInputEmail, "field 'edtInputEmail'", EditTextWithClearIcon.class);
        target.tvNumberCredit = Utils.findRequiredViewAsType(source, R.id.tvNumberCredit, "field 'tvNumberCredit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnExport, "field 'btnExport' and method 'doExport'");
        target.btnExport = Utils.castView(view, R.id.btnExport, "field 'btnExport'", Button.class);
        btnExportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doExport();
            }
        });
        target.rvClientContact = Utils.findRequiredViewAsType(source, R.id.rvClientContact, "field 'rvClientContact'", RecyclerView.class);
        // btnAdd and rlParent get only click handlers and have no matching field in the dialog.
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'addContact'");
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlParent, "method 'onClickOutSide'");
        rlParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOutSide();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExportEstimateDetailDialog target = this.target;
        // Guards against a second unbind, after target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivInfo = null;
        target.vExportType = null;
        target.llRoofType = null;
        target.vRoofType = null;
        target.edtInputEmail = null;
        target.tvNumberCredit = null;
        target.btnExport = null;
        target.rvClientContact = null;

        // Removing the listeners ensures the views no longer reach the dialog through the
        // anonymous listener classes.
        ivInfoView.setOnClickListener(null);
        ivInfoView = null;
        btnExportView.setOnClickListener(null);
        btnExportView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        rlParentView.setOnClickListener(null);
        rlParentView = null;
    }
}
