package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentDetailFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 33: a closed invoice paid offline (cash) from the payment screen its Pay button opens. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void offlinePaymentPaysTheInvoice() {
        JsonObject invoice = s.seed("invoices", "{\"number\":7,\"total\":250,\"status\":false,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payable\":[],\"workOrders\":1"
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 250) + "]}");
        s.app.backend.store.insert("clients", com.google.gson.JsonParser.parseString(SalesTestSupport.client("c1", "Ann Lee")).getAsJsonObject());
        MainActivity main = s.signIn();
        // What the invoice screen's Pay button does with the invoice it shows.
        InvoiceDetail detail = new Gson().fromJson(invoice, InvoiceDetail.class);
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(), PaymentDetailFragment.newInstance(detail), true);

        PaymentDetailFragment pay = SalesTestSupport.waitForFragment(main, PaymentDetailFragment.class);
        pay.getView().findViewById(R.id.rlOfflinePayment).performClick();
        ((Spinner) pay.getView().findViewById(R.id.spinnerPaymentMethod)).setSelection(2);
        AppTestSupport.waitFor(() -> true);
        pay.getView().findViewById(R.id.btnPayInvoice).performClick();
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("payments").isEmpty());

        JsonObject payment = s.app.backend.store.all("payments").get(0);
        assertEquals("cash", payment.get("method").getAsString());
        assertEquals(250, payment.get("amount").getAsDouble(), 0.001);
        assertEquals("paid", invoice.getAsJsonObject("payment").get("paid").getAsString());
    }
}
