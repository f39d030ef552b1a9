/*
 * Linear layout that animates its own height open from near zero to its measured content height,
 * or closed to zero and then GONE. setExpanded only stores the wanted state; toggle reads it to
 * choose the animation, and the optional ExpandListener hears when that animation ends. The
 * duration is a styled attribute, or without one the content height in dp scaled by a rate.
 */
package com.garvetor.mobiletechbooks.customview.expandableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.onboarding.AppAnimationListener;

public class ExpandableLinearLayout extends LinearLayout {

    private ExpandListener expandListener;
    /**
     * Read only by toggle and isExpanded; neither animation updates it.
     */
    private boolean expanded;
    private float animationRate;
    /**
     * -1 stands for no duration set in the layout attributes.
     */
    private int duration;

    public ExpandableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableLinearLayout);
        // Here index 1 is the duration and index 0 the rate, the reverse of the frame layout's
        // order.
        duration = typedArray.getInt(1, -1);
        animationRate = typedArray.getFloat(0, 0.7f);
        typedArray.recycle();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void toggle() {
        if (expanded) {
            expandView(this);
        } else {
            hideView(this);
        }
    }

    private void expandView(final View view) {
        // The parent's exact width and an unbounded height give the full content height; the
        // parent must be a View that has been laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View)view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Shrinking to 1 pixel before showing keeps the content from flashing at full height
        // before the first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame uses WRAP_CONTENT so the layout keeps following its content
                // afterwards.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (expandListener != null) {
                    expandListener.onExpandComplete();
                }
            }
        });

        // Without a fixed duration, the duration scales with the height in dp
        if (duration == -1) {
            // E.g. 450 px at density 3.0 is 150 dp, and times 0.7 gives 105 ms.
            a.setDuration((int)(targetHeight / view.getContext().getResources().getDisplayMetrics().density * animationRate));
        } else {
            a.setDuration(duration);
        }
        view.startAnimation(a);
    }

    private void hideView(final View view) {
        // Uses the height from the last measure pass as the start.
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    // On the last frame the height is restored to WRAP_CONTENT and the view hidden
                    // with GONE, so it takes no space and no shrunken height is left in the
                    // params.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.requestLayout();
                    view.setVisibility(View.GONE);
                }else{
                    view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Without a fixed duration, the duration scales with the height in dp
        if (duration == -1) {
            a.setDuration((int)(initialHeight / view.getContext().getResources().getDisplayMetrics().density * animationRate));
        } else {
            a.setDuration(duration);
        }
        a.setAnimationListener(new AppAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (expandListener != null) {
                    expandListener.onCollapseComplete();
                }
            }
        });
        view.startAnimation(a);
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }
}
