/*
 * Wires the fragment's five clickable views to onGlasWeldClick and unhooks them again. The
 * constructor looks up each id in the inflated view, keeps any view it finds and gives it a
 * DebouncingOnClickListener. unbind clears those listeners and references, and it can run only
 * once, after which the binding is spent.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garvetor.mobiletechbooks.R;

public class GlasWeldDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private GlasWeldDialogFragment target;

    private View btnShop;
    private View btnCertification;
    private View btnGlassRepair;
    private View btnTpaResource;
    private View ibClose;

    @UiThread
    public GlasWeldDialogFragment_ViewBinding(GlasWeldDialogFragment target, View source) {
        this.target = target;

        View view;
        // findViewById returns null when the layout lacks the id, which matches @Optional on the
        // click handler. Such a view gets no listener and no field.
        view = source.findViewById(R.id.btn_shop);
        if (view != null) {
            btnShop = view;
            // The debouncing listener ignores further clicks until the main thread runs its queued
            // re-enable step, so a fast double tap calls onGlasWeldClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onGlasWeldClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.btn_certification);
        if (view != null) {
            btnCertification = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onGlasWeldClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.btn_glass_repair);
        if (view != null) {
            btnGlassRepair = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onGlasWeldClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.btn_tpa_resource);
        if (view != null) {
            btnTpaResource = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onGlasWeldClick(clickedView);
                }
            });
        }
        view = source.findViewById(R.id.ib_close);
        if (view != null) {
            ibClose = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onGlasWeldClick(clickedView);
                }
            });
        }
    }

    /**
     * A second call throws IllegalStateException. Removing the listeners stops the views from
     * holding the fragment through the anonymous listener classes.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        if (btnShop != null) {
            btnShop.setOnClickListener(null);
            btnShop = null;
        }

        if (btnCertification != null) {
            btnCertification.setOnClickListener(null);
            btnCertification = null;
        }

        if (btnGlassRepair != null) {
            btnGlassRepair.setOnClickListener(null);
            btnGlassRepair = null;
        }

        if (btnTpaResource != null) {
            btnTpaResource.setOnClickListener(null);
            btnTpaResource = null;
        }

        if (ibClose != null) {
            ibClose.setOnClickListener(null);
            ibClose = null;
        }
    }

}
