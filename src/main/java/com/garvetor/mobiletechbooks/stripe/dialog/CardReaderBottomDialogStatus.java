/*
 * Shows a bottom sheet about a card reader payment that the user cannot cancel. It displays a
 * title, an amount, a status and a notice, and has retry and manual-entry buttons that call an
 * OnStripeReaderStatusDialog. Callers configure the dialog through Builder, which copies its
 * values into private fields. onViewCreated then pushes those fields into the bound views. The
 * update and enable methods write to the views directly, so they only work once the view has been
 * created. If the framework recreates the dialog from saved state, the dialog dismisses itself.
 */
package com.garvetor.mobiletechbooks.stripe.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.common.BottomSheetMenuDialog;
import com.garvetor.mobiletechbooks.stripe.callBack.OnStripeReaderStatusDialog;

public class CardReaderBottomDialogStatus extends BottomSheetMenuDialog {
    @BindView(R.id.tv_dialog_card_reader_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_dialog_card_reader_price)
    AppCompatTextView tvPrice;

    @BindView(R.id.tv_progress_status)
    AppCompatTextView tvStatus;

    @BindView(R.id.tv_notice)
    AppCompatTextView tvNotice;

    @BindView(R.id.bt_dialog_card_reader_retry)
    AppCompatButton btRetry;

    @BindView(R.id.bt_dialog_card_reader_enter_card_manually)
    AppCompatButton btEnterCardManually;

    /**
     * These fields are set only by Builder.build and are not put into arguments. A dialog
     * recreated by the framework therefore has every one of them null.
     */
    private String mTitle, mStrAmount, mCardReaderStatus, mNotice;
    private OnStripeReaderStatusDialog mOnStripeReaderStatusDialog;

    /**
     * Public and empty so the framework can recreate the dialog; callers use Builder.build().
     */
    public CardReaderBottomDialogStatus() {

    }

    private void setOnStripeReaderStatusDialog(OnStripeReaderStatusDialog onStripeReaderStatusDialog) {
        this.mOnStripeReaderStatusDialog = onStripeReaderStatusDialog;
    }

    /**
     * Writes straight to the bound view, so call this only after the dialog's view has been
     * created.
     */
    public void updateAmount(String string) {
        tvPrice.setText(string);
    }

    public void updateStatus(String status) {
        tvStatus.setText(status);
    }

    public void updateNotice(String notice) {
        tvNotice.setText(notice);
    }

    private void setStringAmount(String strAmount) {
        this.mStrAmount = strAmount;
    }

    private void setTittle(String title) {
        this.mTitle = title;
    }

    private void setStatus(String status) {
        this.mCardReaderStatus = status;
    }

    private void setNotice(String notice) {
        this.mNotice = notice;
    }


    /**
     * Any value never set on the builder reaches the dialog as null.
     */
    public static class Builder {
        private String mTitle, mStrAmount, mCardReaderStatus, mNotice;
        private OnStripeReaderStatusDialog mOnStripeReaderStatusDialog;

        public Builder setCardReaderStatus(String strCardReaderStatus) {
            mCardReaderStatus = strCardReaderStatus;
            return this;
        }

        public Builder setOnStripeReaderStatusDialog(OnStripeReaderStatusDialog onStripeReaderStatusDialog) {
            mOnStripeReaderStatusDialog = onStripeReaderStatusDialog;
            return this;
        }

        public Builder setAmount(String strAmount) {
            mStrAmount = strAmount;
            return this;
        }

        public Builder setTitle(String strTitle) {
            mTitle = strTitle;
            return this;
        }

        /**
         * Each call creates a fresh dialog, so one builder can produce several dialogs with the
         * same settings.
         */
        public CardReaderBottomDialogStatus build() {
            CardReaderBottomDialogStatus dialog = new CardReaderBottomDialogStatus();
            dialog.setTittle(mTitle);
            dialog.setStringAmount(mStrAmount);
            dialog.setOnStripeReaderStatusDialog(mOnStripeReaderStatusDialog);
            dialog.setStatus(mCardReaderStatus);
            dialog.setNotice(mNotice);
            return dialog;
        }
    }

    /**
     * GONE, rather than INVISIBLE, also frees the space the button took up in the layout.
     */
    public void enableRetry(boolean enabled) {
        if (enabled) {
            btRetry.setVisibility(View.VISIBLE);
        } else {
            btRetry.setVisibility(View.GONE);
        }
    }

    public void enableEnterManually(boolean enabled) {
        if (enabled) {
            btEnterCardManually.setVisibility(View.VISIBLE);
        } else {
            btEnterCardManually.setVisibility(View.GONE);
        }
    }




    @Override
    protected int getLayoutId() {
        return R.layout.card_reader_bottom_dialog;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated by the framework: the payment it showed is gone, and no code would close it.
            dismissAllowingStateLoss();
            return;
        }
        updateNotice(mNotice);
        updateStatus(mCardReaderStatus);
        updateAmount(mStrAmount);
        tvTitle.setText(mTitle);
        // Back presses and outside taps no longer close the sheet, so the caller has to dismiss
        // it.
        setCancelable(false);

    }

    @OnClick(R.id.bt_dialog_card_reader_retry)
    void onRetryClick() {
        // If the dialog was built without a listener, taps on either button do nothing.
        if (mOnStripeReaderStatusDialog != null) {
            mOnStripeReaderStatusDialog.onRetryPayment();
        }
    }

    @OnClick(R.id.bt_dialog_card_reader_enter_card_manually)
    void onEnterCardManually() {
        if (mOnStripeReaderStatusDialog != null) {
            mOnStripeReaderStatusDialog.onEnterCardManually();
        }
    }
}
