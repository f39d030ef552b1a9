/*
 * Builds a custom bottom bar from an inflated layout holding a title and a message, attached to a
 * parent found by walking up from the given view. The three public factories differ only in
 * whether a title is passed and whether the message keeps a two-line minimum. All of them show for
 * the long duration and close when the content is tapped. The listener interface lets a host show
 * these bars on behalf of its fragments.
 */
package com.garvetor.mobiletechbooks.customview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garvetor.mobiletechbooks.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

/**
 * Information bar at the bottom of a screen: a title and a message (the "oops" messages of the
 * screens), or a message alone for the detail variants.
 */
public class SnackbarInformation extends BaseTransientBottomBar<SnackbarInformation> {

    /**
     * Hosts (the base activity) that show the information bar for their fragments.
     */
    public interface OnSnakbarListener {
        void onShowInfoDialog(String title, String message);

        void onShowInfoDetailDialog(String message);

        void onShowInfoDetailWrapHeight(String message);

        void onShowInfoDialog(String title, String message, int duration);
    }

    private SnackbarInformation(@NonNull ViewGroup parent, @NonNull View content) {
        // Both callbacks are empty, so the inflated content gets no extra animation of its own.
        super(parent, content, new ContentViewCallback() {
            @Override
            public void animateContentIn(int delay, int duration) {
            }

            @Override
            public void animateContentOut(int delay, int duration) {
            }
        });
    }

    public static SnackbarInformation makeView(@NonNull View view, String title, String message) {
        return make(view, title, message, false).setDuration(LENGTH_LONG);
    }

    public static SnackbarInformation makeDetailView(@NonNull View view, String message) {
        return make(view, null, message, false).setDuration(LENGTH_LONG);
    }

    public static SnackbarInformation makeDetailViewWrapHeight(@NonNull View view, String message) {
        return make(view, null, message, true).setDuration(LENGTH_LONG);
    }

    private static SnackbarInformation make(@NonNull View view, String title, String message, boolean wrapHeight) {
        ViewGroup parent = findParent(view);
        View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_snackbar_information, parent, false);
        TextView tvTitle = content.findViewById(R.id.tv_snackbar_title);
        TextView tvMessage = content.findViewById(R.id.tv_snackbar_message);
        tvTitle.setText(title);
        // A null or empty title hides the title row, which is how the detail bars show the message
        // alone.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        // Without wrapHeight the message reserves two lines even for short text; the wrap-height
        // factory sets no minimum, so the bar can shrink to one line.
        if (!wrapHeight) {
            tvMessage.setMinLines(2);
        }
        SnackbarInformation bar = new SnackbarInformation(parent, content);
        // The base bar's own view wraps the content; zeroing its padding lets the inflated layout
        // fill it edge to edge.
        bar.getView().setPadding(0, 0, 0, 0);
        // A tap anywhere on the content closes the bar before its duration ends.
        content.setOnClickListener(v -> bar.dismiss());
        return bar;
    }

    /**
     * The nearest CoordinatorLayout, else the content frame, else the top-most ViewGroup.
     */
    private static ViewGroup findParent(View view) {
        // The first CoordinatorLayout met wins at once, as does the content frame if reached
        // first. Otherwise the result is the outermost other FrameLayout passed, or, with none,
        // the first ViewGroup met, which may be view itself. If neither view nor any ancestor is a
        // ViewGroup, the result is null.
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            if (fallback == null && current instanceof ViewGroup) {
                fallback = (ViewGroup) current;
            }
            // The walk stops at the root, whose parent is a ViewParent that is not a View.
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return fallback;
    }
}
