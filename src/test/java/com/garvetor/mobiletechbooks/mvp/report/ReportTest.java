/*
 * Drives the sales report screen end to end under Robolectric against invoices seeded through
 * SalesTestSupport. Most tests sign in, open the Reports menu and wait for the content fragment to
 * show the default "This month" range before working its filters, the run button, tabs and menu
 * actions. They then check the screen, the printed PDF or the backend store. The shared field s
 * holds the seeded data and the signed-in app, and tearDown stops it. openReportOnAnInvoiceOfToday
 * and pickRange hold repeated setup; invoices stamped from the current date count as this month,
 * while 2020 ones need the All time range.
 */
package com.garvetor.mobiletechbooks.mvp.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.fragment.CustomDateFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.report.content.ReportContentFragment;
import com.garvetor.mobiletechbooks.mvp.report.dialog.CustomPickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintActivity;
import com.garvetor.mobiletechbooks.mvp.statement.detail.popup.PickerDateRangeDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Job 41: the report screen's range (this month) printed through ReportPrintActivity; filters, chart, service grid and e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own support
     * object and seed data.
     */
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        // JUnit runs this after every test, even a failing one, so s is stopped however the test
        // ends.
        s.stop();
    }

    @Test
    public void thisMonthsSalesArePrinted() throws Exception {
        // The pattern writes today's date followed by a literal noon time and 'Z'. A noon UTC
        // stamp keeps the local date at today in nearly every time zone, so the invoice falls
        // inside "This month".
        String today = new SimpleDateFormat("yyyy-MM-dd'T'12:00:00.000'Z'", Locale.US).format(new Date());
        s.seed("invoices", "{\"number\":1,\"total\":321.5,\"status\":false,\"dateCreated\":\"" + today + "\",\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}}");
        // Invoice 2 of 99 is dated in January 2020, outside this month, so its "99.00" must not
        // reach the PDF.
        s.seed("invoices", "{\"number\":2,\"total\":99,\"status\":false,\"dateCreated\":\"2020-01-05T12:00:00.000Z\",\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}}");
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.REPORTS);
        ReportFragment report = SalesTestSupport.waitForFragment(main, ReportFragment.class);
        // The report is ready to act on once its content shows the default range label.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(report.getView(), "This month"));

        // Calls the menu handler directly with a PRINT item rather than tapping the toolbar; the
        // title and icon of the item are not what the report checks.
        report.onMenuItemSelected(new MenuItem(R.string.app_name, 0, MenuItem.MenuType.REPORTS, MenuItem.MenuItemType.PRINT));
        Activity print = AppTestSupport.next(main);
        assertTrue(print instanceof ReportPrintActivity);
        // The test expects the print activity to write its PDF to this path under its cache
        // directory. It waits for the file before reading it.
        File pdf = new File(print.getCacheDir(), "pdf/local_file.pdf");
        AppTestSupport.waitFor(pdf::exists);
        // ISO-8859-1 maps every byte to one char, so the binary PDF turns into a string without
        // decoding errors and its text runs can be searched.
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        // The total 321.5 is expected with two decimals as "321.50". The "%PDF" prefix confirms a
        // real PDF was written.
        assertTrue(text.startsWith("%PDF") && text.contains("321.50") && !text.contains("99.00"));
    }

    /** Euros picked and the sales run: after a look at another tab, the sales header is still in euros. */
    @Test
    public void aPickedCurrencyStaysInTheHeaderAcrossTabs() {
        // Seeds one invoice of 100 in euros dated today, then opens the report on this month.
        MainActivity main = openReportOnAnInvoiceOfToday("EUR");
        ReportFragment report = SalesTestSupport.waitForFragment(main, ReportFragment.class);
        View content = SalesTestSupport.waitForFragment(main, ReportContentFragment.class).requireView();
        content.findViewById(R.id.btn_currency).performClick();
        // The currency button opens a picker dialog whose rows are taken by list position.
        PickerDialogFragment currencies = SalesTestSupport.waitForFragment(main, PickerDialogFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && currencies.getView() != null);
        ScreensTestSupport.layOut((RecyclerView) currencies.requireView().findViewById(R.id.rv_content)).getChildAt(3) // EUR
                .findViewById(R.id.flRoot).performClick();
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(content, "EUR"));
        // Clicks are enabled again before each tap on the run button, as in the other tests.
        ScreensTestSupport.enableClicks();
        // Running the report with euros picked should format the total 100 as "€100.00" in the
        // header.
        report.requireView().findViewById(R.id.btnAction).performClick();
        View header = report.requireView().findViewById(R.id.flHeader);
        // The header view is fetched once here and reused after the tab switch, so the later check
        // reads the same view.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(header, "\u20ac100.00"));

        TabLayout tabs = report.requireView().findViewById(R.id.tabReportSelector);
        // Moves to the third tab and straight back to the first.
        tabs.getTabAt(2).select();
        tabs.getTabAt(0).select();
        // After a single frame the header is checked without waiting, so euros must already be in
        // place rather than restored later.
        ScreensTestSupport.frame();
        assertTrue(SalesTestSupport.shows(header, "\u20ac100.00"));
    }

    /** The user leaves the report just as its sales chart is being drawn: the app carries on (the late drawing crashed it). */
    @Test
    public void leavingAsTheChartIsDrawnIsSafe() {
        // A null currency leaves the key out of the invoice, so the header shows dollars.
        MainActivity main = openReportOnAnInvoiceOfToday(null);
        ReportFragment report = SalesTestSupport.waitForFragment(main, ReportFragment.class);
        report.requireView().findViewById(R.id.btnAction).performClick();
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(report.requireView().findViewById(R.id.flHeader), "$100.00"));
        // Leaves for the home screen right after the total appears, while the chart may still be
        // drawing.
        SalesTestSupport.open(main, MenuItem.MenuItemType.HOME);
        // Runs 300 ms of main-looper time so posted work can run after the report is gone; an
        // exception there would fail the test.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The content fragment must be gone once the home screen is shown.
        assertTrue(SalesTestSupport.find(main, ReportContentFragment.class) == null);
    }

    /** Ann's unpaid invoice of 100 made today (in that currency, or none given), and the report opened on this month. */
    private MainActivity openReportOnAnInvoiceOfToday(String currency) {
        // Same noon-UTC stamp on today's date as in the print test, so the invoice counts as this
        // month.
        String today = new SimpleDateFormat("yyyy-MM-dd'T'12:00:00.000'Z'", Locale.US).format(new Date());
        // With a currency the fragment "currency":"EUR", is added before "status"; with null no
        // currency key is written at all.
        s.seed("invoices", "{\"number\":1,\"total\":100," + (currency == null ? "" : "\"currency\":\"" + currency + "\",")
                + "\"status\":false,\"dateCreated\":\"" + today + "\",\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}}");
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.REPORTS);
        View content = SalesTestSupport.waitForFragment(main, ReportContentFragment.class).requireView();
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(content, "This month"));
        // Returns with clicks enabled, so the caller can tap filters and the run button right
        // away.
        ScreensTestSupport.enableClicks();
        return main;
    }

    /** Opens the report's range picker and taps its row. */
    private static void pickRange(MainActivity main, View content, int row) {
        // Rows count from 0 in the picker's list: row 8 is All time and row 9 is Custom.
        content.findViewById(R.id.btn_date_range).performClick();
        PickerDateRangeDialogFragment picker = SalesTestSupport.waitForFragment(main, PickerDateRangeDialogFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && picker.getView() != null);
        // The row is chosen by its position in the laid-out list, so these indexes follow the
        // picker's row order.
        ScreensTestSupport.layOut((RecyclerView) picker.requireView().findViewById(R.id.rcv_popup_currency)).getChildAt(row)
                .findViewById(R.id.container_item_date_range).performClick();
    }

    /** The range picker's Custom row: its own opaque screen of date wheels, whose bar's Done sets the report's range. */
    @Test
    public void aCustomRangeIsPickedOnItsOwnScreen() {
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.REPORTS);
        View content = SalesTestSupport.waitForFragment(main, ReportContentFragment.class).requireView();
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(content, "This month"));
        // Row 9, the tenth row, is Custom.
        pickRange(main, content, 9);
        CustomDateFragment custom = SalesTestSupport.waitForFragment(main, CustomDateFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && custom.getView() != null);
        // A background plus a clickable root hides the report beneath and stops taps from reaching
        // it.
        assertTrue(custom.requireView().getBackground() != null && custom.requireView().isClickable());
        View done = custom.requireView().findViewById(R.id.flOptionMenu);
        assertTrue(done.isShown() && SalesTestSupport.shows(done, "Done"));
        // Done is tapped without turning any wheel, so both ends of the range stay at today.
        done.performClick();
        // The range label is expected in MM/dd/yyyy form, with the start and end joined by " - ".
        // Both ends here are today.
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(content, today + " - " + today));
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void allTimeSalesOfOneClientAreChartedTheirServicesGriddedAndEmailed() {
        // Ann's invoice of 100 from March 2020 carries one vehicle with a single misc item,
        // Towing, of 100. Bob's invoice of 50 from April 2020 has none. Both are outside this
        // month, so only All time shows them.
        s.seed("invoices", "{\"number\":1,\"total\":100,\"status\":false,\"dateCreated\":\"2020-03-10T12:00:00.000Z\",\"client\":"
                + SalesTestSupport.client("c1", "Ann") + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0},"
                + "\"vehicles\":[{\"_id\":\"v1\",\"total\":100,\"assignedTo\":[],\"misc\":[{\"name\":\"Towing\",\"amount\":100}]}]}");
        s.seed("invoices", "{\"number\":2,\"total\":50,\"status\":false,\"dateCreated\":\"2020-04-10T12:00:00.000Z\",\"client\":"
                + SalesTestSupport.client("c2", "Bob") + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}}");
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.REPORTS);
        ReportFragment report = SalesTestSupport.waitForFragment(main, ReportFragment.class);
        View content = SalesTestSupport.waitForFragment(main, ReportContentFragment.class).requireView();
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(content, "This month"));

        // All time (the picker's ninth row), then Ann alone of the clients.
        pickRange(main, content, 8);
        ScreensTestSupport.enableClicks();
        content.findViewById(R.id.btn_clients).performClick();
        CustomPickerDialogFragment clients = SalesTestSupport.waitForFragment(main, CustomPickerDialogFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && clients.getView() != null);
        RecyclerView list = clients.requireView().findViewById(R.id.rcv_data);
        // The clients list should hold two rows, Ann and Bob, one per seeded client.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The select-all box is toggled first, then only Ann's row is ticked. Her $100.00 header
        // total below confirms the filter; Bob's 50 would make it $150.00.
        clients.requireView().findViewById(R.id.cb_all).performClick();
        ViewGroup rows = ScreensTestSupport.layOut(list);
        // Rows are matched by their text rather than their position, so the order of clients does
        // not matter.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (SalesTestSupport.shows(rows.getChildAt(i), "Ann")) rows.getChildAt(i).findViewById(R.id.cb_item).performClick();
        }
        ScreensTestSupport.enableClicks();
        clients.requireView().findViewById(R.id.btnDone).performClick();
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(content, "Ann"));

        ScreensTestSupport.enableClicks();
        report.requireView().findViewById(R.id.btnAction).performClick();
        // Only Ann's 100 counts under the client filter.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(report.requireView().findViewById(R.id.flHeader), "$100.00"));
        ViewGroup chart = content.findViewById(R.id.ll_report_chart);
        // The drawn chart is expected as the single child of its container.
        AppTestSupport.waitFor(() -> chart.getChildCount() == 1);

        ((TabLayout) report.requireView().findViewById(R.id.tabReportSelector)).getTabAt(2).select();
        // Still on the same filters, the third tab runs the services view.
        ScreensTestSupport.enableClicks();
        report.requireView().findViewById(R.id.btnAction).performClick();
        // The Towing misc item is expected under a "MISC" row in the service grid.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame()
                && SalesTestSupport.shows(ScreensTestSupport.layOut((RecyclerView) content.findViewById(R.id.rcv_service)), "MISC"));
        View grid = content.findViewById(R.id.rcv_service);
        // The misc total is Ann's 100, formatted as "$100.00".
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(ScreensTestSupport.layOut(grid), "$100.00"));

        // An EMAIL menu item opens the EstimateDialog, which asks how to send.
        report.onMenuItemSelected(new MenuItem(R.string.app_name, 0, MenuItem.MenuType.REPORTS, MenuItem.MenuItemType.EMAIL));
        EstimateDialog ask = SalesTestSupport.waitForFragment(main, EstimateDialog.class);
        AppTestSupport.waitFor(() -> ask.getView() != null);
        // The send-from-server option is found by its tag, not by an id.
        ask.requireView().findViewWithTag(EstimateDialog.TypeButtonDialog.EMAIL_FROM_SERVER).performClick();
        // The email is recorded in the backend store's emails collection; the test waits for the
        // first entry.
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("emails").isEmpty());
        JsonObject sent = s.app.backend.store.all("emails").get(0);
        // The recipient must be the address defined as AppTestSupport.EMAIL.
        assertEquals(AppTestSupport.EMAIL, sent.get("toEmailAddress").getAsString());
    }

    /** The services grid gives parts what they are sold for: a part sold for 100 that cost 60 is $100.00, not list, cost and profit added. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theGridsPartsAreWhatTheyAreSoldFor() {
        // One part of 100 that cost 60. The wrong figure, $200.00, is 100 plus the 60 cost plus
        // the 40 profit added together.
        s.seed("invoices", "{\"number\":1,\"total\":100,\"status\":false,\"dateCreated\":\"2020-03-10T12:00:00.000Z\",\"client\":"
                + SalesTestSupport.client("c1", "Ann") + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0},"
                + "\"vehicles\":[{\"_id\":\"v1\",\"total\":100,\"assignedTo\":[],\"parts\":[{\"name\":\"Mirror\",\"clas\":\"OEM\",\"amount\":100,\"cost\":60}]}]}");
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.REPORTS);
        ReportFragment report = SalesTestSupport.waitForFragment(main, ReportFragment.class);
        View content = SalesTestSupport.waitForFragment(main, ReportContentFragment.class).requireView();
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(content, "This month"));
        // The invoice is from 2020, so All time is needed for it to show.
        pickRange(main, content, 8);
        ((TabLayout) report.requireView().findViewById(R.id.tabReportSelector)).getTabAt(2).select();
        ScreensTestSupport.enableClicks();
        report.requireView().findViewById(R.id.btnAction).performClick();
        RecyclerView grid = content.findViewById(R.id.rcv_service);
        // The wait accepts either $100.00 or $200.00, so the assert below decides the result
        // instead of a timeout.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && SalesTestSupport.shows(ScreensTestSupport.layOut(grid), "PARTS")
                && (SalesTestSupport.shows(grid, "$100.00") || SalesTestSupport.shows(grid, "$200.00")));
        assertTrue(SalesTestSupport.shows(grid, "$100.00") && !SalesTestSupport.shows(grid, "$200.00"));
    }
}
