/*
 * Connects the dialog's six option views to onOptionClick. Each view is looked up by id under a
 * root view and given a debounced click listener that forwards the clicked view. The view
 * references are kept so that unbind can detach those listeners and drop the target. Construction
 * must happen after the dialog's content is in place, because Utils.findRequiredView throws when
 * an id is missing.
 */
package com.garvetor.mobiletechbooks.customview.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PhotoBottomOptionDialog_ViewBinding implements Unbinder {
    private PhotoBottomOptionDialog target;

    private View viewDetailView;
    private View cameraView;
    private View libraryView;
    private View savePhotoView;
    private View deleteView;
    private View cancelView;

    @UiThread
    public PhotoBottomOptionDialog_ViewBinding(PhotoBottomOptionDialog target) {
        // The one-argument form searches the dialog window's decor view, so the window must
        // already exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoBottomOptionDialog_ViewBinding(final PhotoBottomOptionDialog target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception raised when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.viewDetail, "method 'onOptionClick'");
        viewDetailView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches
        // onOptionClick and its dismiss only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.camera, "method 'onOptionClick'");
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.library, "method 'onOptionClick'");
        libraryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.save_photo, "method 'onOptionClick'");
        savePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.delete, "method 'onOptionClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClick(p0);
            }
        });

        // Cancel is bound as well; onOptionClick routes it to the default branch, which just
        // dismisses.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onOptionClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of silently succeeding.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Clearing each listener removes the anonymous classes' hold on the target dialog.
        viewDetailView.setOnClickListener(null);
        viewDetailView = null;

        cameraView.setOnClickListener(null);
        cameraView = null;

        libraryView.setOnClickListener(null);
        libraryView = null;

        savePhotoView.setOnClickListener(null);
        savePhotoView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
