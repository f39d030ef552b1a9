/*
 * Hosts the post-payment screens and picks which one to show from the launching intent's extras.
 * getRootFragment copies the flags into fields, then chooses one of four screens: tip entry,
 * offline success, offline failure, or the receipt start screen. The isOpenPaymentTips and
 * isOfflinePayment fields saved there later decide how back presses behave. A tip entered on the
 * tip screen is returned to the caller as an OK result holding the amount.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import android.content.Intent;
import android.os.Bundle;

import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.base.NonTopBarActivity;
import com.garvetor.mobiletechbooks.model.payment.Tip;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.tip.OnTipListener;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.tip.TipFragment;

public class PaymentLandscapeActivity extends NonTopBarActivity implements OnTipListener {

    private boolean isOpenPaymentTips;
    private boolean isOfflinePayment;

    @Override
    protected BaseFragment getRootFragment() {
        // With no extras, the defaults select the receipt start screen with an empty payment id
        // and the following receipt screen enabled. If extras exist but lack the id,
        // Bundle.getString returns null instead of the empty default.
        boolean isOfflineSuccess = false;
        String offlineMessage = null;
        String idPayment = "";
        boolean isReceiptNextScreen = true;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isOfflinePayment = extras.getBoolean("ext_offline_payment");
            isOfflineSuccess = extras.getBoolean("ext_offline_payment_success");
            offlineMessage = extras.getString("ext_offline_payment_error_message");
            idPayment = extras.getString("ext_payment_id");
            isOpenPaymentTips = extras.getBoolean("ext_payment_tips");
            isReceiptNextScreen = extras.getBoolean("ext_receipt_next_screen", true);
        }
        // The tip flag takes priority: when it is set, the offline flags are ignored and all
        // extras go to TipFragment.
        if (!isOpenPaymentTips) {
            if (isOfflinePayment) {
                if (isOfflineSuccess) {
                    return ReceiptSuccessEndFragment.newInstance();
                } else {
                    return PaymentFailedFragment.newInstance(offlineMessage);
                }
            } else {
                return ReceiptSuccessStartFragment.newInstance(idPayment, isReceiptNextScreen);
            }
        } else {
            return TipFragment.newInstance(extras);
        }
    }

    @Override
    public void onBack() {
        // Routes the base class's back callback through onBackPressed, so both follow the same
        // rules.
        super.onBack();
        onBackPressed();
    }

    /**
     * Puts the amount under ext_payment_tips_amount in an OK result and closes the activity.
     */
    public void onInputTipDone(double tipAmount) {
        Intent intent = new Intent();
        intent.putExtra("ext_payment_tips_amount", tipAmount);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * super is never called. Back therefore does nothing on the offline result screens or when
     * more than one fragment is stacked. It closes only the tip screen, or an online flow that is
     * at its first fragment.
     */
    @Override
    public void onBackPressed() {
        if (!isOpenPaymentTips) {
            if (!isOfflinePayment && getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onItemClick(Tip tip, int index) {
        // do nothing
    }
}
