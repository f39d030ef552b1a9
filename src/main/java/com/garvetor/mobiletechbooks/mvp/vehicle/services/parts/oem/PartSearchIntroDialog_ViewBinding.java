/*
 * Looks up the five views of PartSearchIntroDialog in source, stores them in the dialog's fields,
 * and nulls those fields again on unbind. Four of the views are cast to their declared types,
 * while vClose is kept as a plain View, so its lookup makes no type check. A missing id throws
 * with the quoted field name in the message. unbind throws if the bindings were already cleared.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PartSearchIntroDialog_ViewBinding implements Unbinder {
    private PartSearchIntroDialog target;

    @UiThread
    public PartSearchIntroDialog_ViewBinding(PartSearchIntroDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnOK = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOK'", Button.class);
        target.btnDontShow = Utils.findRequiredViewAsType(source, R.id.btn_dont_show, "field 'btnDontShow'", Button.class);
        target.edtSearchInput = Utils.findRequiredViewAsType(source, R.id.edtSearchInput, "field 'edtSearchInput'", EditText.class);
        target.vClose = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'vClose'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is kept in a local, so its fields can be cleared after this.target is set to
        // null.
        PartSearchIntroDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnOK = null;
        target.btnDontShow = null;
        target.edtSearchInput = null;
        target.vClose = null;
    }
}
