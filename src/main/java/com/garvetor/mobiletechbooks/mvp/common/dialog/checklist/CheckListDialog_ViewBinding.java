/*
 * Connects CheckListDialog to its view: it fills the three text fields and the done button, and
 * wires the done button and close icon to their dismiss handlers. It keeps those two views so
 * unbind can detach their listeners.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.checklist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CheckListDialog_ViewBinding implements Unbinder {
    private CheckListDialog target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View view2131296554;
    private View view2131297380;

    @UiThread
    public CheckListDialog_ViewBinding(CheckListDialog targetPresent, View source) {
        target = targetPresent;
        targetPresent.titleText = Utils.findRequiredViewAsType(source, R.id.tv_dialog_check_list_title, "field 'titleText'", TextView.class);
        targetPresent.subTitleText = Utils.findRequiredViewAsType(source, R.id.tv_dialog_check_list_sub_title, "field 'subTitleText'", TextView.class);
        targetPresent.descriptionText = Utils.findRequiredViewAsType(source, R.id.tv_dialog_check_list_sub_description, "field 'descriptionText'", TextView.class);

        View view;
        // The done button is found once as a View and then cast, so the same view serves as the
        // field and gets the click handler. The message names both and is used in the error thrown
        // if the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_dialog_check_list_sub_done, "field 'doneButton' and method 'onClickDone'");
        targetPresent.doneButton = Utils.castView(view, R.id.btn_dialog_check_list_sub_done, "field 'doneButton'", Button.class);
        view2131296554 = view;
        // The debouncing listener ignores repeat clicks that arrive before the next main-thread
        // pass, so a fast double tap runs onClickDone once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetPresent.onClickDone();
            }
        });

        // The close icon has no field; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClickCloseDialog'");
        view2131297380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetPresent.onClickCloseDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckListDialog present = this.target;
        if (present == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        present.titleText = null;
        present.subTitleText = null;
        present.descriptionText = null;
        present.doneButton = null;

        // Detaching the listeners drops their references to the dialog.
        view2131296554.setOnClickListener(null);
        view2131296554 = null;
        view2131297380.setOnClickListener(null);
        view2131297380 = null;
    }
}
