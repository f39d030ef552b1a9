/*
 * Connects the view fields of EstimateDialog to views found in the inflated layout and routes
 * clicks on the close icon to onClickCloseDialog. unbind reverses this: it nulls the fields and
 * detaches the click listener, and it may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.estimate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EstimateDialog_ViewBinding implements Unbinder {
    private EstimateDialog target;

    /**
     * Kept only so unbind can remove the listener it set.
     */
    private View ivCloseDialog;

    @UiThread
    public EstimateDialog_ViewBinding(EstimateDialog target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or the view has another type, and the
        // error message names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_estimate_dialog_title, "field 'tvTitle'", TextView.class);
        target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_estimate_dialog_body, "field 'tvBody'", TextView.class);
        target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_estimate_dialog_footer, "field 'tvFooter'", TextView.class);
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClickCloseDialog'");
        ivCloseDialog = view;
        // The debouncing listener ignores a second tap arriving right after the first, so the
        // close handler does not dismiss and notify twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCloseDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EstimateDialog target = this.target;
        // A second unbind fails here rather than silently touching an already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvBody = null;
        target.tvFooter = null;
        target.llButton = null;
        target.llContent = null;
        target.cbRemember = null;

        ivCloseDialog.setOnClickListener(null);
        ivCloseDialog = null;
    }
}
