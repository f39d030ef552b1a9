package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.api.network.deserialize.DateSerializeAndDeserialize;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.DateTimeDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.SendEmailDialog;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.utils.DateUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;

/** Jobs 12-13: an estimate opened from the list shows its client; its date, discount, tax, approval and e-mail from it. */
@RunWith(RobolectricTestRunner.class)
public class EstimateDetailTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void listOpensTheEstimateDetail() {
        JsonObject estimate = s.seed("estimates", "{\"number\":3,\"total\":120,\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee")
                + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 120) + "]}");
        EstimateDetailFragment detail = open(estimate, SalesTestSupport.client("c1", "Ann Lee"));
        assertTrue(SalesTestSupport.shows(detail.getView(), "Ann Lee"));
    }

    private static MenuItem item(MenuItem.MenuItemType type) {
        return new MenuItem(R.string.app_name, 0, MenuItem.MenuType.ESTIMATE_DETAIL_OPEN, type);
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void discountTaxApproveAndEmail() {
        JsonObject estimate = s.seed("estimates", "{\"number\":5,\"total\":100,\"client\":"
                + SalesTestSupport.client("c1", "Ann") + ",\"vehicles\":[{\"_id\":\"v1\",\"year\":\"2020\",\"make\":\"Honda\","
                + "\"model\":\"Civic\",\"status\":\"Undecided\",\"total\":100,\"assignedTo\":[],"
                + "\"misc\":[{\"_id\":\"m1\",\"name\":\"Towing\",\"amount\":100}]}]}");
        EstimateDetailFragment detail = open(estimate, SalesTestSupport.client("c1", "Ann"));
        MainActivity main = (MainActivity) detail.requireActivity();

        // The right menu's discount (10 %), tax on labor and tax rate (8 %) rows.
        MenuItem discount = item(MenuItem.MenuItemType.DISCOUNT);
        discount.setDiscountRate(0.1);
        detail.onMenuItemSelected(discount);
        MenuItem taxLabor = item(MenuItem.MenuItemType.TAX_LABOR);
        taxLabor.setTaxLabor(true);
        detail.onMenuItemSelected(taxLabor);
        MenuItem tax = item(MenuItem.MenuItemType.TAX_RATE);
        tax.setTaxRate(0.08);
        detail.onMenuItemSelected(tax);

        // The vehicle row's approve button saves the pending changes, then the vehicle.
        RecyclerView rows = ScreensTestSupport.layOut((RecyclerView) detail.requireView().findViewById(R.id.rv_vehicle));
        // The one vehicle's row is open, its Towing service shown as a chip.
        RecyclerView chips = rows.getChildAt(0).findViewById(R.id.rcvServices);
        assertEquals(1, chips.getChildCount());
        assertTrue(SalesTestSupport.shows(chips, "Towing"));
        rows.getChildAt(0).findViewById(R.id.radApprove).performClick();
        AppTestSupport.waitFor(() -> "Approved".equals(estimate.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("status").getAsString()));
        assertEquals(0.08, estimate.get("tax").getAsDouble(), 1e-9);
        assertEquals(true, estimate.get("taxLabor").getAsBoolean());
        assertEquals(0.1, estimate.getAsJsonObject("pricing").get("discountRate").getAsDouble(), 1e-9);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "108.00 Approved"));
        assertEquals(108, estimate.get("total").getAsDouble(), 0.001);

        detail.onMenuItemSelected(item(MenuItem.MenuItemType.EMAIL));
        SendEmailDialog dialog = SalesTestSupport.waitForFragment(main, SendEmailDialog.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && dialog.getView() != null);
        RecyclerView contacts = ScreensTestSupport.layOut((RecyclerView) dialog.requireView().findViewById(R.id.rcv_contact));
        contacts.getChildAt(0).findViewById(R.id.checkBoxEmail).performClick();
        ScreensTestSupport.frame();
        dialog.requireView().findViewById(R.id.btnSendMail).performClick();
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("emails").isEmpty());
        JsonObject sent = s.app.backend.store.all("emails").get(0);
        assertEquals(estimate.get("_id").getAsString(), sent.get("estimatesId").getAsString());
        assertEquals("ann@client.test", sent.get("toEmailAddress").getAsString());
    }

    /** Job 12: the open estimate's right menu, from its option button, offers the discount. */
    @Test
    public void theRightMenuOffersTheDiscount() {
        EstimateDetailFragment detail = open(SalesTestSupport.client("c1", "Ann"));
        MainActivity main = (MainActivity) detail.requireActivity();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.flRightMenu).getParent();
        SalesTestSupport.tap(main, detail.requireView().findViewById(R.id.flOptionMenu), 0.5f);
        ScreensTestSupport.drawnUntil(main, () -> drawer.isDrawerOpen(GravityCompat.END));
        assertTrue(SalesTestSupport.shows(main.findViewById(R.id.flRightMenu), detail.getString(R.string.discount)));
    }

    /** Job 13: a tax rate set in the right menu, not saved yet, is saved before the estimate is e-mailed. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void anUnsavedEditIsSavedBeforeTheEmail() {
        EstimateDetailFragment detail = open(SalesTestSupport.client("c1", "Ann"));
        JsonObject estimate = s.app.backend.store.all("estimates").get(0);
        MenuItem tax = item(MenuItem.MenuItemType.TAX_RATE);
        tax.setTaxRate(0.08);
        detail.onMenuItemSelected(tax);

        detail.onMenuItemSelected(item(MenuItem.MenuItemType.EMAIL));
        SendEmailDialog dialog = SalesTestSupport.waitForFragment(detail.requireActivity(), SendEmailDialog.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && dialog.getView() != null);
        RecyclerView contacts = ScreensTestSupport.layOut((RecyclerView) dialog.requireView().findViewById(R.id.rcv_contact));
        finger(dialog, contacts.getChildAt(0).findViewById(R.id.checkBoxEmail), 0);
        finger(dialog, dialog.requireView().findViewById(R.id.btnSendMail), 0);
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("emails").isEmpty());
        assertEquals(0.08, estimate.get("tax").getAsDouble(), 1e-9);
    }

    /** Ann's estimate of one vehicle (her client record as given), opened from the list. */
    private EstimateDetailFragment open(String client) {
        return open(s.seed("estimates", "{\"number\":6,\"total\":120,\"client\":"
                + SalesTestSupport.client("c1", "Ann") + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 120) + "]}"), client);
    }

    /** The estimate, of Ann (her client record as given), opened from the list. */
    private EstimateDetailFragment open(JsonObject estimate, String client) {
        s.seed("clients", client);
        MainActivity main = s.signIn();
        EstimateDetailFragment detail = SalesTestSupport.openEstimate(main, estimate);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann"));
        return detail;
    }

    /** Job 13: Export is refused while the company has no export credit, and offered once it has some. */
    @Test
    public void exportNeedsAnExportCredit() {
        EstimateDetailFragment detail = open(SalesTestSupport.client("c1", "Ann"));
        detail.onMenuItemSelected(item(MenuItem.MenuItemType.EXPORT_ESTIMATE));
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.requireActivity().getWindow().getDecorView(),
                detail.getString(R.string.msg_no_credit_to_export)));

        s.app.backend.store.find("companies", s.companyId()).addProperty("exportCredits", 2);
        detail.onMenuItemSelected(item(MenuItem.MenuItemType.EXPORT_ESTIMATE));
        AppTestSupport.waitFor(() -> detail.getParentFragmentManager().findFragmentByTag("Export dialog") != null);
    }

    /**
     * Job 23: on a pro plan, the package of the estimate's client is what its vehicles' services are
     * priced with; a vehicle added and saved counts it in its total.
     */
    @Test
    public void aClientsActivePackageIsKeptOnAProPlan() {
        s.app.backend.store.find("companies", s.companyId()).add("stripe", JsonParser.parseString("{planID:'pro_monthly',feeCredit:0}"));
        String ann = SalesTestSupport.client("c1", "Ann");
        JsonObject estimate = s.seed("estimates", "{\"number\":6,\"client\":" + ann + ",\"vehicles\":[]}");
        EstimateDetailFragment detail = open(estimate, ann.replace("}", ",\"pricing\":{},\"package\":{\"active\":true,\"amount\":90}}"));
        AppTestSupport.waitFor(() -> AppTestSupport.prefs().getDefaultPricing().getPackageClient() != null);
        assertTrue(AppTestSupport.prefs().getDefaultPricing().getPackageClient().isActivePackageClient());

        MainActivity main = (MainActivity) detail.requireActivity();
        detail.requireView().findViewById(R.id.cwedf_content).findViewById(R.id.llActionSecond).performClick();
        Activity editor = AppTestSupport.next(main);
        editor.onBackPressed();
        AppTestSupport.waitFor(editor::isFinishing);
        shadowOf(main).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppTestSupport.waitFor(() -> estimate.getAsJsonArray("vehicles").size() == 1);
        assertEquals(90, estimate.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("total").getAsDouble(), 0.001);
        assertEquals(90, estimate.get("total").getAsDouble(), 0.001);
    }

    /**
     * Job 12: a tap on the date in the estimate's top bar opens the date wheels; the next day,
     * turned to with a finger, is left as it was on Close, and on Save is the estimate's stored
     * date once the user goes back.
     */
    @Test
    public void theTopBarDateIsPickedAndStored() {
        EstimateDetailFragment detail = open(SalesTestSupport.client("c1", "Ann"));
        MainActivity main = (MainActivity) detail.requireActivity();
        JsonObject estimate = s.app.backend.store.all("estimates").get(0);
        TextView date = detail.requireView().findViewById(R.id.tvSubTitle);
        DateTimeDialogFragment dialog = turnToTheNextDay(main, date);
        finger(dialog, dialog.requireView().findViewById(R.id.ib_close), 0);
        AppTestSupport.waitFor(() -> !dialog.isAdded());
        assertEquals("12/01/2026", date.getText().toString());

        DateTimeDialogFragment again = turnToTheNextDay(main, date);
        finger(again, again.requireView().findViewById(R.id.btnSave), 0);
        AppTestSupport.waitFor(() -> !again.isAdded());
        SalesTestSupport.tap(main, detail.requireView().findViewById(R.id.flMenu), 0.5f);
        AppTestSupport.waitFor(() -> !estimate.get("dateCreated").getAsString().startsWith("2026-12-01T10"));
        assertEquals("12/02/2026", DateUtils.formatDate(new DateSerializeAndDeserialize().deserialize(estimate.get("dateCreated"), Date.class, null)));
    }

    /**
     * Job 12: the date wheels open on the estimate's own day even when the month they start on
     * (this one) or this year lacks it: Save, with no wheel turned, leaves the date as it was.
     */
    @Test
    public void savingTheDateUnturnedKeepsADayThisMonthLacks() {
        Calendar now = Calendar.getInstance();
        boolean shortMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH) < 31;
        // A day this month lacks, or else one February lacks in this year when it is not a leap year.
        String stored = shortMonth ? "2026-01-31T12:00:00.000Z" : "2024-02-29T12:00:00.000Z";
        EstimateDetailFragment detail = open(s.seed("estimates", "{\"number\":6,\"total\":120,\"dateCreated\":\"" + stored
                + "\",\"client\":" + SalesTestSupport.client("c1", "Ann") + ",\"vehicles\":[" + SalesTestSupport.vehicle("v1", "Honda", 120) + "]}"),
                SalesTestSupport.client("c1", "Ann"));
        MainActivity main = (MainActivity) detail.requireActivity();
        TextView date = detail.requireView().findViewById(R.id.tvSubTitle);
        assertEquals(shortMonth ? "01/31/2026" : "02/29/2024", date.getText().toString());

        SalesTestSupport.tap(main, date, 0.5f);
        DateTimeDialogFragment dialog = SalesTestSupport.waitForFragment(main, DateTimeDialogFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && dialog.getView() != null
                && dialog.getView().findViewById(R.id.wheel_date_picker_day) != null);
        finger(dialog, dialog.requireView().findViewById(R.id.btnSave), 0);
        AppTestSupport.waitFor(() -> !dialog.isAdded());
        assertEquals(shortMonth ? "01/31/2026" : "02/29/2024", date.getText().toString());
    }

    /** Taps the top bar's date, and in the dialog it opens turns the day wheel on by one row. */
    private static DateTimeDialogFragment turnToTheNextDay(MainActivity main, View date) {
        SalesTestSupport.tap(main, date, 0.5f);
        DateTimeDialogFragment dialog = SalesTestSupport.waitForFragment(main, DateTimeDialogFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && dialog.getView() != null
                && dialog.getView().findViewById(R.id.wheel_date_picker_day) != null);
        View day = dialog.requireView().findViewById(R.id.wheel_date_picker_day);
        finger(dialog, day, -day.getHeight() / 5f); // the wheel shows five rows
        return dialog;
    }

    /** A finger on the dialog's own window at the view's middle, moved dy pixels, lifted. */
    private static void finger(DialogFragment dialog, View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        dialog.requireDialog().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; dy != 0 && i <= 5; i++) {
            ScreensTestSupport.frame();
            dialog.requireDialog().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        dialog.requireDialog().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        ScreensTestSupport.frame();
    }
}
