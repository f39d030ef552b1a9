/*
 * Drives the invoice payment screen against the test backend and checks what the backend stores.
 * Each test seeds invoices and signs in. It then either adds the payment fragment directly for a
 * Gson-parsed invoice or reaches that fragment from the invoice list's mark-payment mode. Clicks
 * on the screen lead to records in the store's payments and s3objects collections and to the
 * seeded invoice's paid status. Card tests route HTTPS through the backend with proxy system
 * properties, so the call to Stripe fails. They follow the activities started for results with
 * started() and feed each result back by hand.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceActionsTest;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceContentListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceListFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.stripe.dialog.SoftwareUpdateProcessDialog;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.google.gson.Gson;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentDetailFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stripe.android.view.PaymentRelayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job 33: a closed invoice paid offline (cash; a check with its evidence photo) from the payment
 * screen its Pay button opens, and invoices picked in the list paid together.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Shared test support, one per test; stop() in tearDown ends it after every test.
     */
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * A closed invoice of 250 paid offline in full; the payment that is stored must match the
     * invoice total and turn the invoice paid.
     */
    @Test
    public void offlinePaymentPaysTheInvoice() {
        JsonObject invoice = s.seed("invoices", "{\"number\":7,\"total\":250,\"status\":false,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payable\":[],\"workOrders\":1"
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 250) + "]}");
        // The client c1 that the invoice names is also placed in the clients collection of the
        // store.
        s.app.backend.store.insert("clients", JsonParser.parseString(SalesTestSupport.client("c1", "Ann Lee")).getAsJsonObject());
        MainActivity main = s.signIn();
        // What the invoice screen's Pay button does with the invoice it shows.
        InvoiceDetail detail = new Gson().fromJson(invoice, InvoiceDetail.class);
        // The fragment is added with back-stack entry true, in the main activity's content
        // container.
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(), PaymentDetailFragment.newInstance(detail), true);

        // The offline option is picked first, which makes the method spinner usable before its
        // selection is set.
        PaymentDetailFragment pay = SalesTestSupport.waitForFragment(main, PaymentDetailFragment.class);
        pay.getView().findViewById(R.id.rlOfflinePayment).performClick();
        ((Spinner) pay.getView().findViewById(R.id.spinnerPaymentMethod)).setSelection(2);
        AppTestSupport.waitFor(() -> true);
        pay.getView().findViewById(R.id.btnPayInvoice).performClick();
        // Pay is asynchronous; the checks below wait for the first stored payment.
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("payments").isEmpty());

        JsonObject payment = s.app.backend.store.all("payments").get(0);
        assertEquals("cash", payment.get("method").getAsString());
        assertEquals(250, payment.get("amount").getAsDouble(), 0.001);
        // The seeded invoice object is the stored one, so the backend's update to its payment
        // status is visible here.
        assertEquals("paid", invoice.getAsJsonObject("payment").get("paid").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the shot is decoded and uploaded
    public void checkWithEvidencePhotoStoresThePhotoWithThePayment() throws Exception {
        // A closed invoice of 180, paid by check with a photo.
        JsonObject invoice = s.seed("invoices", "{\"number\":8,\"total\":180,\"status\":false,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payable\":[],\"workOrders\":1"
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 180) + "]}");
        // Camera and storage permissions are granted up front, so tapping the evidence slot goes
        // straight to the camera request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = s.signIn();
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(),
                PaymentDetailFragment.newInstance(new Gson().fromJson(invoice, InvoiceDetail.class)), true);
        PaymentDetailFragment pay = SalesTestSupport.waitForFragment(main, PaymentDetailFragment.class);
        pay.getView().findViewById(R.id.rlOfflinePayment).performClick();
        ((Spinner) pay.getView().findViewById(R.id.spinnerPaymentMethod)).setSelection(1);

        // The evidence slot opens the camera; the shot it returns is uploaded to the checks store.
        pay.getView().findViewById(R.id.llHintAddEvidence).performClick();
        // Pops the camera request that the evidence tap started, so that its result can be
        // delivered for that same intent.
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        // The shot is written to the activity's cache directory and its path is returned in the
        // result.
        File shot = new File(main.getCacheDir(), "check.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A blank 40 by 30 ARGB bitmap compressed as JPEG at quality 90; native graphics mode
            // makes this a real, decodable file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the camera result as a success, with the file's path under the image_path
        // extra.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("image_path", shot.getPath()));
        // Waits for both the upload record and the evidence preview, so Pay is clicked only after
        // the photo is attached.
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("s3objects").isEmpty()
                && pay.getView().findViewById(R.id.imvEvidence).getVisibility() == View.VISIBLE);
        pay.getView().findViewById(R.id.btnPayInvoice).performClick();
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("payments").isEmpty());

        JsonObject photo = s.app.backend.store.all("s3objects").get(0);
        JsonObject payment = s.app.backend.store.all("payments").get(0);
        assertEquals("mobiletechrxus", photo.get("bucket").getAsString());
        // The uploaded object decodes as an image, which proves that the file's bytes reached the
        // store.
        assertNotNull(AppTestSupport.storedImage(photo));
        // The payment points at the photo by its storage key, not by a separate copy.
        assertEquals(photo.get("key").getAsString(), payment.get("photoUrl").getAsString());
        assertEquals("check", payment.get("method").getAsString());
        assertEquals(180, payment.get("amount").getAsDouble(), 0.001);
        assertEquals("paid", invoice.getAsJsonObject("payment").get("paid").getAsString());
    }

    /**
     * A card payment: Stripe's SDK takes the payment's client secret and goes on to confirm that
     * payment intent with Stripe, which is out of reach here (HTTPS goes through the stand-in,
     * which tunnels nothing); the failure screen tells what failed.
     */
    @Test
    public void cardPaymentConfirmsThePaymentIntentWithStripe() {
        // Invoice number 9, total 90, with the company given a Stripe account.
        JsonObject invoice = cardInvoice(9);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", s.app.backend.baseUrl().replaceAll(".*:|/", ""));
        // The try and finally make sure the proxy properties are removed even when an assertion
        // fails.
        try {
            MainActivity main = s.signIn();
            View pay = openWithCard(main, invoice);
            pay.findViewById(R.id.btnPayInvoice).performClick();

            // The SDK hands its outcome back through its relay screen.
            Intent relay = started(main, PaymentRelayActivity.class);
            // Runs the relay activity on the intent it was started with and reads the result it
            // sets.
            Activity relayed = Robolectric.buildActivity(PaymentRelayActivity.class, relay).setup().get();
            // The relay's result goes back to the main activity as the answer to the relay
            // request.
            shadowOf(main).receiveResult(relay, shadowOf(relayed).getResultCode(), shadowOf(relayed).getResultIntent());
            // A failed payment starts the landscape payment screen with the error message as an
            // extra; started() skips other requests made before it.
            String failure = started(main, PaymentLandscapeActivity.class).getStringExtra("ext_offline_payment_error_message");
            String id = s.app.backend.store.all("payments").get(0).get("_id").getAsString();
            // The Stripe intent id is built from the stored payment's id, so the message must name
            // that intent's confirm call; the message is also the assertion's failure text.
            assertTrue(failure, failure.contains("payment_intents/pi_" + id + "/confirm"));
        } finally {
            // Clearing the proxy properties keeps later tests in the same JVM from sending HTTPS
            // to this backend.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    /**
     * A card payment with the company's tips on fails at Stripe; the failure screen is left with
     * back and Pay tapped again: the tip picked the second time replaces the first, so the
     * invoice's amount is asked again, not the amount with the first tip.
     */
    @Test
    public void aTipPickedAgainAfterAFailedCardPaymentReplacesTheFirst() {
        // Number 10, total 90; the Stripe account is added by cardInvoice.
        JsonObject invoice = cardInvoice(10);
        // Turns tips on for the signed-in company. Gson's JsonParser reads the unquoted keys
        // leniently.
        s.app.backend.store.find("companies", s.companyId()).add("payments", JsonParser.parseString("{tips:{active:true}}"));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", s.app.backend.baseUrl().replaceAll(".*:|/", ""));
        try {
            MainActivity main = s.signIn();
            View pay = openWithCard(main, invoice);

            // Two full rounds of Pay, tip and failure. Each round must add exactly one payment,
            // and the second round shows whether the first tip was carried over.
            for (int attempt = 1; attempt <= 2; attempt++) {
                // The screen scrolled down to Pay, as a finger does, and Pay tapped.
                View button = pay.findViewById(R.id.btnPayInvoice);
                // With immediate true, the parents scroll at once so that the button is on screen
                // before the tap by position.
                button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
                ScreensTestSupport.frame();
                SalesTestSupport.tap(main, button, 0.5f);
                // The tips screen: an amount of 10 typed, then Done.
                Intent tips = started(main, PaymentLandscapeActivity.class);
                Activity tipScreen = Robolectric.buildActivity(PaymentLandscapeActivity.class, tips).setup().get();
                ViewGroup options = tipScreen.findViewById(R.id.ll_tips);
                // The last child of the tip options is tapped, and then the amount field is
                // filled.
                SalesTestSupport.tap(tipScreen, options.getChildAt(options.getChildCount() - 1), 0.5f);
                ((EditText) tipScreen.findViewById(R.id.edt_tip_amount)).setText("10");
                SalesTestSupport.tap(tipScreen, tipScreen.findViewById(R.id.btn_done), 0.5f);
                // The tip screen's result, Done with the typed tip, is handed back to the main
                // activity.
                shadowOf(main).receiveResult(tips, shadowOf(tipScreen).getResultCode(), shadowOf(tipScreen).getResultIntent());
                // A final copy of the loop counter for the lambda: on round 2 the wait needs two
                // stored payments.
                int made = attempt;
                AppTestSupport.waitFor(() -> s.app.backend.store.all("payments").size() == made);

                // Stripe is out of reach: its relay hands back the failure, whose screen is left with back.
                Intent relay = started(main, PaymentRelayActivity.class);
                Activity relayed = Robolectric.buildActivity(PaymentRelayActivity.class, relay).setup().get();
                shadowOf(main).receiveResult(relay, shadowOf(relayed).getResultCode(), shadowOf(relayed).getResultIntent());
                // The failure screen is answered as cancelled with no data, which is what leaving
                // it with back returns.
                shadowOf(main).receiveResult(started(main, PaymentLandscapeActivity.class), Activity.RESULT_CANCELED, null);
            }

            for (JsonObject payment : s.app.backend.store.all("payments")) {
                // Both rounds store the invoice's 90 and a tip of 10; the second round would show
                // 100 if the first tip had been added to the amount.
                assertEquals(90, payment.get("amount").getAsDouble(), 0.001);
                assertEquals(10, payment.get("tipAmount").getAsDouble(), 0.001);
            }
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    /** The reader last used is found again on Pay and its update installed there: it is offered no more. */
    @Test
    public void aReaderUpdateInstalledOnPayIsNoLongerOffered() {
        // Number 11, a Stripe card invoice; no card details are typed in this test.
        JsonObject invoice = cardInvoice(11);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Saves a reader serial as the one last connected, with Bluetooth on and location granted,
        // so the payment screen looks for that reader.
        AppTestSupport.prefs().saveConnectedCardReaderSerialNumber("CHIPPER_2X-0001");
        MainActivity main = s.signIn();
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(),
                PaymentDetailFragment.newInstance(new Gson().fromJson(invoice, InvoiceDetail.class)), true);
        // Waits for a dialog button tagged CONTINUE and taps it, using the shared tap helper from
        // the invoice actions tests.
        InvoiceActionsTest.tap(main, EstimateDialog.TypeButtonDialog.CONTINUE);
        SalesTestSupport.waitForFragment(main, SoftwareUpdateProcessDialog.class);
        // The update dialog must appear first and then go away; its dismissal is taken as the end
        // of the install.
        AppTestSupport.waitFor(() -> SalesTestSupport.find(main, SoftwareUpdateProcessDialog.class) == null);

        // After the install, the main activity holds no pending reader update and no update flag.
        assertNull(main.getReaderSoftwareUpdate());
        assertFalse(main.getCardReaderUpdateAvailable());
    }

    /** The next screen of that type the activity started for a result (others, such as the Bluetooth request, passed over). */
    private static Intent started(Activity activity, Class<? extends Activity> type) {
        AppTestSupport.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
            if (next == null) return false;
            // Matches on the target's class name; implicit intents have no component and are
            // skipped.
            if (next.intent.getComponent() != null && type.getName().equals(next.intent.getComponent().getClassName())) return true;
            // Discards the non-matching request, so the next peek sees the request after it.
            shadowOf(activity).getNextStartedActivityForResult();
            return false;
        });
        // Removes the matched request, so a second call finds the next one and not this one again.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void invoicesPickedInTheListArePaidTogether() {
        JsonObject[] invoices = new JsonObject[2];
        for (int i = 0; i < 2; i++) {
            // Two closed invoices: number 21 of 120 and number 22 of 80, from 120 − 40·i, with
            // vehicles v0 and v1.
            invoices[i] = s.seed("invoices", "{\"number\":" + (21 + i) + ",\"total\":" + (120 - 40 * i) + ",\"status\":false,\"client\":"
                    + SalesTestSupport.client("c1", "Ann Lee") + ",\"payable\":[],\"workOrders\":1"
                    + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                    + ",\"vehicles\":[" + SalesTestSupport.vehicle("v" + i, "Honda", 120 - 40 * i) + "]}");
        }
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.INVOICES);
        InvoiceListFragment screen = SalesTestSupport.waitForFragment(main, InvoiceListFragment.class);
        InvoiceContentListFragment list = SalesTestSupport.waitForFragment(main, InvoiceContentListFragment.class);
        // The list holds three entries for the two seeded invoices before any pick.
        AppTestSupport.waitFor(() -> list.getOriginalListData().size() == 3);

        // Mark payment from the right menu, tick both invoices, then the footer's action.
        screen.onMenuItemSelected(new MenuItem(R.string.mark_payment, 0, MenuItem.MenuType.INVOICE, MenuItem.MenuItemType.MARK_PAYMENT));
        // Ticks positions 1 and 2 of the three entries, leaving position 0 unpicked.
        for (int i = 1; i <= 2; i++) list.onItemClick(list.getOriginalListData().get(i), i);
        // With both ticked, the footer action opens one payment screen for the pair.
        screen.getView().findViewById(R.id.btnAction).performClick();
        PaymentDetailFragment pay = SalesTestSupport.waitForFragment(main, PaymentDetailFragment.class);
        ((Spinner) pay.getView().findViewById(R.id.spinnerPaymentMethod)).setSelection(2);
        AppTestSupport.waitFor(() -> true);
        pay.getView().findViewById(R.id.btnPayInvoice).performClick();
        // One payment record is stored per picked invoice.
        AppTestSupport.waitFor(() -> s.app.backend.store.all("payments").size() == 2);

        for (JsonObject invoice : invoices) {
            JsonObject payment = s.app.backend.store.findBy("payments", "invoice", invoice.get("_id").getAsString());
            // Each invoice's payment is found by its id, and it must equal that invoice's own
            // total, 120 or 80, not a combined sum.
            assertEquals(invoice.get("total").getAsDouble(), payment.get("amount").getAsDouble(), 0.001);
            assertEquals("paid", invoice.getAsJsonObject("payment").get("paid").getAsString());
        }
    }

    /** An unpaid invoice of 90 of a company that takes cards through Stripe. */
    private JsonObject cardInvoice(int number) {
        // All card tests use this invoice shape; the number given keeps each one distinct.
        JsonObject invoice = s.seed("invoices", "{\"number\":" + number + ",\"total\":90,\"status\":false,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payable\":[],\"workOrders\":1"
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 90) + "]}");
        // Gives the signed-in company a Stripe account with no fee credit, read leniently like the
        // tips record.
        s.app.backend.store.find("companies", s.companyId()).add("stripe", JsonParser.parseString("{userID:'acct_shop',feeCredit:0}"));
        return invoice;
    }

    /** The invoice's payment screen, opened with a card's details typed in. */
    private static View openWithCard(MainActivity main, JsonObject invoice) {
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(),
                PaymentDetailFragment.newInstance(new Gson().fromJson(invoice, InvoiceDetail.class)), true);
        // requireView fails at once if the fragment has no view, and then the card fields are
        // filled.
        View pay = SalesTestSupport.waitForFragment(main, PaymentDetailFragment.class).requireView();
        ((EditText) pay.findViewById(R.id.edtCardNumber)).setText("4242424242424242");
        ((EditText) pay.findViewById(R.id.edtExpiredDate)).setText("1299");
        ((EditText) pay.findViewById(R.id.edtCVC)).setText("123");
        ((EditText) pay.findViewById(R.id.edtNameOnCard)).setText("Ann Lee");
        ((EditText) pay.findViewById(R.id.edtPostalCode)).setText("94107");
        // The card fields are filled but Pay is not pressed; callers pay in their own way.
        return pay;
    }
}
