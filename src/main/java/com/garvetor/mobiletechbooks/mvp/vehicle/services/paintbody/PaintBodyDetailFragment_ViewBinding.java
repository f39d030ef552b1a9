package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class PaintBodyDetailFragment_ViewBinding implements Unbinder {

    /**
     * Kept so that unbind can clear the fragment's view fields. It is set to null once unbinding
     * starts.
     */
    private PaintBodyDetailFragment target;

    /**
     * The button views are kept so that unbind can remove the click listeners it attached.
     */
    private View viewBtnRi;
    private View viewBtnPart;

    @UiThread
    public PaintBodyDetailFragment_ViewBinding(PaintBodyDetailFragment target, View source) {
        this.target = target;

        // Casts the repairTab view to SwipeTabLayout. A view of another type fails here instead of
        // later in initData.
        target.mRepairTab = Utils.findRequiredViewAsType(source, R.id.repairTab, "field 'mRepairTab'", SwipeTabLayout.class);
        target.llFilter = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter'");
        target.btnPart = Utils.findRequiredView(source, R.id.fl_part, "field 'btnPart'");
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        viewBtnRi = Utils.findRequiredView(source, R.id.btn_ri, "method 'onAction'");
        viewBtnRi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction(v);
            }
        });
        viewBtnPart = Utils.findRequiredView(source, R.id.btn_part, "method 'onAction'");
        viewBtnPart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAction(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaintBodyDetailFragment target = this.target;
        // Unbinding works once only: the first call clears target, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRepairTab = null;
        target.llFilter = null;
        target.btnPart = null;
        target.vLine = null;

        // Removing the listeners releases the anonymous listeners' hold on the fragment, which
        // they reach through target.
        this.viewBtnRi.setOnClickListener(null);
        this.viewBtnRi = null;
        this.viewBtnPart.setOnClickListener(null);
        this.viewBtnPart = null;
    }
}
