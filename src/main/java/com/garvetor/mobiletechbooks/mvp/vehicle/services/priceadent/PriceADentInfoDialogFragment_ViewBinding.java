/*
 * Binds the price-a-dent info dialog's content text, learn-more text and logo image to the
 * fragment's fields, and routes clicks on the learn-more text and the close button to onLearnMore
 * and onClose. The constructor looks up every view inside the given source view, and a missing
 * required id fails right there. unbind reverses this by nulling the fields and detaching both
 * listeners, and it may run only once for each binding.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PriceADentInfoDialogFragment_ViewBinding implements Unbinder {
    private PriceADentInfoDialogFragment target;

    /**
     * Holds the close button so that unbind can remove its click listener later.
     */
    private View view7f0a00f2;
    /**
     * Holds the learn-more view, which serves both as a field and as a click target, so that
     * unbind can detach its listener.
     */
    private View view7f0a040b;

    @UiThread
    public PriceADentInfoDialogFragment_ViewBinding(final PriceADentInfoDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_learn_more, "field 'mLearnMoreView' and method 'onLearnMore'");
        target.mLearnMoreView = Utils.castView(view, R.id.tv_learn_more, "field 'mLearnMoreView'", TextView.class);
        view7f0a040b = view;
        // A DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls onLearnMore only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLearnMore();
            }
        });
        target.mLogoView = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
        view7f0a00f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceADentInfoDialogFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mLearnMoreView = null;
        target.mLogoView = null;

        // Removing the listeners drops the anonymous classes that still refer to the fragment
        // through their captured target.
        view7f0a040b.setOnClickListener(null);
        view7f0a040b = null;
        view7f0a00f2.setOnClickListener(null);
        view7f0a00f2 = null;
    }
}
