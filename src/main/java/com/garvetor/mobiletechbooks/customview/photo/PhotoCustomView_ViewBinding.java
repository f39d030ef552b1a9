/*
 * Injects PhotoCustomView's six child views into its package-visible fields and attaches listeners
 * to three of them. The photo gets a click and a long click, and the cancel and note icons get a
 * click; each forwards to the matching handler. Each lookup throws if the id is missing or the
 * view has the wrong type. unbind nulls the injected fields and removes the listeners, and it can
 * run only once.
 */
package com.garvetor.mobiletechbooks.customview.photo;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class PhotoCustomView_ViewBinding implements Unbinder {
    private PhotoCustomView target;

    private View photoButtonView;

    private View cancelButtonView;

    private View noteButtonView;

    @UiThread
    public PhotoCustomView_ViewBinding(PhotoCustomView target) {
        // The custom view itself is the root that ids are searched under.
        this(target, target);
    }

    @UiThread
    public PhotoCustomView_ViewBinding(final PhotoCustomView target, View source) {
        this.target = target;

        //get view
        View view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'mPhoto',"
                + " method 'onClick', and method 'onLongClick'");

        // cast view
        target.mPhoto = Utils.castView(view,
                R.id.ivPhoto,
                "field 'mPhoto'",
                AppCompatImageButton.class);


        // The view is kept so unbind can remove both of its listeners.
        photoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The long click is not debounced, and it returns the target's result, so a false leaves
        // the press unconsumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick();
            }
        });

        // findRequiredViewAsType does the lookup and the cast in one call.
        target.mLabel = Utils.findRequiredViewAsType(source,
                R.id.tvLabel,
                "field 'mLabel'",
                EditTextWithClearIcon.class);

        target.mPlLoading = Utils.findRequiredViewAsType(source,
                R.id.plLoading,
                "field 'mPlLoading'",
                ProgressBar.class);

        view = Utils.findRequiredView(source, R.id.ivCancel, "field 'mCancel' and method 'onCancel'");

        target.mCancel = Utils.castView(view, R.id.ivCancel, "field 'mCancel'", AppCompatImageView.class);

        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });

        // mPhotoRoot has no listener, so no separate reference is kept for unbind.
        target.mPhotoRoot = Utils.findRequiredViewAsType(source, R.id.iv_root, "field 'mPhotoRoot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivNote, "field 'ivNote' and method 'onNoteClick'");
        target.ivNote = Utils.castView(view, R.id.ivNote, "field 'ivNote'", AppCompatImageView.class);
        noteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoteClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets target be nulled before the injected fields are cleared through t.
        PhotoCustomView t = target;

        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // clear
        t.mPhoto = null;
        t.mLabel = null;
        t.mPlLoading = null;
        t.mCancel = null;
        t.mPhotoRoot = null;
        t.ivNote = null;

        // The photo has two listeners, so both are removed.
        photoButtonView.setOnClickListener(null);
        photoButtonView.setOnLongClickListener(null);
        photoButtonView = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;

        noteButtonView.setOnClickListener(null);
        noteButtonView = null;
    }
}
