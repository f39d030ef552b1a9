/*
 * Base class for popup action menus shown over one list item (a BaseESTWOIV). It holds the item,
 * the callback the host registers through setOnEst3DListener, and a click flag. When the dialog is
 * dismissed, that flag decides whether the item's selected state is reset.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garvetor.mobiletechbooks.model.BaseESTWOIV;

public class Base3DMenuDialog extends DialogFragment {

    /**
     * Subclasses must assign this before the dialog is dismissed, because onDismiss calls it
     * directly.
     */
    protected BaseESTWOIV mBaseESTWOIV;

    public interface On3DListener {
        public void on3DPrint(String estId);

        public void on3DDelete();

        public void on3DEmail();

        public void onInVoiceWorkOrder(String estId);
    }

    @Nullable
    protected On3DListener mOn3DListener;

    /**
     * Subclasses set this to true once an action reaches the listener. While it stays false,
     * dismissing the dialog marks the item as not selected.
     */
    protected boolean isClicked = false;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!isClicked) {
            mBaseESTWOIV.setSelected(false);
        }
    }

    public void setOnEst3DListener(On3DListener on3dListener) {
        this.mOn3DListener = on3dListener;
    }
}
