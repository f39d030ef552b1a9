/*
 * Draws divider strips between the rows of a RecyclerView, using a drawable loaded from a resource
 * id. getItemOffsets reserves the drawable's intrinsic height above every item except adapter
 * position 0. onDraw fills the gap below each visible child except the last, so no strip appears
 * under the final row.
 */
package com.garvetor.mobiletechbooks.utils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class NoBottomDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public NoBottomDecoration(Context context, int drawableRes) {
        // The id must resolve to a drawable, since its intrinsic height and draw calls are used
        // unconditionally.
        mDivider = ContextCompat.getDrawable(context, drawableRes);
    }

    //获取分隔线尺寸
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Read before super zeroes outRect; a view with no adapter position gets NO_POSITION (-1)
        // and so still receives a top gap.
        final int position = parent.getChildAdapterPosition(view);
        super.getItemOffsets(outRect, view, parent, state);
        if (position == 0) {
            //最上边的item上面不需要绘制分割线
            return;
        }
        outRect.top = mDivider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int paddingLeft = parent.getPaddingLeft();
        final int paddingRight = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            if (i != childCount) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // The strip starts at the child's bottom edge plus its bottom margin, which is
                // where the next item's reserved top offset begins.
                final int paddingTop = child.getBottom() + params.bottomMargin;
                final int paddingBottom = paddingTop + mDivider.getIntrinsicHeight();
                mDivider.setBounds(paddingLeft, paddingTop, paddingRight, paddingBottom);
                mDivider.draw(c);
            }
        }
    }



}
