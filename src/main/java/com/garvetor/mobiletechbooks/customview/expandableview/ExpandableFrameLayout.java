/*
 * Frame layout that animates its own height open from near zero to its measured content height, or
 * closed to zero and then GONE. Callers set the wanted state with setExpanded and then call
 * toggle, which reads that flag to pick the animation. The optional ExpandListener is told when
 * either animation ends. Duration comes from a styled attribute, or without one from the content
 * height in dp times a rate.
 */
package com.garvetor.mobiletechbooks.customview.expandableview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.onboarding.AppAnimationListener;

public class ExpandableFrameLayout extends FrameLayout {

    private ExpandListener expandListener;
    /**
     * Only read by toggle and isExpanded; the animations never change it.
     */
    private boolean expanded;
    private float animationRate;
    /**
     * -1 means no fixed duration was given in the layout attributes.
     */
    private int duration;

    public ExpandableFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableFrameLayout);
        // Index 0 of the styleable is the duration and index 1 the rate, with defaults of -1 and
        // 0.7.
        duration = typedArray.getInt(0, -1);
        animationRate = typedArray.getFloat(1, 0.7f);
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
        // Measures at the parent's exact width with unbounded height to get the full content
        // height, so the parent must be a View that is already laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View)view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // The height drops to 1 pixel before the view becomes visible, so the content does not
        // appear at full size before the first frame.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT so the layout can follow later changes
                // in content size.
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
            // E.g. 300 px at density 2.0 is 150 dp, and times 0.7 gives 105 ms.
            a.setDuration((int)(targetHeight / view.getContext().getResources().getDisplayMetrics().density * animationRate));
        } else {
            a.setDuration(duration);
        }
        view.startAnimation(a);
    }

    private void hideView(final View view) {
        // Starts from the height of the last measure pass.
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    // At the end the height goes back to WRAP_CONTENT and the view becomes GONE,
                    // so it takes no space and the params no longer hold the shrunken value.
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
