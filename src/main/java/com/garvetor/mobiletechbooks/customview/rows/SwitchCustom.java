/*
 * Builds a two-sided switch from two equally wide text views inside a horizontal layout. The
 * view's own selected state is the switch value, where selected is the right-hand "on" side. Every
 * setSelected call, including the toggle done by a click, repaints both sides through showState.
 * The click then passes the now-selected side's text and state to the IRowSwitchListener.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garvetor.mobiletechbooks.R;

/**
 * Two-sided text switch: the "off" text on the left, the "on" text on the right (e.g. "%" and the
 * currency of a discount, retail and wholesale). Selected means the "on" side. A tap toggles it
 * and tells the listener the side's text and whether it is on.
 */
public class SwitchCustom extends LinearLayout {
    private final TextView mTvOff;
    private final TextView mTvOn;
    @Nullable
    private IRowSwitchListener mListener;
    /**
     * Background of the inactive side. The resource value can be overridden by the third styleable
     * attribute.
     */
    private int mInactiveColor;

    public SwitchCustom(Context context) {
        this(context, null);
    }

    public SwitchCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mInactiveColor = ContextCompat.getColor(context, R.color.switch_custom_inactive);
        mTvOff = addSide(R.id.tv_switch_off);
        mTvOn = addSide(R.id.tv_switch_on);
        if (attrs != null) {
            // The off text, on text and inactive color are read by position in the SwitchCustom
            // styleable, so their order must match that declaration.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchCustom, 0, 0);
            try {
                mTvOff.setText(a.getString(0));
                mTvOn.setText(a.getString(1));
                mInactiveColor = a.getColor(2, mInactiveColor);
            } finally {
                a.recycle();
            }
        }
        setOnClickListener(v -> {
            // A disabled switch neither toggles nor notifies.
            if (!isEnabled()) {
                return;
            }
            // Toggling goes through the overridden setSelected, so the colors update before the
            // listener reads the new side.
            setSelected(!isSelected());
            if (mListener != null) {
                mListener.onCheckedChange(getSelectedValue(), isSelected());
            }
        });
        showState();
    }

    private TextView addSide(int id) {
        TextView textView = new TextView(getContext());
        textView.setId(id);
        textView.setGravity(Gravity.CENTER);
        // Keeps the sides from copying the parent's selected state, since showState colors each
        // side explicitly.
        textView.setDuplicateParentStateEnabled(false);
        // Equal weights split the width in half between the two sides.
        addView(textView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return textView;
    }

    public void setTextOff(String text) {
        mTvOff.setText(text);
    }

    public void setTextOn(String text) {
        mTvOn.setText(text);
    }

    /**
     * The text of the side that is selected now.
     */
    public String getSelectedValue() {
        return (isSelected() ? mTvOn : mTvOff).getText().toString();
    }

    public void setRowSwitchListener(@Nullable IRowSwitchListener listener) {
        mListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Guards calls made before the side views exist, because showState uses them; the
        // constructor calls showState itself once they are created.
        if (mTvOn != null) {
            showState();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled switch is drawn at half opacity.
        setAlpha(enabled ? 1f : 0.5f);
    }

    private void showState() {
        boolean on = isSelected();
        int active = ContextCompat.getColor(getContext(), R.color.switch_custom_active);
        int inactive = mInactiveColor;
        int activeText = ContextCompat.getColor(getContext(), R.color.switch_custom_active_text);
        int inactiveText = ContextCompat.getColor(getContext(), R.color.switch_custom_inactive_text);
        // The side matching the state gets the active colors and the other gets the inactive ones;
        // selected makes the right-hand side active.
        mTvOn.setBackgroundColor(on ? active : inactive);
        mTvOn.setTextColor(on ? activeText : inactiveText);
        mTvOff.setBackgroundColor(on ? inactive : active);
        mTvOff.setTextColor(on ? inactiveText : activeText);
    }

    public void updateSwitchSize(int width, int height) {
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        // Sizes are in pixels and apply only once the view has layout params, for example after it
        // has been added to a parent; otherwise the call does nothing.
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void updateSwitchSizeWithDimension(@DimenRes int widthRes, @DimenRes int heightRes) {
        // Converts both dimension resources to whole pixels before applying them.
        updateSwitchSize(getResources().getDimensionPixelSize(widthRes), getResources().getDimensionPixelSize(heightRes));
    }
}
