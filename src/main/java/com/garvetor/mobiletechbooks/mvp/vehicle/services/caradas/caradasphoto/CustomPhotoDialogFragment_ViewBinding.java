/*
 * Butter Knife binding for the custom photo dialog. The constructor finds the name field and Done
 * button on the inflated view and keeps the three clickable views. It gives each a debounced click
 * listener that calls onClickDone, onClickClose or onClickCancel. unbind clears the fragment's
 * view fields and detaches the listeners, and may be called only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CustomPhotoDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private CustomPhotoDialogFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view7f090155;
    private View view7f0903e3;
    private View view7f090154;

    @UiThread
    public CustomPhotoDialogFragment_ViewBinding(final CustomPhotoDialogFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the id is absent from the layout or the view has the
        // wrong type.
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit_dialog_custom_photo_name, "field 'nameEdit'", EditText.class);
        // One lookup serves both the doneBtn field and its click listener.
        view = Utils.findRequiredView(source, R.id.button_dialog_custom_photo_done, "field 'doneBtn' and method 'onClickDone'");
        target.doneBtn = Utils.castView(view, R.id.button_dialog_custom_photo_done, "field 'doneBtn'", AppCompatButton.class);
        view7f090155 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDone();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_dialog_custom_photo_close, "method 'onClickClose'");
        view7f0903e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_dialog_custom_photo_cancel, "method 'onClickCancel'");
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomPhotoDialogFragment target = this.target;
        // A second unbind fails here instead of clearing fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameEdit = null;
        target.doneBtn = null;

        // Removing the listeners stops these views from keeping a reference to the fragment
        // through the anonymous classes.
        view7f090155.setOnClickListener(null);
        view7f090155 = null;
        view7f0903e3.setOnClickListener(null);
        view7f0903e3 = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
    }
}
