/*
 * Fills each view field of a StatusPartItemHolder from the offer row layout and clears those
 * fields again on unbind. On the UI thread, the constructor looks up seven ids in source and casts
 * each view to the listed AppCompat type. A missing id or a wrong type makes the lookup throw,
 * with the quoted field name in the message. unbind nulls those same seven fields so the holder no
 * longer references the views, and a second call to unbind throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PartOfferAdapter$StatusPartItemHolder_ViewBinding implements Unbinder {
    private PartOfferAdapter.StatusPartItemHolder target;

    @UiThread
    public PartOfferAdapter$StatusPartItemHolder_ViewBinding(PartOfferAdapter.StatusPartItemHolder target, View source) {
        this.target = target;

        // The quoted text is used only to build the error message when the view is absent or has
        // another type.
        target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tvSellerName, "field 'tvSellerName'", AppCompatTextView.class);
        target.btnNotice = Utils.findRequiredViewAsType(source, R.id.btnNotice, "field 'btnNotice'", AppCompatButton.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", AppCompatButton.class);
        target.tvOutOfStock = Utils.findRequiredViewAsType(source, R.id.tvOutOfStock, "field 'tvOutOfStock'", AppCompatTextView.class);
        target.tvNumberDay = Utils.findRequiredViewAsType(source, R.id.tvNumberDay, "field 'tvNumberDay'", AppCompatTextView.class);
        target.tvListPriceAmount = Utils.findRequiredViewAsType(source, R.id.tvListPriceAmount, "field 'tvListPriceAmount'", AppCompatTextView.class);
        target.tvCostAmount = Utils.findRequiredViewAsType(source, R.id.tvCostAmount, "field 'tvCostAmount'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first, so its fields can still be cleared after
        // this.target is nulled.
        PartOfferAdapter.StatusPartItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSellerName = null;
        target.btnNotice = null;
        target.btnAdd = null;
        target.tvOutOfStock = null;
        target.tvNumberDay = null;
        target.tvListPriceAmount = null;
        target.tvCostAmount = null;
    }
}
