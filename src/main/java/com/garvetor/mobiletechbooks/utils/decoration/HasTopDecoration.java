/*
 * Paints a divider below every visible child of a RecyclerView and one more at the top of the
 * first visible child, each spanning the width inside the parent's left and right padding. No
 * offsets are reserved, and onDraw runs before the children draw, so an item covers any strip it
 * overlaps unless its own layout leaves room.
 */
package com.garvetor.mobiletechbooks.utils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class HasTopDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public HasTopDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // This is the first attached child, not adapter position 0, so after scrolling
            // whichever item is top-most also gets a top strip.
            if (i == 0) {
                final int top = child.getTop() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
