/*
 * Row widget that shows a label and a value, plus three text actions (change, view and info) that
 * it forwards to an OnActionListener. Construction inflates layout_matrix and binds its views.
 * When the widget is built from XML, the HailMatrixSelection styleable supplies its left and right
 * padding. Callers fill in the label and value, choose whether the view and info actions are
 * visible, and set the listener.
 */
package com.garvetor.mobiletechbooks.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;

import java.util.Locale;

public class HailMatrixSelection extends FrameLayout {
  @BindView(R.id.tv_value)
  TextView tvValue;
  @BindView(R.id.tv_change)
  TextView tvChange;
  @BindView(R.id.tv_view)
  TextView tvView;
  @BindView(R.id.tv_info)
  TextView tvInfo;
  @BindView(R.id.tv_label)
  TextView tvLabel;
  @BindView(R.id.cl_root_view)
  ConstraintLayout rootView;
  @BindView(R.id.ll_matrix_action)
  LinearLayout matrixAction;

  public interface OnActionListener {
    void onChange();
    void onView();
    void onInfo();
  }

  /**
   * Null until setActionListener is called; taps are ignored while it is unset.
   */
  private OnActionListener mActionListener;

  public HailMatrixSelection(@NonNull Context context) {
    super(context);
    initView(context, null);
  }

  public HailMatrixSelection(@NonNull Context context, @NonNull AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  /**
   * One handler serves all three actions and picks the callback by the id of the tapped view.
   */
  @OnClick({R.id.tv_change, R.id.tv_view, R.id.tv_info})
  public void onMatrixAction(View view) {
    switch (view.getId()) {
      case R.id.tv_change:
        if (mActionListener != null) {
          mActionListener.onChange();
        }
        break;
      case R.id.tv_view:
        if (mActionListener != null) {
          mActionListener.onView();
        }
        break;
      case R.id.tv_info:
        if (mActionListener != null) {
          mActionListener.onInfo();
        }
        break;
    }
  }

  private void initView(Context context, AttributeSet attrs) {
    inflate(context, R.layout.layout_matrix, this);
    ButterKnife.bind(this);

    // Only the XML constructor passes attrs. The first two styleable entries, read by index,
    // become the left and right padding, and each defaults to 0.
    if (attrs != null) {
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HailMatrixSelection, 0, 0);
      updateContentPadding(typedArray.getDimensionPixelSize(0, 0),
                           0, typedArray.getDimensionPixelSize(1, 0), 0);
    }
  }

  public void setLabel(String strLabel) {
    tvLabel.setText(strLabel);
  }

  /**
   * All-caps display stays switched on for later setValue calls on the same view.
   */
  public void setAllCapValue(String value) {
    tvValue.setAllCaps(true);
    tvValue.setText(value);
  }

  public String getValue() {
    return tvValue.getText().toString();
  }

  /**
   * Capitalizes the first character using the default locale and keeps the rest of the text, so
   * "dent" becomes "Dent". Null, empty and one-character strings are shown unchanged, so "d" stays
   * "d".
   */
  public void setValue(String value) {
    String result = value;
    if (!TextUtils.isEmpty(value) && value.length() > 1) {
      result = value.substring(0, 1).toUpperCase(Locale.getDefault()) + value.substring(1);
    }

    tvValue.setText(result);
  }

  public void setActionListener(OnActionListener actionListener) {
    mActionListener = actionListener;
  }

  public void showInfoView(boolean isShow) {
    tvInfo.setVisibility(isShow ? VISIBLE : GONE);
  }

  public void showDetailView(boolean isShow) {
    tvView.setVisibility(isShow ? VISIBLE : GONE);
  }

  /**
   * The left value is applied to the root layout and the right value to the action row; every
   * other side of both views is set to 0.
   */
  public void updateContentPadding(int paddingLeft, int paddingTop, int paddingRight,
                                   int paddingBottom) {
    rootView.setPadding(paddingLeft, 0, 0, 0);
    matrixAction.setPadding(0, 0, paddingRight, 0);
  }
}
