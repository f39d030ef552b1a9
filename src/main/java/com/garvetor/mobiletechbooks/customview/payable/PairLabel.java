/*
 * Displays a caption and a value as one compound view. The constructor inflates layout_pair_label
 * into this layout and binds both text views. When XML attributes are given, it also fills in both
 * texts and gives them one shared text color. The setters and getValue then work directly on the
 * bound views.
 */
package com.garvetor.mobiletechbooks.customview.payable;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

public class PairLabel extends LinearLayout {
  @BindView(R.id.caption) AppCompatTextView captionView;
  @BindView(R.id.value) AppCompatTextView valueView;

  public PairLabel(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.layout_pair_label, this);
    ButterKnife.bind(this, view);
    if (attrs != null) {
      final TypedArray a =
          context.obtainStyledAttributes(attrs, R.styleable.PairLabel, 0, 0);
      // Attributes are read by their index within R.styleable.PairLabel: 0 is the caption, 1 is
      // the value and 2 is a color resource.
      String caption = a.getString(0);
      String value = a.getString(1);

      // Without that attribute the id falls back to R.color.white, which is resolved to a color
      // int and used for both views.
      int color = a.getResourceId(2, R.color.white);
      int textColor = getResources().getColor(color);

      captionView.setText(caption);
      valueView.setText(value);

      captionView.setTextColor(textColor);
      valueView.setTextColor(textColor);
    }
  }

  public void setCaption(String caption) {
    captionView.setText(caption);
  }

  public String getValue() {
    CharSequence value = valueView.getText();
    // Null or empty text comes back as an empty string rather than null.
    return TextUtils.isEmpty(value) ? "" : value.toString();
  }

  public void setValue(String value) {
    valueView.setText(value);
  }
}
