/*
 * Binds the views of a SubInteriorItemViewHolder. edtItemName is looked up as required, so the
 * constructor fails if the layout lacks it. The five other views are optional and are left null
 * when their id is absent, which is why the holder checks them for null before use. unbind clears
 * all six fields and the stored holder, and throws if it is called again.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.IncrementalView;
import com.garvetor.mobiletechbooks.customview.RoundedCornerImageView;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class SubInteriorItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder currently bound; it becomes null after unbind.
     */
    private SubInteriorItemViewHolder target;

    @UiThread
    public SubInteriorItemViewHolder_ViewBinding(SubInteriorItemViewHolder target, View source) {
        this.target = target;

        target.edtItemName = Utils.findRequiredViewAsType(source, R.id.edtItemName,
                "field 'edtItemName'", EditTextWithClearIcon.class);
        // findOptionalViewAsType returns null when no view has this id, but it still casts a found
        // view to the given class.
        target.btnSelected = Utils.findOptionalViewAsType(source, R.id.btnSelected,
                "field 'btnSelected'", TextView.class);
        target.tvValue = Utils.findOptionalViewAsType(source, R.id.tvValue,
                "field 'tvValue'", TextView.class);
        target.flCardInteriorColor = Utils.findOptionalViewAsType(source, R.id.flCardInteriorColor,
                "field 'flCardInteriorColor'", FrameLayout.class);
        target.cardInteriorColor = Utils.findOptionalViewAsType(source, R.id.cardInteriorColor,
                "field 'cardInteriorColor'", RoundedCornerImageView.class);
        target.incrementView = Utils.findOptionalViewAsType(source, R.id.incrementView,
                "field 'incrementView'", IncrementalView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubInteriorItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so a second unbind fails at the check above.
        this.target = null;

        target.edtItemName = null;
        target.btnSelected = null;
        target.tvValue = null;
        target.flCardInteriorColor = null;
        target.cardInteriorColor = null;
        target.incrementView = null;
    }
}
