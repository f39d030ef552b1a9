/*
 * Shows a labelled sub row whose value is either an editable decimal input or a tappable text,
 * chosen by the action type given at construction. Finished input or a tap on the text is
 * forwarded to one listener, which receives this row as the view so the parent can tell rows
 * apart. The input listener is attached in both modes, even when the input is hidden.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.FactorDetailItem;

public class DetailFactorSubItemView extends RelativeLayout {
  @BindView(R.id.tv_sub_label)
  AppCompatTextView tvSubLabel;

  @BindView(R.id.tv_sub_value)
  AppCompatTextView tvSubValue;

  @BindView(R.id.edt_sub_value)
  InputNumberWithClearIcon edtSubValue;
  @BindView(R.id.rootSubView)
  RelativeLayout rootSubView;
  private OnDetailFactorSubItemViewListener mOnDetailFactorSubItemViewListener;
  /**
   * The constructor overwrites this before `initView`, which reads it to choose the mode.
   */
  private FactorDetailItem.FactorItemType mActionType = FactorDetailItem.FactorItemType.INPUT;

  public DetailFactorSubItemView(@NonNull Context context, FactorDetailItem.FactorItemType actionType) {
    super(context);
    this.mActionType = actionType;
    initView(context);
  }

  private void initView(@NonNull Context context) {
    View view = RelativeLayout.inflate(context, R.layout.layout_sub_item_factors, this);
    ButterKnife.bind(this, view);
    if (mActionType == FactorDetailItem.FactorItemType.INPUT) {
      tvSubValue.setVisibility(GONE);
      edtSubValue.setVisibility(VISIBLE);
      edtSubValue.setHint("0.00");
      // Numeric input that accepts a decimal point, with a "0.00" hint.
      edtSubValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    } else {
      tvSubValue.setVisibility(VISIBLE);
      edtSubValue.setVisibility(GONE);
    }
    edtSubValue.setOnInputListener(new OnInputListener() {
      @Override
      public void onInputDone(String value) {
        if (mOnDetailFactorSubItemViewListener != null)
          mOnDetailFactorSubItemViewListener.onInputDataDone(DetailFactorSubItemView.this, edtSubValue.getValueNotPrefix());
      }

      @Override
      public void onTextChanged(String value) {

      }
    });

    tvSubValue.setOnClickListener(v -> {
      if (mOnDetailFactorSubItemViewListener != null)
        mOnDetailFactorSubItemViewListener.onSelectData(DetailFactorSubItemView.this, tvSubValue.getText().toString());

    });
  }

  public void setSubLabel(String label) {
    tvSubLabel.setText(label);
  }

  /**
   * The prefix applies only in INPUT mode; for other types it is ignored.
   */
  public void setSubValue(String value, String prefix) {
    if (mActionType == FactorDetailItem.FactorItemType.INPUT) {
      edtSubValue.setPrefix(prefix);
      edtSubValue.setText(value);
    } else
      tvSubValue.setText(value);
  }

  /**
   * This always writes the text view, which is hidden in INPUT mode.
   */
  public void setSubValue(String value) {
    tvSubValue.setText(value);
  }

  public void setOnDetailFactorSubItemViewListener(OnDetailFactorSubItemViewListener listener) {
    mOnDetailFactorSubItemViewListener = listener;
  }


  public interface OnDetailFactorSubItemViewListener {
    void onSelectData(View view, String value);

    void onInputDataDone(View view, String value);
  }

  /**
   * Clears only the end margin; the other margins are kept.
   */
  public void removeMargin() {
    LayoutParams layoutParams = (LayoutParams) rootSubView.getLayoutParams();
   if (layoutParams != null) {
      layoutParams.setMarginEnd(0);
      rootSubView.setLayoutParams(layoutParams);
    }

  }
}
