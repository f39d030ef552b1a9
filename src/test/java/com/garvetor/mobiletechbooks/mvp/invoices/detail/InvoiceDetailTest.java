package com.garvetor.mobiletechbooks.mvp.invoices.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientPickerFragment;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceContentListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceListFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

    /** Ann Lee's open invoice of one vehicle worth total, opened from the list. */
    private InvoiceDetailFragment open(JsonObject[] invoice, double total) {
        return open(invoice, total, SalesTestSupport.vehicle("v1", "Honda", total));
    }

    /** The same, with these vehicles (JSON objects, comma-separated). */
    private InvoiceDetailFragment open(JsonObject[] invoice, double total, String vehicles) {
        invoice[0] = s.seed("invoices", "{\"number\":5,\"total\":" + total + ",\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payable\":[],\"workOrders\":1"
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}"
                + ",\"vehicles\":[" + vehicles + "]}");
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee"));
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.INVOICES);
        SalesTestSupport.waitForFragment(main, InvoiceContentListFragment.class);
        SalesTestSupport.find(main, InvoiceListFragment.class).openInvoiceInDetail(invoice[0].get("_id").getAsString());

        InvoiceDetailFragment detail = SalesTestSupport.waitForFragment(main, InvoiceDetailFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann Lee"));
        return detail;
    }

    /** The detail, and its right menu's discount % / $ switcher at a size to read and tap (it was an 8dp blob). */
    @Test
    public void listOpensTheInvoiceDetail() {
        InvoiceDetailFragment detail = open(new JsonObject[1], 200);
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.close_invoice_btn).getVisibility());
        RecyclerView menu = detail.requireActivity().findViewById(R.id.flRightMenu).findViewById(R.id.rcvMenu);
        float dp = detail.getResources().getDisplayMetrics().density;
        AppTestSupport.waitFor(() -> {
            ScreensTestSupport.frame();
            ScreensTestSupport.layOut(menu);
            for (int i = 0; i < menu.getChildCount(); i++) {
                View switcher = menu.getChildAt(i).findViewById(R.id.switcherText);
                // the closed drawer is invisible: the row's switcher frame shows for the discount alone
                if (((View) switcher.getParent()).getVisibility() == View.VISIBLE && switcher.getHeight() >= 48 * dp && switcher.getWidth() >= 96 * dp) {
                    return SalesTestSupport.shows(switcher, "%") && SalesTestSupport.shows(switcher, "$");
                }
            }
            return false;
        });
    }

    /**
     * A limited (permission 3) user, who gets no Close on an open invoice, picks vehicles to remove
     * from the right menu and cancels: the footer comes back still without Close.
     */
    @Test
    public void limitedUserLeavingRemoveVehicleGetsNoClose() {
        JsonObject user = s.app.backend.store.findBy("users", "email", AppTestSupport.EMAIL);
        user.addProperty("admin", false);
        user.add("permission", JsonParser.parseString("{\"value\":3}"));
        InvoiceDetailFragment detail = open(new JsonObject[1], 200);
        MainActivity main = (MainActivity) detail.requireActivity();
        View close = detail.requireView().findViewById(R.id.close_invoice_btn);
        assertEquals(View.GONE, close.getVisibility());

        detail.onMenuItemSelected(new MenuItem(R.string.invoice_right_menu_remove_vehicle, 0,
                MenuItem.MenuType.INVOICE_DETAIL, MenuItem.MenuItemType.DELETE_VEHICLE));
        View cancel = detail.requireView().findViewById(R.id.tv_selection_cancel);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && cancel.isShown());
        SalesTestSupport.tap(main, cancel, 0.5f);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && !cancel.isShown());
        assertEquals(View.GONE, close.getVisibility());
    }

    /** The right menu's discount (10 %), tax rate (8.25 %) and tax on labor: the server's total takes them. */
    @Test
    public void discountAndTaxOnLaborMakeTheTotal() {
        JsonObject[] invoice = new JsonObject[1];
        InvoiceDetailFragment detail = open(invoice, 550);
        MenuItem discount = new MenuItem(R.string.app_name, 0, MenuItem.MenuType.INVOICE_DETAIL, MenuItem.MenuItemType.DISCOUNT);
        discount.setDiscountRate(0.1);
        detail.onMenuItemSelected(discount);
        // Each change's answer reaches the header before the next change (the app's saves run side
        // by side, and the header shows whichever answer comes last).
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "10.00% Discount: -$55.00 | 0.0000% Tax rate: +$0.00"));
        MenuItem tax = new MenuItem(R.string.app_name, 0, MenuItem.MenuType.INVOICE_DETAIL, MenuItem.MenuItemType.TAX_RATE);
        tax.setTaxRate(0.0825);
        detail.onMenuItemSelected(tax);
        // No tax yet: the vehicle's services are labor, and tax on labor is off.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "10.00% Discount: -$55.00 | 8.2500% Tax rate: +$0.00"));
        MenuItem taxLabor = new MenuItem(R.string.app_name, 0, MenuItem.MenuType.INVOICE_DETAIL, MenuItem.MenuItemType.TAX_LABOR);
        taxLabor.setTaxLabor(true);
        detail.onMenuItemSelected(taxLabor);

        // 550 less 10 % is 495, and 8.25 % of that 40.84.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "8.2500% Tax rate: +$40.84"));
        assertEquals(535.84, invoice[0].get("total").getAsDouble(), 0.005);
        assertTrue(SalesTestSupport.shows(detail.getView(), "10.00% Discount: -$55.00"));
    }

    /**
     * A client picked for an invoice whose vehicle's remove-and-install work is priced by labor:
     * each item's amount is its hours at the client's rate (2 h at 50), as the invoice is saved.
     */
    @Test
    public void aPickedClientsLaborRatePricesTheRemoveAndInstallItems() {
        JsonObject[] invoice = new JsonObject[1];
        InvoiceDetailFragment detail = open(invoice, 80, SalesTestSupport.vehicle("v1", "Honda", 80).replace("}",
                ",\"removeInstall\":{\"riPricing\":0,\"laborRate\":40,\"panels\":[{\"displayName\":\"Hood\","
                        + "\"items\":[{\"name\":\"Emblem\",\"active\":true,\"hours\":2,\"amount\":80}]}]}}"));
        s.app.backend.store.find("clients", "c1").addProperty("laborRateRI", 50);
        detail.onChangeClient();
        ClientPickerFragment picker = SalesTestSupport.waitForFragment(detail.requireActivity(), ClientPickerFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && picker.getView() != null);
        RecyclerView rows = picker.requireView().findViewById(R.id.sticky_list_client);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && SalesTestSupport.shows(ScreensTestSupport.layOut(rows), "Ann Lee"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View name = rows.getChildAt(i).findViewById(R.id.tv_name_client);
            if (name != null && SalesTestSupport.shows(name, "Ann Lee")) name.performClick();
        }

        // The invoice is saved with the client's pricing, and its items as the app holds them.
        AppTestSupport.waitFor(() -> invoice[0].has("pricing"));
        JsonObject item = invoice[0].getAsJsonArray("vehicles").get(0).getAsJsonObject().getAsJsonObject("removeInstall")
                .getAsJsonArray("panels").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(100, item.get("amount").getAsDouble(), 0.001);
    }

    /** A vehicle ticked for removal, then Cancel: picking Remove again shows it ticked, as it is still the one removed. */
    @Test
    public void aVehicleTickedForRemovalShowsTickedWhenRemovalIsPickedAgain() {
        InvoiceDetailFragment detail = open(new JsonObject[1], 200,
                SalesTestSupport.vehicle("v1", "Honda", 100) + "," + SalesTestSupport.vehicle("v2", "Ford", 100));
        MenuItem remove = new MenuItem(R.string.app_name, 0, MenuItem.MenuType.INVOICE_DETAIL, MenuItem.MenuItemType.DELETE_VEHICLE);
        detail.onMenuItemSelected(remove);
        RecyclerView rows = detail.requireView().findViewById(R.id.rv_list_vehicle);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && ScreensTestSupport.layOut(rows).getChildCount() == 2
                && rows.getChildAt(0).findViewById(R.id.cbChooseVehicle).getVisibility() == View.VISIBLE);
        SalesTestSupport.tap(detail.requireActivity(), rows.getChildAt(0).findViewById(R.id.cbChooseVehicle), 0.5f);

        SalesTestSupport.tap(detail.requireActivity(), detail.requireActivity().findViewById(R.id.tv_selection_cancel), 0.5f);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame()
                && ScreensTestSupport.layOut(rows).getChildAt(0).findViewById(R.id.cbChooseVehicle).getVisibility() == View.GONE);
        detail.onMenuItemSelected(remove);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame()
                && ScreensTestSupport.layOut(rows).getChildAt(0).findViewById(R.id.cbChooseVehicle).getVisibility() == View.VISIBLE);
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.cbChooseVehicle)).isChecked());
        assertFalse(((CheckBox) rows.getChildAt(1).findViewById(R.id.cbChooseVehicle)).isChecked());
    }
}
