/*
 * Binds DrawingHeaderMenuFragment to its layout with ButterKnife. The header container and undo
 * text go into the fragment's fields; undo gets both a click and a long-click handler, and done
 * gets only a click handler. The undo and done views are kept so unbind can remove every handler
 * it attached, clear the two fields and make any later unbind throw.
 */
package com.garvetor.mobiletechbooks.mvp.camera.menus;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DrawingHeaderMenuFragment_ViewBinding implements Unbinder {
    private DrawingHeaderMenuFragment target;

    private View view7f090b4c;

    private View view7f090a52;

    @UiThread
    public DrawingHeaderMenuFragment_ViewBinding(final DrawingHeaderMenuFragment target, View source) {
        this.target = target;

        View view;
        // Only the type is checked here; the container gets no listener.
        target.relDrawingHeaderMenu = Utils.findRequiredViewAsType(source, R.id.relDrawingHeaderMenu, "field 'relDrawingHeaderMenu'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_undo, "field 'tvUndo', method 'onClick', and method 'onLongClick'");
        target.tvUndo = Utils.castView(view, R.id.tv_undo, "field 'tvUndo'", TextView.class);
        view7f090b4c = view;
        // Clicks go through the debouncing listener to onClick, which tells undo from done by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The long-click result is passed back unchanged, so the fragment's true marks the press
        // as handled.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                return target.onLongClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClick'");
        view7f090a52 = view;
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
        DrawingHeaderMenuFragment target = this.target;
        // Unbind can run once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.relDrawingHeaderMenu = null;
        target.tvUndo = null;

        // Both handlers on undo are removed, since each holds the fragment.
        view7f090b4c.setOnClickListener(null);
        view7f090b4c.setOnLongClickListener(null);
        view7f090b4c = null;
        view7f090a52.setOnClickListener(null);
        view7f090a52 = null;
    }
}
