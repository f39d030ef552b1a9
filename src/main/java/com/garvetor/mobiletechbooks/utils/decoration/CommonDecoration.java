/*
 * Draws a divider strip between the rows of a RecyclerView list. getItemOffsets reserves a gap as
 * tall as the divider's intrinsic height above every item except adapter position 0. onDraw paints
 * the divider into the gap below each laid-out child except the last, so both methods must use the
 * same height for strip and gap to line up.
 */
package com.garvetor.mobiletechbooks.utils.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommonDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public CommonDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // The superclass zeroes outRect, so position 0 is left with no offset at all.
        super.getItemOffsets(outRect, view, parent, state);
        if (position == 0) {
            //最上边的item上面不需要绘制分割线
            return;
        }
        outRect.top = mDivider.getIntrinsicHeight();
    }
    @Override
    public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        final int paddingLeft = parent.getPaddingLeft();
        final int paddingRight = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves the last visible child without a strip below it.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int paddingTop = child.getBottom() + params.bottomMargin;
            final int paddingBottom = paddingTop + mDivider.getIntrinsicHeight();
            mDivider.setBounds(paddingLeft, paddingTop, paddingRight, paddingBottom);
            mDivider.draw(c);
        }
    }



}
