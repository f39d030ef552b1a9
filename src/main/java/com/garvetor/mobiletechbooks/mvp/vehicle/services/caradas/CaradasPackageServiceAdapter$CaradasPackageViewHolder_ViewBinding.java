/*
 * Wires the views of one package row into its holder. The constructor looks up each view by
 * resource id, casts it to the widget type the field expects, and stores it in the holder. A
 * missing id or a wrong type makes the lookup throw, so the row layout must contain all seven
 * views. unbind() is the reverse step: it clears the holder's view fields and can run only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

import me.grantland.widget.AutofitTextView;

public class CaradasPackageServiceAdapter$CaradasPackageViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; a null value here marks the bindings as already cleared.
     */
    private CaradasPackageServiceAdapter.CaradasPackageViewHolder target;

    @UiThread
    public CaradasPackageServiceAdapter$CaradasPackageViewHolder_ViewBinding(CaradasPackageServiceAdapter.CaradasPackageViewHolder target, View source) {
        this.target = target;

        // The title, amount, description and check ids are the same ones the service holder binds,
        // because both holders inflate one shared row layout.
        target.actvPackageName = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_item_title, "field 'actvPackageName'", AppCompatTextView.class);
        target.actvPackageAmount = Utils.findRequiredViewAsType(source, R.id.inactive_amount_tv, "field 'actvPackageAmount'", AppCompatTextView.class);
        target.actvPackageDescription = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_item_description, "field 'actvPackageDescription'", AppCompatTextView.class);
        target.acivPackageCheck = Utils.findRequiredViewAsType(source, R.id.radio_item_caradas_item_check, "field 'acivPackageCheck'", RadioButton.class);
        target.actvAmountBold = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_item_total, "field 'actvAmountBold'", AppCompatTextView.class);
        target.tvStateCheckList = Utils.findRequiredViewAsType(source,R.id.tv_state_checklist, "field 'tvStateCheckList'", AutofitTextView.class);
        target.tvStateIncompleteChecklist = Utils.findRequiredViewAsType(source,R.id.tv_state_incomplete_checklist, "field 'tvStateIncompleteChecklist'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaradasPackageServiceAdapter.CaradasPackageViewHolder target = this.target;
        // A second unbind() call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later call fails the
        // check above.
        this.target = null;

        target.actvPackageName = null;
        target.actvPackageAmount = null;
        target.actvPackageDescription = null;
        target.acivPackageCheck = null;
        target.actvAmountBold = null;
        target.tvStateCheckList = null;
        target.tvStateIncompleteChecklist = null;
    }
}
