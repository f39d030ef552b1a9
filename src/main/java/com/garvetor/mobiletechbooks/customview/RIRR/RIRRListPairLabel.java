/*
 * A compound row that shows two name/value pairs, and the first value can carry a prefix. Both
 * constructors inflate the layout into this view and bind its four children. When XML attributes
 * are present, they also fill in the names, the values and one shared text color. After that,
 * callers change only the values through the setters, and `setCurrency` sets the prefix on the
 * first value. A view built in code has no attributes, so it keeps the text from the layout.
 */
package com.garvetor.mobiletechbooks.customview.RIRR;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;

public class RIRRListPairLabel extends LinearLayout {

    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.value1)
    PrefixEditText value1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.value2)
    TextView value2;

    public RIRRListPairLabel(Context context) {
        super(context);
        intiViews(context, null);
    }

    public RIRRListPairLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intiViews(context, attrs);
    }

    private void intiViews(Context context, AttributeSet attrs) {
        // Inflating with `this` as root attaches the children to this view and returns it, so
        // `bind` finds all four ids there. Binding has to come before the attribute block, or the
        // fields are still null when it writes to them.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.ri_rr_pair_label, this));
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RIRRListPairLabel);

            // attribute indices: 0 name 1, 1 name 2, 2 text color, 3 value 1, 4 value 2
            String s = context.getString(array.getResourceId(0, R.string.empty));
            // Name attributes are read as string resource ids, so a missing attribute falls back
            // to `R.string.empty` rather than failing.
            name1.setText(s);
            s = context.getString(array.getResourceId(1, R.string.empty));
            name2.setText(s);

            // Values are read as plain strings, not resource ids, so a missing value attribute
            // yields null.
            s = array.getString(3);
            value1.setText(s);
            s = array.getString(4);
            value2.setText(s);

            // A missing color attribute falls back to `R.color.black`, and that one color is
            // applied to all four text views.
            int color = getResources().getColor(array.getResourceId(2, R.color.black));
            name1.setTextColor(color);
            name2.setTextColor(color);
            value1.setTextColor(color);
            value2.setTextColor(color);
        }
    }

    public void setValue1(String value) {
        value1.setText(value);
    }

    public void setValue2(String value) {
        value2.setText(value);
    }

    public void setValues(String value1, String value2) {
        this.value1.setText(value1);
        this.value2.setText(value2);
    }

    /**
     * Only `value1` is a `PrefixEditText`, so the currency prefix never shows on `value2`.
     */
    public void setCurrency(String currency) {
        value1.setPrefix(currency);
    }

}
