/*
 * Connects CameraFooterMenuFragment to its inflated layout with ButterKnife. It looks up the
 * capture button, gallery thumbnail and switch button by id, stores the first two in the
 * fragment's fields and routes clicks on all three to the fragment's onClick. Each view is kept so
 * unbind can detach the listeners and clear the fragment's fields, and unbind works once per
 * binding.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CameraFooterMenuFragment_ViewBinding implements Unbinder {
    private CameraFooterMenuFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View view7f09011d;

    private View view7f09043c;

    private View view7f09011e;

    @UiThread
    public CameraFooterMenuFragment_ViewBinding(final CameraFooterMenuFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.btn_cam_shoot, "field 'btnCapture' and method 'onClick'");
        target.btnCapture = Utils.castView(view, R.id.btn_cam_shoot, "field 'btnCapture'", ImageButton.class);
        view7f09011d = view;
        // The debouncing listener passes clicks on to onClick; every button here shares that one
        // handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivGallery, "field 'ivGallery' and method 'onClick'");
        target.ivGallery = Utils.castView(view, R.id.ivGallery, "field 'ivGallery'", ImageView.class);
        view7f09043c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The switch button is not stored in the fragment; it is only given the click handler.
        view = Utils.findRequiredView(source, R.id.btn_cam_switch, "method 'onClick'");
        view7f09011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraFooterMenuFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnCapture = null;
        target.ivGallery = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // classes, which capture target.
        view7f09011d.setOnClickListener(null);
        view7f09011d = null;
        view7f09043c.setOnClickListener(null);
        view7f09043c = null;
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
    }
}
