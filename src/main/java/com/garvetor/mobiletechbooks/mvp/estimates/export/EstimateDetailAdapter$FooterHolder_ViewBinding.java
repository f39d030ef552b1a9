/*
 * Binds the single signature ImageView of an EstimateDetailAdapter.FooterHolder with ButterKnife
 * by finding imv_signature in the footer view. unbind nulls that field and the held holder
 * reference.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.export;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class EstimateDetailAdapter$FooterHolder_ViewBinding implements Unbinder {
    private EstimateDetailAdapter.FooterHolder target;

    @UiThread
    public EstimateDetailAdapter$FooterHolder_ViewBinding(EstimateDetailAdapter.FooterHolder target, View source) {
        this.target = target;

        target.imvSignature = Utils.findRequiredViewAsType(source, R.id.imv_signature, "field 'imvSignature'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EstimateDetailAdapter.FooterHolder target = this.target;
        // A second unbind finds the reference already cleared and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvSignature = null;
    }
}
