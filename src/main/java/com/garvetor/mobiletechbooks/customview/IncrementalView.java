/*
 * Provides a numeric stepper: a number edit field with a down button and an up button, inflated
 * into this FrameLayout. ButterKnife wires the field and both buttons through the companion
 * binder. Each button reads the current number with getValue, changes it by one and writes it
 * back. That write passes through the same TextWatcher as typing does, so the listener also sees
 * changes made by the buttons.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;

public class IncrementalView extends FrameLayout {

    /**
     * Stays null until setListener is called; the watcher checks for null before using it.
     */
    private OnIncrementalViewListener mListener;
    @BindView(R.id.ed_num)
    AppCompatEditText edtValue;

    public IncrementalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intView(context);
    }

    public void setListener(OnIncrementalViewListener listener) {
        this.mListener = listener;
    }

    public void setText(String text) {
        this.edtValue.setText(text);
    }

    private void intView(Context context) {
        // When a root is given, inflate attaches the layout to this view and returns the root, so
        // v is this view and bind(v) fills this instance's fields.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_incremental_view, this);
        ButterKnife.bind(v);
        edtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after any edit, typed or set by the buttons, and passes the whole text
                // rather than the changed range.
                if (null != mListener) mListener.onTextChange(s.toString());
            }
        });
    }

    public int getValue() {
        CharSequence value = edtValue.getText();
        // Empty text counts as 0, so a cleared field steps from 0; text that is not an integer
        // makes Integer.valueOf throw NumberFormatException.
        return TextUtils.isEmpty(value) ? 0 : Integer.valueOf(value.toString());
    }

    @OnClick(R.id.turn_down)
    void onTurnDown() {
        int value = this.getValue() - 1;
        // Clamps at zero, so 0 goes to -1 and is written back as "0" instead.
        edtValue.setText(value >= 0 ? String.valueOf(value) : "0");
    }

    @OnClick(R.id.turn_up)
    void onTurnUp() {
        int value = this.getValue() + 1;
        // For example 5 becomes "6", and the watcher then reports "6" to the listener.
        edtValue.setText(String.valueOf(value));
    }

    public interface OnIncrementalViewListener {
        void onTextChange(String text);
    }

}
