package com.garvetor.mobiletechbooks.mvp.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceContentListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceListFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 30: the invoice list from the drawer, open and closed invoices. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    private void invoice(int number, String client, boolean open) {
        s.seed("invoices", "{\"number\":" + number + ",\"total\":200,\"status\":" + open + ",\"client\":"
                + SalesTestSupport.client("c" + number, client) + ",\"payable\":[],\"workOrders\":1"
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v" + number, "Honda", 200) + "]"
                + ",\"vehicle\":" + SalesTestSupport.vehicle("v" + number, "Honda", 200) + "}");
    }

    /**
     * In Spanish too: the header counts them as Facturas (job 42; it read 'Invoices'), and its
     * status tabs' words (Abiertos, Cerrados, Todos) read whole on a phone, each on one line.
     */
    @Test
    @Config(qualifiers = "es")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void drawerListsOpenAndClosedInvoices() {
        invoice(1, "Ann Lee", true);
        invoice(2, "Bob Ray", false);
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.INVOICES);
        InvoiceContentListFragment list = SalesTestSupport.waitForFragment(main, InvoiceContentListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.rcvEstList);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(rows, "Ann Lee") && SalesTestSupport.shows(rows, "Bob Ray"));

        // The header totals what the listed invoices come to.
        assertEquals(3, list.getOriginalListData().size());
        TextView count = main.findViewById(R.id.tvSuffix);
        AppTestSupport.waitFor(() -> count.getText().toString().startsWith("Factura"));
        TabLayout tabs = SalesTestSupport.find(main, InvoiceListFragment.class).requireView().findViewById(R.id.tabEstimateSelector);
        ScreensTestSupport.assertTabsReadWhole(tabs);
    }

    /** On a tablet, a tap on a row opens its invoice, on its right part (over the amount) too. */
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
    public void aTapOnARowOpensItsInvoiceOnATablet() {
        invoice(1, "Ann Lee", true);
        MainActivity main = s.signIn();
        RecyclerView rows = SalesTestSupport.listRows(main, MenuItem.MenuItemType.INVOICES, InvoiceContentListFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(rows, "Ann Lee"));
        SalesTestSupport.tap(main, rows.getChildAt(1), 0.95f);
        assertNotNull(SalesTestSupport.find(main, InvoiceDetailFragment.class));
    }
}
