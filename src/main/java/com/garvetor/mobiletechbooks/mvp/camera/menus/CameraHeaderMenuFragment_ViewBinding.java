/*
 * Binds CameraHeaderMenuFragment to its layout with ButterKnife. The flash icon is found, cast and
 * stored in ivFlash, the cancel text is only found, and clicks on both go to the fragment's
 * onClick. Both views are kept so unbind can detach their listeners, clear ivFlash and mark the
 * binding spent.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CameraHeaderMenuFragment_ViewBinding implements Unbinder {
    private CameraHeaderMenuFragment target;

    private View view7f09043b;

    private View view7f090a08;

    @UiThread
    public CameraHeaderMenuFragment_ViewBinding(final CameraHeaderMenuFragment target, View source) {
        this.target = target;

        View view;
        // Both lookups fail with the quoted description if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.ivFlash, "field 'ivFlash' and method 'onClick'");
        target.ivFlash = Utils.castView(view, R.id.ivFlash, "field 'ivFlash'", ImageView.class);
        view7f09043b = view;
        // Clicks pass through the debouncing listener before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view7f090a08 = view;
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
        CameraHeaderMenuFragment target = this.target;
        // Unbind may run once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivFlash = null;

        // Clearing the listeners drops their hold on the fragment.
        view7f09043b.setOnClickListener(null);
        view7f09043b = null;
        view7f090a08.setOnClickListener(null);
        view7f090a08 = null;
    }
}
