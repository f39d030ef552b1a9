/*
 * Checks that the vehicle's service list offers the package row only when the company is on a paid
 * plan, and drives the client-package screen reached from an estimate. Tests seed a plan, and for
 * the screen test a client with a package and an estimate, into the harness's backend store. They
 * either read the listed service types, bind and click the package row directly, or tap from the
 * estimate list through to the vehicle editor. Two helpers check the screen: one measures a text's
 * content box against the screen's edges, and the other counts toggle buttons outside the service
 * rows.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.model.packages.PackageClient;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.list.EstimateListFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.packages.list.PackageServiceFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 23: the package service row, only on the pro/premium/enterprise plans. */
@RunWith(RobolectricTestRunner.class)
public class PackageServiceTest {
    /**
     * A new harness for each test instance, stopped in tearDown after each test.
     */
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void withoutAPaidPlanThereIsNoPackageRow() {
        // No plan is seeded, so the list must not include the package row.
        assertFalse(s.listed().contains(ServiceType.PACKAGE));
    }

    @Test
    public void onAProPlanTheRowTellsThatTheClientHasNoPackage() {
        // A pro monthly plan with no fee credit, enough for the package row to be listed.
        s.company("{stripe:{planID:'pro_monthly',feeCredit:0}}");
        List<ServiceType> listed = s.listed();
        assertTrue(listed.contains(ServiceType.PACKAGE));
        ServicesFragment services = com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp.find(s.editor, ServicesFragment.class);
        RecyclerView list = services.getView().findViewById(R.id.rcv_services);
        // The row as the list binds it, then tapped.
        RecyclerView.Adapter adapter = list.getAdapter();
        int position = listed.indexOf(ServiceType.PACKAGE);
        // The row's holder is created and bound by hand at the package's position, so it is
        // clicked without waiting for layout or scrolling.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.performClick();
        // The dialog is looked up by tag in both the parent and the plain fragment manager, and
        // either one passes.
        AppTestSupport.waitFor(() -> services.getParentFragmentManager().findFragmentByTag("NoPackageDialog") != null
                || services.getFragmentManager().findFragmentByTag("NoPackageDialog") != null);
    }

