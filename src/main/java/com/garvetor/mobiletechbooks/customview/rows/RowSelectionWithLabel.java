/*
 * Shows a labelled selection row that displays either a selection button or a value text, switched
 * by showValue. A tap on either view goes through onSelectClicked to an IRowSelectListener,
 * carrying the value text. XML attributes supply the label and the button's initial text.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;

/**
 * <p>
 * This class will display row view as below.
 * Label
 * -------------------------------------------------------|           value
 * value e.g. btn_SelectionValue
 * <p>
 * <p>
 * Use RowSelectionWithLabel in case user need to click on the row
 * to choose a value.
 * </p>
 */
public class RowSelectionWithLabel extends ConstraintLayout {

    @BindView(R.id.tvLabel)
    public AppCompatTextView mLabelView;
    @BindView(R.id.btnSelection)
    public AppCompatButton mSelection;
    @BindView(R.id.tvSelectionValue)
    public AppCompatTextView mSelectionValue;
    /**
     * Optional; taps are ignored while it is null.
     */
    private IRowSelectListener mIRowSelectListener;

    public RowSelectionWithLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Both views share this handler, and the value text is sent even when the button was tapped,
     * so the listener gets whatever that text last held, possibly empty.
     */
    @OnClick({R.id.tvSelectionValue, R.id.btnSelection})
    public void onSelectClicked() {
        if (mIRowSelectListener != null) {
            mIRowSelectListener.onSelect(mSelectionValue.getText().toString());
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        ViewGroup.inflate(context, R.layout.layout_row_lable_selection, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RowSelectionWithLabel,
                    0, 0);

            if (a != null) {
                // Index 0 holds the label and index 1 the button text; a missing button text keeps
                // the layout's text, while a missing label leaves the label empty.
                String label = a.getString(0);
                String value = a.getString(1);

                mLabelView.setText(label);

                if (value != null) {
                    mSelection.setText(value);
                }
            }
        }
    }

    public void setRowSelectListener(IRowSelectListener mIRowSelectListener) {
        this.mIRowSelectListener = mIRowSelectListener;
    }

    public void setLabel(String label) {
        mLabelView.setText(label);
    }

    public void setLabel(@StringRes int labelResId) {
        mLabelView.setText(labelResId);
    }

    public String getValue() {
        return mSelectionValue.getText().toString();
    }

    /**
     * Null or empty input is ignored, so this overload cannot clear the value; the resource
     * overload below always replaces it.
     */
    public void setValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            mSelectionValue.setText(value);
        }
    }

    public void setValue(@StringRes int valueResId) {
        mSelectionValue.setText(valueResId);
    }

    /**
     * Exactly one of the two views is visible afterwards, and the hidden one uses GONE, so it
     * takes no space.
     */
    public void showValue(boolean isShow) {
        if (isShow) {
            mSelectionValue.setVisibility(View.VISIBLE);
            mSelection.setVisibility(View.GONE);
        } else {
            mSelectionValue.setVisibility(View.GONE);
            mSelection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the button text, not the value text.
     */
    public void setSelectionTitle(@StringRes int valueResId) {
        mSelection.setText(valueResId);
    }
}
