package com.garvetor.mobiletechbooks.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Each item gets half the space on both sides and a full space below. Only the first row also gets
 * space above.
 */
public class GridNoRightItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 左右的间隙
     */
    private int mSpace;
    private int mSpanCount;

    public GridNoRightItemDecoration(int space, int spanCount) {
        mSpace = space;
        mSpanCount = spanCount;
    }

    /**
     * 该方法回调给开发者了,让我们自定义间隔的规则
     *
     * @param outRect 就等价于 padding 的四个值
     * @param view    itemView
     * @param parent  父布局
     * @param state   RecyclerView 的状态
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = mSpace;
        //分别设置左右边距
        outRect.left = mSpace / 2;
        outRect.right = mSpace / 2;

        //只有第一行(位置小于 mSpanCount)有 top 值
        if (parent.getChildLayoutPosition(view) < mSpanCount) {
            outRect.top = mSpace;
        } else {
            outRect.top = 0;
        }

    }
}