    /**
     * The client's package on an estimate's new vehicle: its screen, opened from the vehicle's
     * PACKAGE row, marks a service complete. It has no switch to take the package off: the package
     * stays active and counted at its amount. Its amount, its "N of M completed" line and each
     * service's amount stand in from the screen's edges as the other service screens' rows do.
     */
    @Test
    public void thePackageScreenMarksTheClientsPackageServicesComplete() {
        s.company("{stripe:{planID:'pro_monthly',feeCredit:0}}");
        // The first stored company, whose id ties the client and the estimate to it.
        JsonObject company = s.v.app.backend.store.all("companies").get(0);
        String ann = "{_id:'c1',name:'Ann',email:'ann@client.test'}";
        // The only "}" in the client string is its last, so replace appends company, pricing and
        // an active package of 199 with one service, Wash, at 199.
        s.v.app.backend.store.insert("clients", JsonParser.parseString(ann.replace("}", ",company:'"
                + company.get("_id").getAsString() + "',pricing:{},package:{active:true,amount:199,"
                + "services:[{_id:'p1',name:'Wash',amount:199}]}}")).getAsJsonObject());
        // The estimate starts with no vehicles and embeds the client in its short form, without
        // the package.
        JsonObject estimate = s.v.app.backend.store.insert("estimates", JsonParser.parseString("{number:6,status:true,currency:'usd',"
                + "dateCreated:'2026-12-01T10:00:00.000Z',vehicles:[],company:'" + company.get("_id").getAsString() + "',client:" + ann + "}").getAsJsonObject());
        MainActivity main = (MainActivity) s.v.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.ESTIMATES);
        SalesTestSupport.waitForFragment(main, EstimateListFragment.class).openEstimateDetail(estimate.get("_id").getAsString(), "");
        EstimateDetailFragment detail = SalesTestSupport.waitForFragment(main, EstimateDetailFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann"));
        // llActionThird in the estimate's content opens the vehicle editor, which becomes the next
        // activity.
        SalesTestSupport.tap(main, detail.requireView().findViewById(R.id.cwedf_content).findViewById(R.id.llActionThird), 0.5f);
        // Later taps and lookups go through the harness's editor, so it is pointed at this new
        // activity.
        s.editor = (VehicleActivity) AppTestSupport.next(main);
        ServicesFragment services = SalesTestSupport.waitForFragment(s.editor, ServicesFragment.class);
        RecyclerView list = services.requireView().findViewById(R.id.rcv_services);
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        // The package row is last in the list and is scrolled into view, so a holder exists to
        // tap.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(last) != null);
        SalesTestSupport.tap(s.editor, list.findViewHolderForAdapterPosition(last).itemView, 0.5f);
        PackageServiceFragment screen = SalesTestSupport.waitForFragment(s.editor, PackageServiceFragment.class);
        RecyclerView rows = screen.requireView().findViewById(R.id.rv_package_services);
        AppTestSupport.waitFor(() -> rows.getChildCount() == 1);
        // The screen is expected to have no on/off control outside the service rows, since the
        // package cannot be turned off.
        assertEquals(0, switches(screen.requireView()));
        View[] words = {screen.requireView().findViewById(R.id.tv_package_amount),
                screen.requireView().findViewById(R.id.tv_package_completed),
                rows.getChildAt(0).findViewById(R.id.tv_package_service_amount)};
        for (View word : words) assertStandsIn(screen.requireView(), (TextView) word);
        SalesTestSupport.tap(s.editor, rows.getChildAt(0).findViewById(R.id.cb_package_service_complete), 0.5f);

        // With one service of one marked complete, the line reads with count 1 of total 1.
        assertEquals(screen.getString(R.string.package_completed_format, 1L, 1),
                ((TextView) screen.requireView().findViewById(R.id.tv_package_completed)).getText().toString());
        PackageClient stored = AppTestSupport.prefs().getPackageService();
        // Completing the only service marks the package completed and keeps it active, at its
        // amount of 199.
        assertTrue(stored.isActivePackageVehicle() && stored.isCompleted());
        assertEquals(199, stored.getAmount(), 0.001);
    }


    /**
     * The text's box (the view less its padding) keeps the 8dp from the screen's left and right
     * edges that the other service screens' rows keep (item_list_pdr, layout_tint_item, ...).
     */
    private static void assertStandsIn(View screen, TextView word) {
        // 8dp in pixels at the test's density: 8 at density 1.0, 16 at 2.0.
        int margin = Math.round(8 * screen.getResources().getDisplayMetrics().density);
        int[] at = new int[2];
        screen.getLocationOnScreen(at);
        int[] wordAt = new int[2];
        word.getLocationOnScreen(wordAt);
        // Left and right bound the text's content box, which is the view's span less its total
        // padding on each side.
        int left = wordAt[0] + word.getTotalPaddingLeft();
        int right = wordAt[0] + word.getWidth() - word.getTotalPaddingRight();
        // The failure message names the text and both spans, so a failing assertion shows how far
        // out the box lies.
        String what = word.getText() + " from " + left + " to " + right + " on a screen from " + at[0]
                + " to " + (at[0] + screen.getWidth());
        assertTrue(what, left >= at[0] + margin);
        assertTrue(what, right <= at[0] + screen.getWidth() - margin);
    }

    /** On/off buttons outside the screen's service rows. */
    private static int switches(View view) {
        // Switches and check boxes are CompoundButtons, so each one counts as one.
        if (view instanceof CompoundButton) return 1;
        // The service rows' list is skipped, so their completion check boxes are not counted;
        // non-group views add nothing.
        if (!(view instanceof ViewGroup) || view.getId() == R.id.rv_package_services) return 0;
        int n = 0;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += switches(((ViewGroup) view).getChildAt(i));
        return n;
    }
}
