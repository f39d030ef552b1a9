/*
 * Finds the fragment's intro text view and OK button under the given root view, stores them in its
 * fields, and nulls them again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.signature;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class SignatureFragment_ViewBinding implements Unbinder {
    private SignatureFragment target;

    @UiThread
    public SignatureFragment_ViewBinding(SignatureFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_body_intro, "field 'mTvIntro'", TextView.class);
        target.mAcbDisclaimerOk = Utils.findRequiredViewAsType(source, R.id.acb_disclaimer_ok, "field 'mAcbDisclaimerOk'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignatureFragment target = this.target;
        // The first unbind clears target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvIntro = null;
        target.mAcbDisclaimerOk = null;
    }
}
