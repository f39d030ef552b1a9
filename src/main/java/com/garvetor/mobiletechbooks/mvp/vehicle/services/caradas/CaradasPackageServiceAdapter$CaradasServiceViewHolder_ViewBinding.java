/*
 * Wires the four views a service row uses, taken from the same row layout as package rows, into
 * the service holder's fields. unbind() nulls them and allows only one call. The total and
 * checklist views in that layout are not bound here, so the service holder never touches them.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasPackageServiceAdapter$CaradasServiceViewHolder_ViewBinding implements Unbinder {
    /**
     * Bound holder; it becomes null once unbind() has run.
     */
    private CaradasPackageServiceAdapter.CaradasServiceViewHolder target;

    @UiThread
    public CaradasPackageServiceAdapter$CaradasServiceViewHolder_ViewBinding(CaradasPackageServiceAdapter.CaradasServiceViewHolder target, View source) {
        this.target = target;

        target.actvServiceName = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_item_title, "field 'actvServiceName'", AppCompatTextView.class);
        target.actvServiceAmount = Utils.findRequiredViewAsType(source, R.id.inactive_amount_tv, "field 'actvServiceAmount'", AppCompatTextView.class);
        target.acivServiceCheck = Utils.findRequiredViewAsType(source, R.id.radio_item_caradas_item_check, "field 'acivServiceCheck'", RadioButton.class);
        // The description view is bound even though the service holder only ever hides it.
        target.actvPackageDescription = Utils.findRequiredViewAsType(source, R.id.text_item_caradas_item_description, "field 'actvPackageDescription'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaradasPackageServiceAdapter.CaradasServiceViewHolder target = this.target;
        // Repeated unbinding is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actvServiceName = null;
        target.actvServiceAmount = null;
        target.acivServiceCheck = null;
        target.actvPackageDescription = null;
    }
}
