/*
 * Inflates a labelled row holding a switch, a value text and a SwitchCustom view, and binds them
 * in the constructor. The label can be set from a string or a resource; the other views are
 * reached through the public fields.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

public class RowSwitchWithLabel extends ConstraintLayout {


    @BindView(R.id.tvLabel)
    public AppCompatTextView mLabelView;
    @BindView(R.id.switcher)
    public Switch mSwitch;
    @BindView(R.id.tvSelectionValue)
    public AppCompatTextView mSelectionValue;
    @BindView(R.id.switcherText)
    public SwitchCustom mSwitcherText;

  public void setLabel(String label) {
      mLabelView.setText(label);
    }

    public void setLabel(@StringRes int labelResId) {
      mLabelView.setText(labelResId);
    }

  public void setRowSwitchListener(IRowSwitchListener listener) {

    }

    /**
     * Binding runs right after inflation, so the public fields are usable once construction
     * returns; no XML attributes are read.
     */
    public RowSwitchWithLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewGroup.inflate(context, R.layout.layout_row_lable_switch, this);
        ButterKnife.bind(this);
    }
}
