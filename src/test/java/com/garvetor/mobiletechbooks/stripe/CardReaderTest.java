package com.garvetor.mobiletechbooks.stripe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceActionsTest;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceContentListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.PaymentLandscapeActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.ReceiptSuccessEndFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentDetailFragment;
import com.garvetor.mobiletechbooks.stripe.dialog.SoftwareUpdateProcessDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stripe.stripeterminal.callable.Callback;
import com.stripe.stripeterminal.model.external.TerminalException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Job 34: with the company's Stripe account, Bluetooth on and location allowed, an invoice's Pay
 * takes a typed amount through the card reader: the reader found is connected, its update
 * installed, the card taken, and the payment counts on the invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class CardReaderTest {
    private final SalesTestSupport s = new SalesTestSupport();
    private MainActivity main;
    private JsonObject invoice;
    private InvoiceDetailFragment detail;
    private StripeReaderFragment readers;

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void readerTakesTheTypedAmountAndTheInvoiceShowsIt() {
        // The amount typed, then the bar's reader button; the reader found is tapped, its update installed.
        RecyclerView list = openReaders();
        list.getChildAt(1).performClick();
        InvoiceActionsTest.tap(main, EstimateDialog.TypeButtonDialog.CONTINUE);
        SoftwareUpdateProcessDialog update = SalesTestSupport.waitForFragment(main, SoftwareUpdateProcessDialog.class);
        AppTestSupport.waitFor(() -> update.getView() != null);
        // Its progress shows on a white card (it was drawn over the screen's title, the readers seen through).
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) update.requireView().findViewById(R.id.tv_completed_percent).getParent()).getBackground()).getColor());
        AppTestSupport.waitFor(() -> SalesTestSupport.find(main, SoftwareUpdateProcessDialog.class) == null);

        // Done starts the payment: the card is taken and Stripe's side counts it.
        readers.getView().findViewById(R.id.btn_reader_dialog_done).performClick();
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("payments").isEmpty()
                && !"pending".equals(s.app.backend.store.all("payments").get(0).get("status").getAsString()));
        JsonObject payment = s.app.backend.store.all("payments").get(0);
        assertEquals(40, payment.get("amount").getAsDouble(), 0.001);
        assertTrue(payment.get("cardReader").getAsBoolean());
        assertEquals("succeeded", payment.get("status").getAsString());
        assertEquals(40, invoice.getAsJsonObject("payment").get("amount").getAsDouble(), 0.001);

        // The receipt's No thanks, then Back to invoice: the invoice reloads with the payment.
        ShadowActivity.IntentForResult started = receiptScreen(main);
        Activity receipt = Robolectric.buildActivity(PaymentLandscapeActivity.class, started.intent).setup().get();
        receipt.findViewById(R.id.receipt_start_no_thanks).performClick();
        // The end screen, added over the start screen, hides it and takes the taps.
        View end = SalesTestSupport.waitForFragment((PaymentLandscapeActivity) receipt, ReceiptSuccessEndFragment.class).requireView();
        assertTrue(end.isClickable() && end.getBackground() != null);
        receipt.findViewById(R.id.receipt_end_back_to_invoice).performClick();
        shadowOf(main).receiveResult(started.intent, shadowOf(receipt).getResultCode(), shadowOf(receipt).getResultIntent());
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Partially paid"));
    }

    @Test
    public void anInstalledUpdateIsNoLongerOffered() {
        RecyclerView list = openReaders();
        list.getChildAt(1).performClick();
        InvoiceActionsTest.tap(main, EstimateDialog.TypeButtonDialog.CONTINUE);
        SalesTestSupport.waitForFragment(main, SoftwareUpdateProcessDialog.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.find(main, SoftwareUpdateProcessDialog.class) == null);
        assertEquals(View.GONE, ScreensTestSupport.layOut(list).getChildAt(0).findViewById(R.id.btn_update).getVisibility());
        assertNull(main.getReaderSoftwareUpdate());
    }

    @Test
    public void anUpdateThatFailsClosesItsProgressAndSaysWhy() {
        openReaders().getChildAt(1).performClick();
        // The reader goes off while its update is offered, so Continue can't install it.
        AppTestSupport.waitFor(() -> main.getReaderSoftwareUpdate() != null);
        StripeHelper.disConnectAReader(new Callback() {
            @Override public void onSuccess() { }
            @Override public void onFailure(@NonNull TerminalException e) { }
        });
        InvoiceActionsTest.tap(main, EstimateDialog.TypeButtonDialog.CONTINUE);
        AppTestSupport.waitFor(() -> SalesTestSupport.find(main, SoftwareUpdateProcessDialog.class) == null);
        assertTrue(MainScreen.showsText(main, "No card reader is connected"));
    }

    /** The device turns while the reader tapped is checked for an update: the app carries on (the cancelled check's late answer crashed it). */
    @Test
    public void turningTheDeviceWhileAReaderIsCheckedForAnUpdateIsSafe() throws ReflectiveOperationException {
        openReaders().getChildAt(1).performClick();
        AppTestSupport.waitFor(StripeHelper::isConnectedReader);
        ScreensTestSupport.turn(main);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(readers.getActivity());
    }

    /** The device turns while the reader tapped connects: the app carries on (the connect's late answer crashed it). */
    @Test
    public void turningTheDeviceWhileAReaderConnectsIsSafe() throws ReflectiveOperationException {
        openReaders().getChildAt(1).performClick();
        ScreensTestSupport.turn(main);
        AppTestSupport.waitFor(StripeHelper::isConnectedReader);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(readers.getActivity());
    }

    /** Ann's invoice, Pay, 40 typed and the bar's reader button: the reader list, with the reader found. */
    private RecyclerView openReaders() {
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee"));
        invoice = s.seed("invoices", "{\"number\":5,\"total\":90,\"status\":false,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payable\":[],\"workOrders\":1"
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 90) + "]}");
        s.app.backend.store.find("companies", s.companyId()).add("stripe", JsonParser.parseString("{\"userID\":\"acct_shop\",\"feeCredit\":0}"));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppTestSupport.prefs().setShowOnboarding(false); // the tour was taken: back leaves a screen
        main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.INVOICES);
        SalesTestSupport.waitForFragment(main, InvoiceContentListFragment.class);
        SalesTestSupport.find(main, InvoiceListFragment.class).openInvoiceInDetail(invoice.get("_id").getAsString());
        detail = SalesTestSupport.waitForFragment(main, InvoiceDetailFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann Lee"));
        InvoiceActionsTest.tap(main, EstimateDialog.TypeButtonDialog.OK_GOT_IT_FOR_NOW);
        detail.getView().findViewById(R.id.pay_invoice_btn).performClick();

        PaymentDetailFragment pay = SalesTestSupport.waitForFragment(main, PaymentDetailFragment.class);
        ((EditText) pay.getView().findViewById(R.id.edt_amount_to_pay)).setText("40");
        pay.getView().findViewById(R.id.flOptionMenu).performClick();
        readers = SalesTestSupport.waitForFragment(main, StripeReaderFragment.class);
        RecyclerView list = readers.getView().findViewById(R.id.rcv_readers);
        AppTestSupport.waitFor(() -> ScreensTestSupport.layOut(list).getChildCount() == 3);
        return list;
    }

    /** The receipt screen that main started for a result (what it started before is passed over). */
    private static ShadowActivity.IntentForResult receiptScreen(MainActivity main) {
        AppTestSupport.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(main).peekNextStartedActivityForResult();
            if (next == null) return false;
            if (next.intent.hasExtra("ext_payment_id")) return true;
            shadowOf(main).getNextStartedActivityForResult();
            return false;
        });
        return shadowOf(main).getNextStartedActivityForResult();
    }
}
