package com.garvetor.mobiletechbooks.stripe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceContentListFragment;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentDetailFragment;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stripe.stripeterminal.Terminal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 34: with the company's Stripe account, Bluetooth on and location allowed, the payment screen
 * starts the card reader: the Terminal gets its connection token from the backend and discovers.
 */
@RunWith(RobolectricTestRunner.class)
public class CardReaderTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void paymentScreenStartsTheReaderWithTheBackendsToken() {
        JsonObject invoice = s.seed("invoices", "{\"number\":5,\"total\":90,\"status\":false,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}}");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = s.signIn();
        // The company's Stripe account, which the app learns with the session of its next request.
        s.app.backend.store.find("companies", s.companyId()).add("stripe", JsonParser.parseString("{\"userID\":\"acct_shop\",\"feeCredit\":0}"));
        SalesTestSupport.open(main, MenuItem.MenuItemType.INVOICES);
        SalesTestSupport.waitForFragment(main, InvoiceContentListFragment.class);
        AppTestSupport.waitFor(() -> true);

        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(),
                PaymentDetailFragment.newInstance(new Gson().fromJson(invoice, InvoiceDetail.class)), true);
        SalesTestSupport.waitForFragment(main, PaymentDetailFragment.class);
        AppTestSupport.waitFor(() -> Terminal.isInitialized() && Terminal.getInstance().getConnectionToken() != null);
        assertTrue(Terminal.getInstance().getConnectionToken().startsWith("pst_"));
    }
}
