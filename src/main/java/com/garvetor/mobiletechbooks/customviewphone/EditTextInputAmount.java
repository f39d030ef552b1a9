/*
 * Amount edit text whose only input filter is a DecimalDigitsInputFilter built with 2; both text
 * hooks from the base view are deliberately left empty.
 */
package com.garvetor.mobiletechbooks.customviewphone;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.garvetor.mobiletechbooks.base.BaseInputView;
import com.garvetor.mobiletechbooks.utils.DecimalDigitsInputFilter;

public class EditTextInputAmount extends BaseInputView {

    public EditTextInputAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces the whole filter array, so any filter set earlier is dropped.
        setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(2)
        });
    }

    @Override
    protected void onTextChange(CharSequence s) { }

    @Override
    protected void afterTextChange(Editable s) { }
}
