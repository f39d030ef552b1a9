/*
 * Shows a two-button confirmation dialog whose title, message and button labels are string
 * resource ids given to the constructor. initData fills the bound views, hides the title row when
 * the title id is 0, and widens the dialog on tablets. The left and right buttons both dismiss the
 * dialog and then notify an optional OnConfirmLeadListener. The right button also hands back the
 * lead id stored by setLeadID, so call setLeadID before showing the dialog if the receiver needs a
 * non-null id. The close icon only dismisses.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialog;

public class ConfirmLeadDialog extends BaseDialog {

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.tv_des)
  TextView tvDes;

  @BindView(R.id.btn_left)
  Button leftButton;

  @BindView(R.id.btn_right)
  Button rightButton;

  @BindView(R.id.constraint_dialog_custom_caradas_document_main)
  ConstraintLayout mainConstraint;

  @BindView(R.id.view_dialog_confirm_lead_line_title)
  View lineTitleView;

  /**
   * String resource ids; a title id of 0 means the dialog has no title.
   */
  private int mTitle, mDes, mLeftContent, mRightContent;
  private String mLeadID;

  public ConfirmLeadDialog(@NonNull Context context, @StringRes int mTitle, @StringRes int mDes,
      @StringRes int mLeftContent, @StringRes int mRightContent) {
    super(context);
    this.mTitle = mTitle;
    this.mDes = mDes;
    this.mLeftContent = mLeftContent;
    this.mRightContent = mRightContent;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_confirm_lead;
  }

  @Override
  protected void initData() {
    // With a title id of 0, as the decline confirmation passes, both the title text and its
    // divider line are hidden.
    if (mTitle != 0) {
      tvTitle.setText(mTitle);
    } else {
      lineTitleView.setVisibility(View.GONE);
      tvTitle.setVisibility(View.GONE);
    }
    tvDes.setText(mDes);
    rightButton.setText(mRightContent);
    leftButton.setText(mLeftContent);

    // On tablets the main layout gets a fixed width from resources instead of its layout width;
    // its height still wraps content.
    if (getContext().getResources().getBoolean(R.bool.is_tablet)) {
      mainConstraint.setLayoutParams(new LinearLayout.LayoutParams(
          getContext().getResources().getDimensionPixelSize(R.dimen.dialog_custom_caradas_document_width),
          ViewGroup.LayoutParams.WRAP_CONTENT));
    }
  }

  @Override
  protected void initListener() {
  }

  @OnClick(R.id.iv_close)
  void onClose() {
    dismiss();
  }

  @OnClick(R.id.btn_left)
  void onLeft() {
    dismiss();
    if (mOnConfirmLeadListener != null) {
      mOnConfirmLeadListener.onLeftCallback();
    }
  }

  @OnClick(R.id.btn_right)
  void onDone() {
    // Dismissing first means the dialog closes whatever the listener does; with no listener set,
    // the click only closes it.
    dismiss();
    if (mOnConfirmLeadListener != null) {
      mOnConfirmLeadListener.onRightCallback(mLeadID);
    }
  }

  public void setLeadID(String leadID) {
    this.mLeadID = leadID;
  }

  public void setOnCustomDocumentListener(OnConfirmLeadListener onConfirmLeadListener) {
    this.mOnConfirmLeadListener = onConfirmLeadListener;
  }

  private OnConfirmLeadListener mOnConfirmLeadListener;

  public interface OnConfirmLeadListener {
    void onLeftCallback();

    void onRightCallback(String leadID);
  }
}
