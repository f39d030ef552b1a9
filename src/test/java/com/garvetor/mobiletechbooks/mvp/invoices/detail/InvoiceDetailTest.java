package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceContentListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 31: an invoice opened from the list shows its client, with the open invoice's Close button. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void listOpensTheInvoiceDetail() {
        JsonObject invoice = s.seed("invoices", "{\"number\":5,\"total\":200,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payable\":[],\"workOrders\":1"
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 200) + "]}");
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee"));
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.INVOICES);
        SalesTestSupport.waitForFragment(main, InvoiceContentListFragment.class);
        SalesTestSupport.find(main, InvoiceListFragment.class).openInvoiceInDetail(invoice.get("_id").getAsString());

        InvoiceDetailFragment detail = SalesTestSupport.waitForFragment(main, InvoiceDetailFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann Lee"));
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.close_invoice_btn).getVisibility());
    }
}
