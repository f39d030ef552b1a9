/*
 * ButterKnife binding for DialogImage that resolves the photo view, OK text and progress bar and
 * stores them in the dialog's public fields. The one-argument form searches the dialog window's
 * decor view, so the content view has to be set before binding; unbind nulls the three fields and
 * refuses a second call.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.TouchImageView;

public class DialogImage_ViewBinding implements Unbinder {
    private DialogImage target;

    @UiThread
    public DialogImage_ViewBinding(DialogImage target) {
        // Uses the window's decor view as the search root, which contains the layout set through
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogImage_ViewBinding(DialogImage target, View source) {
        this.target = target;

        target.mImvPhoto = Utils.findRequiredViewAsType(source, R.id.imv_photo, "field 'mImvPhoto'", TouchImageView.class);
        target.tvOK = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOK'", TextView.class);
        target.pgbLoading = Utils.findRequiredViewAsType(source, R.id.pgb_loading, "field 'pgbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogImage target = this.target;
        // Clearing target first makes a repeated unbind fail here rather than nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImvPhoto = null;
        target.tvOK = null;
        target.pgbLoading = null;
    }
}
