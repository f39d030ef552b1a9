/*
 * Binds the views of an InteriorPanelItemHolder. The constructor looks up seven views by id in the
 * given source view and stores each one in a field of the holder, and unbind later clears those
 * same fields and the stored holder. Each lookup is required, so construction fails if the layout
 * lacks any of these ids or holds a view of a different type; no field is left null. unbind works
 * once per binding, and a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditText;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class InteriorPanelItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private InteriorPanelItemHolder target;

    @UiThread
    public InteriorPanelItemHolder_ViewBinding(InteriorPanelItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType casts the found view to the requested class. The quoted field
        // name is used in the error message when the id is missing.
        target.edtItemName = Utils.findRequiredViewAsType(source, R.id.edtItemName,
                "field 'edtItemName'", EditTextWithClearIcon.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName,
                "field 'tvItemName'", TextView.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_item_amount,
                "field 'edtAmount'", CustomEditText.class);
        target.rcvSubItems = Utils.findRequiredViewAsType(source, R.id.rcvSubItems,
                "field 'rcvSubItems'", RecyclerView.class);

        target.accbItem = Utils.findRequiredViewAsType(source, R.id.accb_item,
                "field 'accbItem'", AppCompatCheckBox.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete,
                "field 'ivDelete'", ImageView.class);
        target.llSelectItem = Utils.findRequiredViewAsType(source, R.id.ll_select_item,
                "field 'llSelectItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteriorPanelItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the check above and throws.
        this.target = null;

        target.edtItemName = null;
        target.tvItemName = null;
        target.edtAmount = null;
        target.rcvSubItems = null;
        target.accbItem = null;
        target.ivDelete = null;
        target.llSelectItem = null;
    }
}
