/*
 * Wires the refer-a-dealer button in an OfferFooter's view to that holder's onReferDealer method.
 * It keeps the holder and the button so that unbind can detach both. The constructor runs on the
 * UI thread and needs a view that contains btn_refer_a_dealer, and unbind may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PartOfferAdapter$OfferFooter_ViewBinding implements Unbinder {
    private PartOfferAdapter.OfferFooter target;

    private View view2131296579;

    @UiThread
    public PartOfferAdapter$OfferFooter_ViewBinding(final PartOfferAdapter.OfferFooter target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_refer_a_dealer, "method 'onReferDealer'");
        view2131296579 = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap reaches onReferDealer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReferDealer();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Clearing the listener drops the anonymous listener's hold on the holder before the
        // button reference itself is released.
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
    }
}
