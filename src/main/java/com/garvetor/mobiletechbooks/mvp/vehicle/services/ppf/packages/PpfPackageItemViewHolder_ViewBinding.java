/*
 * Fills the view fields of a PpfPackageItemViewHolder from its row layout and empties them again.
 * The constructor does one required, type-checked lookup per field by resource id, so a layout
 * that lacks any of these views, or holds one of another type, fails at binding time. unbind nulls
 * every field and the holder reference; a second call finds the reference already cleared and
 * throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.packages;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.diagram.PpfVehicleDiagram;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class PpfPackageItemViewHolder_ViewBinding implements Unbinder {
    private PpfPackageItemViewHolder target;

    @UiThread
    public PpfPackageItemViewHolder_ViewBinding(PpfPackageItemViewHolder target, View source) {
        this.target = target;

        // The field name in each description string is what a failed lookup reports.
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.accb_item, "field 'cbItem'", AppCompatCheckBox.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
        target.ppfVehicleDiagram = Utils.findRequiredViewAsType(source, R.id.ppfVehicleDiagram, "field 'ppfVehicleDiagram'", PpfVehicleDiagram.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_item_amount, "field 'edtAmount'", PrefixEditText.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", EditText.class);
        target.linInches = Utils.findRequiredViewAsType(source, R.id.linInches, "field 'linInches'", LinearLayout.class);
        // The three inch toggles are bound in the same 12, 18, 24 order the holder uses for its
        // toggle list.
        target.tv12Inches = Utils.findRequiredViewAsType(source, R.id.tv12Inches, "field 'tv12Inches'", TextView.class);
        target.tv18Inches = Utils.findRequiredViewAsType(source, R.id.tv18Inches, "field 'tv18Inches'", TextView.class);
        target.tv24Inches = Utils.findRequiredViewAsType(source, R.id.tv24Inches, "field 'tv24Inches'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PpfPackageItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference here is what makes the null check above fail on a repeat call.
        this.target = null;

        target.cbItem = null;
        target.tvItemName = null;
        target.ppfVehicleDiagram = null;
        target.edtAmount = null;
        target.tvDescription = null;
        target.linInches = null;
        target.tv12Inches = null;
        target.tv18Inches = null;
        target.tv24Inches = null;

    }
}
