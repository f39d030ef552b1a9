/*
 * A three-tab selector. It inflates the layout returned by `getLayoutResId`, binds three tabs and
 * sends their clicks to `onClick`. `onClick` marks the tab through `setSelected` and then tells
 * the registered `OnClickListenFilter` which tab was hit. `currentSelection` keeps the last
 * position given to `setSelected` and starts at 1. `setTextFilter` labels the tabs and hides any
 * tab whose label is empty.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

public class ViewLnFilter extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.tv_one)
    public TextView tvTabOne;
    @BindView(R.id.tv_two)
    public TextView tvTabTwo;
    @BindView(R.id.tv_three)
    public TextView tvTabThree;

    private OnClickListenFilter mCallback;

    public interface OnClickListenFilter {
        void onClickOne();

        void onClickTwo();

        void onClickThree();
    }

    private int currentSelection;

    public ViewLnFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with `attachToRoot` false, so the returned view is the layout
        // itself. It is bound and wired before `addView` attaches it.
        final View view = LayoutInflater.from(context).inflate(getLayoutResId(), this, false);

        ButterKnife.bind(this, view);
        tvTabOne.setOnClickListener(this);
        tvTabTwo.setOnClickListener(this);
        tvTabThree.setOnClickListener(this);
        addView(view);
        // A new filter starts with tab one selected, so `getCurrentSelection` returns 1 before any
        // click.
        setSelected(1);
    }

    public void setTextFilter(String tab1, String tab2, String tab3){
        setTextFilter(tab1, tab2, tab3, null);
    }

    /**
     * A null or empty label hides its tab with `GONE`. The non-empty branch sets only the text, so
     * a tab hidden by an earlier call stays hidden.
     */
    public void setTextFilter(String tab1, String tab2, String tab3, @Nullable String tab4){
        if (!TextUtils.isEmpty(tab1))
            tvTabOne.setText(tab1);
        else tvTabOne.setVisibility(GONE);
        if (!TextUtils.isEmpty(tab2))
            tvTabTwo.setText(tab2);
        else tvTabTwo.setVisibility(GONE);
        if (!TextUtils.isEmpty(tab3))
            tvTabThree.setText(tab3);
        else tvTabThree.setVisibility(GONE);
    }

    /**
     * Positions 1 to 3 select exactly that tab and clear the other two, and 4 clears all three.
     * Any other value is still stored but leaves the tabs as they were; for example,
     * `setSelected(0)` makes `getCurrentSelection` return 0 while the highlighted tab stays the
     * same.
     */
    public void setSelected(int positionSelected) {
        currentSelection = positionSelected;
        switch (positionSelected) {
            case 1:
                tvTabOne.setSelected(true);
                tvTabTwo.setSelected(false);
                tvTabThree.setSelected(false);
                break;
            case 2:
                tvTabOne.setSelected(false);
                tvTabTwo.setSelected(true);
                tvTabThree.setSelected(false);
                break;
            case 3:
                tvTabOne.setSelected(false);
                tvTabTwo.setSelected(false);
                tvTabThree.setSelected(true);
                break;
            case 4:
                tvTabOne.setSelected(false);
                tvTabTwo.setSelected(false);
                tvTabThree.setSelected(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Selection is updated before the callback, so the listener already sees the new
        // `getCurrentSelection`. With no callback set, the selection still changes.
        switch (view.getId()) {
            case R.id.tv_one: {
                setSelected(1);
                if (mCallback != null)
                    mCallback.onClickOne();
                else return;
                break;
            }
            case R.id.tv_two: {
                setSelected(2);
                if (mCallback != null)
                    mCallback.onClickTwo();
                else return;
                break;
            }
            case R.id.tv_three: {
                setSelected(3);
                if (mCallback != null)
                    mCallback.onClickThree();
                else return;
                break;
            }
        }
    }

    public int getCurrentSelection() {
        return currentSelection;
    }

    /**
     * Passing null removes the callback; clicks then only change the selection.
     */
    public void setOnClickListenerFilter(OnClickListenFilter callback) {
        this.mCallback = callback;
    }

    /**
     * Subclasses can supply another layout, but it must still contain `tv_one`, `tv_two` and
     * `tv_three` for binding to succeed.
     */
    protected int getLayoutResId() {
        return R.layout.layout_view_filter;
    }
}
