/*
 * Robolectric tests of the misc service's rule that a custom item needs a name before it can be
 * saved. The first test works through the presenter and saveServiceData, and checks the stored
 * list once the item is named. The second reaches the misc screen through an invoice's vehicle
 * row, as a user would, presses Done with an unnamed custom item, and checks that the editor and
 * the item remain. Both tests seed the company with a single Towing misc item, so the presenter's
 * list holds one entry before the custom item is added.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.MiscVehicle;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceActionsTest;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceContentListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceDto;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.IntStream;

/** Misc (job 20): a checked custom item without a name blocks saving; named, it is stored. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void anUnnamedCustomItemBlocksSavingUntilItIsNamed() {
        // With one catalog item in the company, the misc list starts at size 1.
        s.company("{misc:[{_id:'m1',name:'Towing',amount:50}]}");
        MiscFragment misc = s.open(ServiceType.MISC, MiscFragment.class);
        AppTestSupport.waitFor(() -> misc.mPresenter.getListMisc().size() == 1);
        misc.getView().findViewById(R.id.btn_add_custom_misc).performClick();
        // The added custom item lands after Towing, at index 1.
        MiscVehicle custom = misc.mPresenter.getListMisc().get(1);
        custom.setAmount(20);

        // Saving returns false while the custom item has no name, and true once it is named.
        assertFalse(misc.saveServiceData());
        custom.setName("Shop supplies");
        assertTrue(misc.saveServiceData());
        List<MiscVehicle> stored = VehicleApp.prefs().getMiscData();
        // Only one entry is stored, and it is the named custom item.
        assertEquals(1, stored.size());
        assertEquals("Shop supplies", stored.get(0).getName());
    }

    /**
     * Job 16: an open invoice's vehicle row's Add service, Misc, a custom item added and left
     * unnamed, then Done: the save is refused and the editor stays, its item kept.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void doneWithAnUnnamedCustomItemKeepsTheEditorOpen() {
        s.company("{misc:[{_id:'m1',name:'Towing',amount:50}]}");
        // The first company's id links the client and the invoice to that company.
        String company = s.v.app.backend.store.all("companies").get(0).get("_id").getAsString();
        String ann = SalesTestSupport.client("c1", "Ann");
        // Adds the company field to the client's JSON by replacing its closing brace.
        s.v.app.backend.store.insert("clients", JsonParser.parseString(ann.replace("}", ",company:'" + company + "'}")).getAsJsonObject());
        // An open invoice with one vehicle and the client embedded, so its detail screen shows a
        // single vehicle row.
        JsonObject invoice = s.v.app.backend.store.insert("invoices", JsonParser.parseString("{number:6,status:true,currency:'usd',"
                + "dateCreated:'2026-12-01T10:00:00.000Z',total:0,payable:[],workOrders:1,payment:{paid:'unpaid',method:[],amount:0},"
                + "vehicles:[" + SalesTestSupport.vehicle("v1", "Honda", 0) + "],company:'" + company + "',client:" + ann + "}").getAsJsonObject());
        // Sign-in lands on the main activity, which the test casts to reach its helpers.
        MainActivity main = (MainActivity) s.v.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.INVOICES);
        SalesTestSupport.waitForFragment(main, InvoiceContentListFragment.class);
        SalesTestSupport.find(main, InvoiceListFragment.class).openInvoiceInDetail(invoice.get("_id").getAsString());
        InvoiceDetailFragment detail = SalesTestSupport.waitForFragment(main, InvoiceDetailFragment.class);
        // Waits until the detail shows the client's name, which confirms the invoice has loaded.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann"));
        // Dismisses the estimate dialog through its OK button before using the detail screen.
        InvoiceActionsTest.tap(main, EstimateDialog.TypeButtonDialog.OK_GOT_IT_FOR_NOW);
        RecyclerView vehicles = detail.requireView().findViewById(R.id.rv_list_vehicle);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && vehicles.getChildCount() == 1);
        // Add service on the only vehicle row opens the services list.
        SalesTestSupport.tap(main, vehicles.getChildAt(0).findViewById(R.id.flAddService), 0.5f);
        ServicesFragment services = SalesTestSupport.waitForFragment(main, ServicesFragment.class);
        RecyclerView list = services.requireView().findViewById(R.id.rcv_services);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && list.getChildCount() > 0);
        List<ServiceDto> listed = ((ServiceAdapter) list.getAdapter()).getDataList();
        // Finds the Misc row by its type rather than a fixed position. getAsInt throws, and so
        // fails the test, if no Misc row is listed.
        int row = IntStream.range(0, listed.size()).filter(i -> listed.get(i).getType() == ServiceType.MISC).findFirst().getAsInt();
        // Scrolls first, because an unbound row has no view holder to tap.
        list.scrollToPosition(row);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && list.findViewHolderForAdapterPosition(row) != null);
        SalesTestSupport.tap(main, list.findViewHolderForAdapterPosition(row).itemView, 0.5f);
        MiscFragment misc = SalesTestSupport.waitForFragment(main, MiscFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && misc.mPresenter.getListMisc().size() == 1);
        SalesTestSupport.tap(main, misc.requireView().findViewById(R.id.btn_add_custom_misc), 0.5f);
        // The custom item is added to the one catalog item, giving 2.
        assertEquals(2, misc.mPresenter.getListMisc().size());

        SalesTestSupport.tap(main, misc.requireView().findViewById(R.id.acb_done), 0.5f);
        ScreensTestSupport.frame();
        // After Done, the misc fragment must still be attached and the container fragment must
        // still be ServicesFragment. The unnamed item must not have been dropped, so the list
        // still holds 2.
        assertTrue(misc.isAdded());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof ServicesFragment);
        assertEquals(2, misc.mPresenter.getListMisc().size());
    }
}
