/*
 * Checks one invoice's payment history screen against records seeded in the test backend's store.
 * Each test seeds an invoice and its payments, signs in, and adds the history fragment built from
 * the invoice as Gson parses it. The first test reads the adapter's data: of a counted cash
 * payment and a pending card payment, only the cash one is listed. The second test opens the
 * listed payment's receipt and e-mails it through the screen that the receipt starts. It then
 * deletes the payment through a confirmation dialog and expects an empty list and an inactive
 * stored payment.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.model.payment.PaymentClient;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.history.PaymentHistoryAdapter;
import java.util.List;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.history.PaymentHistoryFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.ViewReceiptFragment;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 35: an invoice's payment history shows its counted payments, not a pending card payment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest {
    /**
     * Shared test support, created afresh for each test; it seeds records, signs in and reaches
     * the backend's store.
     */
    private final SalesTestSupport s = new SalesTestSupport();

    /**
     * Runs after every test, pass or fail, so the next test starts from a stopped support object.
     */
    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * Seeds one active payment record for the invoice with this id, amount, method and status,
     * with no tip and empty notes; every test payment goes through here, so only those four fields
     * differ.
     */
    private void payment(String invoiceId, double amount, String method, String status) {
        s.seed("payments", "{\"invoice\":\"" + invoiceId + "\",\"amount\":" + amount + ",\"tipAmount\":0,\"method\":\""
                + method + "\",\"status\":\"" + status + "\",\"active\":true,\"notes\":\"\"}");
    }

    @Test
    public void historyListsTheInvoicesPayments() {
        // A closed invoice of 300, already marked partly paid: one cash payment of 120 is counted
        // on it.
        JsonObject invoice = s.seed("invoices", "{\"number\":3,\"total\":300,\"status\":false,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payment\":{\"paid\":\"partial\",\"method\":[\"cash\"],\"amount\":120}}");
        String id = invoice.get("_id").getAsString();
        // Two payments on the same invoice: the offline cash one of 120 matches the invoice's paid
        // amount, and the card one of 77 is still pending.
        payment(id, 120, "cash", "offline");
        payment(id, 77, "creditcard", "pending");
        MainActivity main = s.signIn();
        // What the invoice screen's payment-history menu entry opens.
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(),
                PaymentHistoryFragment.newInstance(new Gson().fromJson(invoice, InvoiceDetail.class)), true);
        // The fragment's view exists once this wait returns, so the row list can be read right
        // after.
        PaymentHistoryFragment history = SalesTestSupport.waitForFragment(main, PaymentHistoryFragment.class);
        RecyclerView rows = history.getView().findViewById(R.id.rcv_payment_history);
        // Waits until the adapter is set and its data is non-null and non-empty, so the size
        // checked below is the loaded list and not an empty start.
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && ((PaymentHistoryAdapter) rows.getAdapter()).getDataList() != null
                && !((PaymentHistoryAdapter) rows.getAdapter()).getDataList().isEmpty());
        List<PaymentClient> shown = ((PaymentHistoryAdapter) rows.getAdapter()).getDataList();
        // Exactly one row: the pending card payment of 77 is left out and only the 120 cash
        // payment is shown.
        assertEquals(1, shown.size());
        assertEquals(120, shown.get(0).getAmount(), 0.001);
    }

    /** Job 35: a receipt opened from the history is sent again by e-mail, then its payment is deleted. */
    @Test
    public void receiptIsResentThenItsPaymentDeleted() {
        // Lets performClick reach the views in this test, which taps through a receipt, a send
        // screen and a dialog.
        ScreensTestSupport.enableClicks();
        JsonObject invoice = s.seed("invoices", "{\"number\":4,\"total\":300,\"status\":false,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payment\":{\"paid\":\"partial\",\"method\":[\"cash\"],\"amount\":120}}");
        // A single offline cash payment, so the first row is the receipt that the test opens.
        payment(invoice.get("_id").getAsString(), 120, "cash", "offline");
        MainActivity main = s.signIn();
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(),
                PaymentHistoryFragment.newInstance(new Gson().fromJson(invoice, InvoiceDetail.class)), true);
        PaymentHistoryFragment history = SalesTestSupport.waitForFragment(main, PaymentHistoryFragment.class);
        RecyclerView rows = history.getView().findViewById(R.id.rcv_payment_history);
        // Waits for rows to be laid out; getChildAt(0) below needs at least one bound row view.
        AppTestSupport.waitFor(() -> ScreensTestSupport.layOut(rows).getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.tv_view_receipt).performClick();

        ViewReceiptFragment receipt = SalesTestSupport.waitForFragment(main, ViewReceiptFragment.class);
        // The receipt screen shows this text for the offline payment seeded above, which proves
        // that its data has loaded.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(receipt.getView(), "Offline payment"));
        receipt.getView().findViewById(R.id.btnEmailReceipt).performClick();
        // The e-mail button starts a separate activity; this gets the next activity that the main
        // activity started.
        Activity send = AppTestSupport.next(main);
        ((EditText) send.findViewById(R.id.receipt_start_email)).setText("ann@client.test");
        send.findViewById(R.id.receipt_start_send).performClick();
        // The send screen finishes once sending is done, and only then is the stored receipt
        // checked.
        AppTestSupport.waitFor(send::isFinishing);
        // The receipt the backend stored carries the typed address.
        assertEquals("ann@client.test", s.app.backend.store.all("receipts").get(0).get("email").getAsString());

        receipt.getView().findViewById(R.id.tv_delete_payment).performClick();
        // Delete asks first; this waits for the confirmation dialog and then for its view, since
        // its buttons are found by tag.
        EstimateDialog question = SalesTestSupport.waitForFragment(main, EstimateDialog.class);
        AppTestSupport.waitFor(() -> question.getView() != null);
        question.getView().findViewWithTag(EstimateDialog.TypeButtonDialog.YES).performClick();
        // The history's no-data view shows once the only payment is gone from the list.
        AppTestSupport.waitFor(() -> history.getView().findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // The payment record stays in the store but is marked inactive, so deleting here means
        // deactivating.
        assertFalse(s.app.backend.store.all("payments").get(0).get("active").getAsBoolean());
    }
}
