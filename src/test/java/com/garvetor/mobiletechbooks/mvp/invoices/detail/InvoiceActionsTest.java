package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.payable.PayableDialog;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceContentListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceListFragment;
import com.garvetor.mobiletechbooks.mvp.workorders.list.WorkOrderListContentFragment;
import com.google.gson.JsonObject;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 31 and 32: closing an invoice and paying its tech, as the backend stand-in stores them. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceActionsTest {
    /** The whole vehicle assigned to one tech. */
    static final String ASSIGNED = "[{\"_id\":\"a1\",\"user\":{\"_id\":\"t1\",\"name\":\"Tom Tech\"},\"amount\":200}]";
    private final SalesTestSupport s = new SalesTestSupport();
    private MainActivity main;

    @After
    public void tearDown() {
        s.stop();
    }

    /** An invoice of Ann Lee's with one vehicle, all of it assigned to Tom Tech; signed, open or closed. */
    private JsonObject invoice(boolean open) {
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee"));
        return s.seed("invoices", "{\"number\":6,\"total\":200,\"status\":" + open + ",\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"workOrders\":1"
                + ",\"payable\":[{\"_id\":\"p1\",\"amount\":0,\"originalAmount\":200,\"user\":{\"_id\":\"t1\",\"name\":\"Tom Tech\"}}]"
                + ",\"signature\":\"" + s.app.backend.baseUrl() + "/sig.png\""
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 200).replace("[]", ASSIGNED) + "]}");
    }

    /** Signs in and opens the invoice from the list, past the new e-mail feature notice. */
    private View openDetail(JsonObject invoice) {
        MainActivity main = this.main != null ? this.main : s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.INVOICES);
        SalesTestSupport.waitForFragment(main, InvoiceContentListFragment.class);
        SalesTestSupport.find(main, InvoiceListFragment.class).openInvoiceInDetail(invoice.get("_id").getAsString());
        InvoiceDetailFragment detail = SalesTestSupport.waitForFragment(main, InvoiceDetailFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann Lee"));
        tap(main, EstimateDialog.TypeButtonDialog.OK_GOT_IT_FOR_NOW);
        this.main = main;
        return detail.getView();
    }

    /** Job 31: Close on a signed open invoice, confirmed, closes it in the backend's store. */
    @Test
    public void closeConfirmedClosesTheStoredInvoice() {
        JsonObject invoice = invoice(true);
        openDetail(invoice).findViewById(R.id.close_invoice_btn).performClick();
        tap(main, EstimateDialog.TypeButtonDialog.YES);

        AppTestSupport.waitFor(() -> !invoice.get("status").getAsBoolean());
        assertFalse(invoice.get("status").getAsBoolean());
    }

    /** Job 32: TechPay, a tech's amount typed in and Done: the stored invoice holds the pay. */
    @Test
    public void techPayDoneStoresTheTechsAmount() {
        JsonObject invoice = invoice(false);
        openDetail(invoice).findViewById(R.id.techpay_invoice_btn).performClick();
        PayableFragment page = SalesTestSupport.waitForFragment(main, PayableFragment.class);
        AppTestSupport.waitFor(() -> page.getView() != null);
        EditText amount = page.getView().findViewById(R.id.tvItemPrice);
        amount.setText("150");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        SalesTestSupport.find(main, PayableDialog.class).getView().findViewById(R.id.btnDone).performClick();

        AppTestSupport.waitFor(() -> payable(invoice).get("amount").getAsDouble() == 150);
        assertEquals("t1", payable(invoice).getAsJsonObject("user").get("_id").getAsString());
    }

    /**
     * Job 32: the tech's page shows; an amount typed in, Reset (confirmed) brings back the pay the
     * server works out again from the tech's rate: 40 % of the 200 assigned.
     */
    @Test
    public void techPayResetWorksThePayOutAgain() {
        JsonObject invoice = invoice(false);
        payable(invoice).add("pay", com.google.gson.JsonParser.parseString("{\"typePay\":2,\"rate\":40}"));
        openDetail(invoice).findViewById(R.id.techpay_invoice_btn).performClick();
        PayableFragment page = SalesTestSupport.waitForFragment(main, PayableFragment.class);
        AppTestSupport.waitFor(() -> page.getView() != null && page.getView().getHeight() > 0);
        EditText amount = page.getView().findViewById(R.id.tvItemPrice);
        amount.setText("150");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        SalesTestSupport.find(main, PayableDialog.class).getView().findViewById(R.id.tvReset).performClick();
        tap(main, EstimateDialog.TypeButtonDialog.YES);

        AppTestSupport.waitFor(() -> amount.getText().toString().equals("$80.00"));
        assertEquals(80, payable(invoice).get("amount").getAsDouble(), 0.001);
    }

    /**
     * Job 32 after job 28: a work order with two techs (on the work order, as its screen stores
     * them) invoiced from the list; the invoice's Tech pay opens on the first tech's assigned pay.
     */
    @Test
    public void techPayOfAnInvoicedWorkOrderHasEachTechsPay() {
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee"));
        s.seed("workOrders", "{\"number\":1,\"total\":550,\"client\":" + SalesTestSupport.client("c1", "Ann Lee")
                + ",\"assignedTo\":[{\"user\":{\"_id\":\"t1\",\"name\":\"Ravi Tech\"},\"amount\":400},"
                + "{\"user\":{\"_id\":\"t2\",\"name\":\"Lena Tech\"},\"amount\":150}]"
                + ",\"vehicle\":" + SalesTestSupport.vehicle("v1", "Honda", 550) + "}");
        main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.WORK_ORDERS);
        WorkOrderListContentFragment list = SalesTestSupport.waitForFragment(main, WorkOrderListContentFragment.class);
        AppTestSupport.waitFor(() -> list.getOriginalListData().size() == 2);
        list.onSelected(true);
        list.onInVoiceWorkOrder(null);
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("invoices").isEmpty());
        JsonObject invoice = s.app.backend.store.all("invoices").get(0);
        openDetail(invoice).findViewById(R.id.techpay_invoice_btn).performClick();
        PayableFragment page = SalesTestSupport.waitForFragment(main, PayableFragment.class);
        AppTestSupport.waitFor(() -> page.getView() != null
                && "$400.00".equals(((EditText) page.getView().findViewById(R.id.tvItemPrice)).getText().toString()));
        assertEquals(2, invoice.getAsJsonArray("payable").size());
    }

    private static JsonObject payable(JsonObject invoice) {
        return invoice.getAsJsonArray("payable").get(0).getAsJsonObject();
    }

    /** Taps the button tagged so in a shown dialog, once there is one. */
    public static void tap(FragmentActivity activity, Object tag) {
        AppTestSupport.waitFor(() -> button(activity.getSupportFragmentManager(), tag) != null);
        button(activity.getSupportFragmentManager(), tag).performClick();
        AppTestSupport.waitFor(() -> true);
    }

    private static View button(FragmentManager fm, Object tag) {
        for (Fragment f : fm.getFragments()) {
            View v = f.getView() == null ? null : f.getView().findViewWithTag(tag);
            if (v == null) v = button(f.getChildFragmentManager(), tag);
            if (v != null) return v;
        }
        return null;
    }
}
