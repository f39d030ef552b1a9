package com.garvetor.mobiletechbooks.mvp.invoices.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Spinner;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceContentListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceListFragment;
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the shot is decoded and uploaded
    public void checkWithEvidencePhotoStoresThePhotoWithThePayment() throws Exception {
        JsonObject invoice = s.seed("invoices", "{\"number\":8,\"total\":180,\"status\":false,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payable\":[],\"workOrders\":1"
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 180) + "]}");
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
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        File shot = new File(main.getCacheDir(), "check.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("image_path", shot.getPath()));
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("s3objects").isEmpty()
                && pay.getView().findViewById(R.id.imvEvidence).getVisibility() == View.VISIBLE);
        pay.getView().findViewById(R.id.btnPayInvoice).performClick();
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("payments").isEmpty());

        JsonObject photo = s.app.backend.store.all("s3objects").get(0);
        JsonObject payment = s.app.backend.store.all("payments").get(0);
        assertEquals("mobiletechrxus", photo.get("bucket").getAsString());
        assertNotNull(AppTestSupport.storedImage(photo));
        assertEquals(photo.get("key").getAsString(), payment.get("photoUrl").getAsString());
        assertEquals("check", payment.get("method").getAsString());
        assertEquals(180, payment.get("amount").getAsDouble(), 0.001);
        assertEquals("paid", invoice.getAsJsonObject("payment").get("paid").getAsString());
    }

    @Test
    public void invoicesPickedInTheListArePaidTogether() {
        JsonObject[] invoices = new JsonObject[2];
        for (int i = 0; i < 2; i++) {
            invoices[i] = s.seed("invoices", "{\"number\":" + (21 + i) + ",\"total\":" + (120 - 40 * i) + ",\"status\":false,\"client\":"
                    + SalesTestSupport.client("c1", "Ann Lee") + ",\"payable\":[],\"workOrders\":1"
                    + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                    + ",\"vehicles\":[" + SalesTestSupport.vehicle("v" + i, "Honda", 120 - 40 * i) + "]}");
        }
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.INVOICES);
        InvoiceListFragment screen = SalesTestSupport.waitForFragment(main, InvoiceListFragment.class);
        InvoiceContentListFragment list = SalesTestSupport.waitForFragment(main, InvoiceContentListFragment.class);
        AppTestSupport.waitFor(() -> list.getOriginalListData().size() == 3);

        // Mark payment from the right menu, tick both invoices, then the footer's action.
        screen.onMenuItemSelected(new MenuItem(R.string.mark_payment, 0, MenuItem.MenuType.INVOICE, MenuItem.MenuItemType.MARK_PAYMENT));
        for (int i = 1; i <= 2; i++) list.onItemClick(list.getOriginalListData().get(i), i);
        screen.getView().findViewById(R.id.btnAction).performClick();
        PaymentDetailFragment pay = SalesTestSupport.waitForFragment(main, PaymentDetailFragment.class);
        ((Spinner) pay.getView().findViewById(R.id.spinnerPaymentMethod)).setSelection(2);
        AppTestSupport.waitFor(() -> true);
        pay.getView().findViewById(R.id.btnPayInvoice).performClick();
        AppTestSupport.waitFor(() -> s.app.backend.store.all("payments").size() == 2);

        for (JsonObject invoice : invoices) {
            JsonObject payment = s.app.backend.store.findBy("payments", "invoice", invoice.get("_id").getAsString());
            assertEquals(invoice.get("total").getAsDouble(), payment.get("amount").getAsDouble(), 0.001);
            assertEquals("paid", invoice.getAsJsonObject("payment").get("paid").getAsString());
        }
    }
}
