/*
 * Finds the ten views the signature activity needs, stores them in its fields, and nulls them
 * again on unbind. The one-argument constructor searches from the window's decor view, and the
 * two-argument one from any given root.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.signature.view;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;

public class SignatureActivity_ViewBinding implements Unbinder {
    private SignatureActivity target;

    @UiThread
    public SignatureActivity_ViewBinding(SignatureActivity target) {
        // The decor view is the window's root, so every view from setContentView lies below it;
        // binding must therefore come after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message, so a layout that drops one of these views fails at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", AppCompatButton.class);
        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", AppCompatButton.class);
        target.tvClearSignature = Utils.findRequiredViewAsType(source, R.id.tvClearSignature, "field 'tvClearSignature'", AppCompatTextView.class);
        target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tvDisclaimer, "field 'tvDisclaimer'", AppCompatTextView.class);
        target.goSignatureGestureView = Utils.findRequiredViewAsType(source, R.id.goSignatureView, "field 'goSignatureGestureView'", GestureOverlayView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", PrefixTextView.class);
        target.flAmount = Utils.findRequiredViewAsType(source, R.id.flAmount, "field 'flAmount'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivSignature = Utils.findRequiredViewAsType(source, R.id.ivSignature, "field 'ivSignature'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignatureActivity target = this.target;
        // The first unbind clears target, so a second call throws here; after unbinding, every
        // bound field is null and activity code touching them would throw NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btnSave = null;
        target.btnSkip = null;
        target.tvClearSignature = null;
        target.tvDisclaimer = null;
        target.goSignatureGestureView = null;
        target.tvAmount = null;
        target.flAmount = null;
        target.tvTitle = null;
        target.ivSignature = null;
    }
}
