/*
 * Binds the three view fields of DrawingFooterMenuFragment to its layout with ButterKnife,
 * checking each view's type; no click handlers are attached. unbind clears those fields and can
 * run only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DrawingFooterMenuFragment_ViewBinding implements Unbinder {
    private DrawingFooterMenuFragment target;

    @UiThread
    public DrawingFooterMenuFragment_ViewBinding(DrawingFooterMenuFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is missing or the view is not of
        // the given type.
        target.relDrawingFooterMenu = Utils.findRequiredViewAsType(source, R.id.relDrawingFooterMenu, "field 'relDrawingFooterMenu'", RelativeLayout.class);
        target.rvColorMenu = Utils.findRequiredViewAsType(source, R.id.rv_color_menu, "field 'rvColorMenu'", RecyclerView.class);
        target.tvDrawOnPhotoToMarkDamage = Utils.findRequiredViewAsType(source, R.id.tvDrawOnPhotoToMarkDamage, "field 'tvDrawOnPhotoToMarkDamage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawingFooterMenuFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.relDrawingFooterMenu = null;
        target.rvColorMenu = null;
        target.tvDrawOnPhotoToMarkDamage = null;
    }
}
