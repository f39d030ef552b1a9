/*
 * Lays out nine numbered, tappable text views over a background image, keeps the root's height in
 * the image's aspect ratio, and tracks one chosen number. A tap goes through ButterKnife's click
 * binding into onClick, which clears all nine views, marks the tapped one selected, stores its
 * number in mQuadrantNumber and reports it to the IQuadrantListener. setQuadrantNumber and
 * getSelectedQuadrantNumber let callers restore or read that number without a tap. The nine view
 * fields stay null until ButterKnife.bind in initView fills them.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.diagram;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class GlassQuadrantDiagram extends FrameLayout {
    @BindView(R.id.clQuadrantRoot)
    public ConstraintLayout mQuadrantRoot;
    @BindView(R.id.ivQuadrant)
    public AppCompatImageView mQuadrantBG;
    @BindView(R.id.tvOne)
    public TextView mNumberOne;
    @BindView(R.id.tvTwo)
    public TextView mNumberTwo;
    @BindView(R.id.tvThree)
    public TextView mNumberThree;
    @BindView(R.id.tvFour)
    public TextView mNumberFour;
    @BindView(R.id.tvFive)
    public TextView mNumberFive;
    @BindView(R.id.tvSix)
    public TextView mNumberSix;
    @BindView(R.id.tvSeven)
    public TextView mNumberSeven;
    @BindView(R.id.tvEight)
    public TextView mNumberEight;
    @BindView(R.id.tvNine)
    public TextView mNumberNine;

    /**
     * Receives the number after each onClick; while it is null, taps only change the selection.
     */
    private IQuadrantListener mIQuadrantListener;

    /**
     * Starts at 0, so getSelectedQuadrantNumber returns 0 before any tap or setQuadrantNumber
     * call; setQuadrantNumber may store any int.
     */
    private int mQuadrantNumber;

    public GlassQuadrantDiagram(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the layout as children of this FrameLayout and binds from the inflated view, so
        // fields and click handlers exist before adjustUI reads them.
        View view = inflate(context, R.layout.layout_glass_quadrant, this);
        ButterKnife.bind(this, view);

        adjustUI();
    }

    private void adjustUI() {
        // INVISIBLE, unlike GONE, keeps the root in layout passes while hiding the grid until its
        // height has been corrected.
        mQuadrantRoot.setVisibility(View.INVISIBLE);
        // The height is set inside the callback because it needs the width the helper reports for
        // the image view; that view must hold a drawable with an intrinsic size.
        CommonUtil.waitForMeasure(mQuadrantBG, (targetView, targetWidth, targetHeight) -> {
            Drawable drawable = mQuadrantBG.getDrawable();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            float percent = (intrinsicWidth * 1f) / intrinsicHeight;
            // Height is width divided by the drawable's aspect ratio: a 400x300 drawable gives
            // 1.333, so an 800 px width gives a 600 px root height; the cast truncates.
            int targetParentHeight = (int) (targetWidth / percent);
            ViewGroup.LayoutParams layoutParams = mQuadrantRoot.getLayoutParams();
            layoutParams.height = targetParentHeight;
            mQuadrantRoot.setLayoutParams(layoutParams);
            mQuadrantRoot.setVisibility(VISIBLE);
        });
    }

    /**
     * Bound to all nine number views; clearing every view before selecting one leaves exactly one
     * selected after any tap, even if setQuadrantNumber had selected others.
     */
    @OnClick({R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvFive, R.id.tvSix, R.id.tvSeven, R.id.tvEight,
            R.id.tvNine
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOne: {
                resetStateAll();
                mQuadrantNumber = 1;
                mNumberOne.setSelected(true);
                break;
            }
            case R.id.tvTwo: {
                resetStateAll();
                mQuadrantNumber = 2;
                mNumberTwo.setSelected(true);
                break;
            }
            case R.id.tvThree: {
                resetStateAll();
                mQuadrantNumber = 3;
                mNumberThree.setSelected(true);
                break;
            }
            case R.id.tvFour: {
                resetStateAll();
                mQuadrantNumber = 4;
                mNumberFour.setSelected(true);
                break;
            }
            case R.id.tvFive: {
                resetStateAll();
                mQuadrantNumber = 5;
                mNumberFive.setSelected(true);
                break;
            }
            case R.id.tvSix: {
                resetStateAll();
                mQuadrantNumber = 6;
                mNumberSix.setSelected(true);
                break;
            }
            case R.id.tvSeven: {
                resetStateAll();
                mQuadrantNumber = 7;
                mNumberSeven.setSelected(true);
                break;
            }
            case R.id.tvEight: {
                resetStateAll();
                mQuadrantNumber = 8;
                mNumberEight.setSelected(true);
                break;
            }
            case R.id.tvNine: {
                resetStateAll();
                mQuadrantNumber = 9;
                mNumberNine.setSelected(true);
                break;
            }
            // Reached only by an ID outside the nine cases; it clears the selection but keeps
            // mQuadrantNumber, so the listener gets the previous value.
            default: {
                resetStateAll();
                break;
            }
        }
        if (null != mIQuadrantListener) {
            mIQuadrantListener.onQuadrantClicked(mQuadrantNumber);
        }
    }


    public int getSelectedQuadrantNumber() {
        return mQuadrantNumber;
    }

    /**
     * Marks the matching view selected without clearing the others and without calling the
     * listener; a value outside 1 to 9 is stored but selects nothing.
     */
    public void setQuadrantNumber(int quadrantNumber) {
        this.mQuadrantNumber = quadrantNumber;
        switch (quadrantNumber) {
            case 1:
                mNumberOne.setSelected(true);
                break;
            case 2:
                mNumberTwo.setSelected(true);
                break;
            case 3:
                mNumberThree.setSelected(true);
                break;
            case 4:
                mNumberFour.setSelected(true);
                break;
            case 5:
                mNumberFive.setSelected(true);
                break;
            case 6:
                mNumberSix.setSelected(true);
                break;
            case 7:
                mNumberSeven.setSelected(true);
                break;
            case 8:
                mNumberEight.setSelected(true);
                break;
            case 9:
                mNumberNine.setSelected(true);
                break;
            default:
                break;
        }
    }

    public void setQuadrantListener(IQuadrantListener quadrantListener) {
        this.mIQuadrantListener = quadrantListener;
    }

    /**
     * Leaves mQuadrantNumber unchanged, so the number can disagree with the now empty selection.
     */
    public void resetStateAll() {
        mNumberOne.setSelected(false);
        mNumberTwo.setSelected(false);
        mNumberThree.setSelected(false);
        mNumberFour.setSelected(false);
        mNumberFive.setSelected(false);
        mNumberSix.setSelected(false);
        mNumberSeven.setSelected(false);
        mNumberEight.setSelected(false);
        mNumberNine.setSelected(false);
    }
}
