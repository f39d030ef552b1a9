/*
 * Drives the statements screens of the running app under Robolectric. Each test seeds invoices,
 * and sometimes a client, into the backend store through one SalesTestSupport, signs in and opens
 * the Statements menu entry. It then works the list and detail fragments by clicking their real
 * views. Steps that depend on loading poll a condition through AppTestSupport.waitFor rather than
 * assume it is ready. Later steps read back what the app wrote, such as statement and email
 * records and a printed PDF. The @After hook stops the support after every test.
 */
package com.garvetor.mobiletechbooks.mvp.statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.SendEmailDialog;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.ResourcePrintActivity;
import com.garvetor.mobiletechbooks.mvp.statement.detail.popup.PickerDateRangeDialogFragment;
import com.garvetor.mobiletechbooks.mvp.statement.detail.view.content.StatementsDetailContentFragment;
import com.garvetor.mobiletechbooks.mvp.statement.list.view.content.StatementsContentFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** Job 40: statements list the clients with what they owe; a client's statement is made, e-mailed, printed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class StatementsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own support object,
     * app and store, and tearDown stops it.
     */
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void clientsWithInvoicesAreListedWithTheirBalance() {
        // The client sits inline in the invoice, and this test seeds no clients record, so the
        // list can only take the name from the invoice itself.
        s.seed("invoices", "{\"number\":1,\"total\":200,\"status\":false,\"client\":" + SalesTestSupport.client("c1", "Ann Lee")
                + ",\"payment\":{\"paid\":\"partial\",\"method\":[\"cash\"],\"amount\":50}}");
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.STATEMENTS);
        // The list fragment is fetched through a wait rather than looked up once, so the test does
        // not depend on when opening the menu entry attaches it.
        StatementsContentFragment list = SalesTestSupport.waitForFragment(main, StatementsContentFragment.class);
        // Waiting for the name before the balance means that, if this fails, it points at the step
        // that did not load.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(list.getView(), "Ann Lee"));
        // 200 invoiced, 50 paid.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(list.getView(), "150.00"));
    }

    /** On a tablet a client's statements open beside the list (there was no pane for them, so the tap failed). */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void tabletOpensAClientsStatementsBesideTheList() {
        s.seed("invoices", "{\"number\":1,\"total\":200,\"status\":false,\"client\":" + SalesTestSupport.client("c1", "Ann Lee")
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}}");
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.STATEMENTS);
        StatementsContentFragment list = SalesTestSupport.waitForFragment(main, StatementsContentFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(list.getView(), "Ann Lee"));
        // Only one client is seeded, so child 0 is that client's row, and the click goes to the
        // flParent view inside it.
        RecyclerView clients = list.requireView().findViewById(R.id.phone_sticky_list_client);
        clients.getChildAt(0).findViewById(R.id.flParent).performClick();

        StatementsDetailContentFragment detail = SalesTestSupport.waitForFragment(main, StatementsDetailContentFragment.class);
        // The detail pane is filled after the click, so its check waits, while the list was
        // already showing and is checked once.
        AppTestSupport.waitFor(() -> detail.getView() != null && detail.getView().isShown());
        assertTrue(list.getView().isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void aStatementIsCreatedEmailedPrintedAndDeleted() throws Exception {
        // The invoice has a creation date, so whether it falls in the chosen range decides what
        // the statement covers; the All time range picked below includes it.
        s.seed("invoices", "{\"number\":1,\"total\":200,\"status\":false,\"dateCreated\":\"2020-03-10T12:00:00.000Z\",\"client\":"
                + SalesTestSupport.client("c1", "Ann") + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}}");
        s.seed("clients", SalesTestSupport.client("c1", "Ann"));
        MainActivity main = s.signIn();
        // The helper leaves the detail fragment with its date range picker requested, and the
        // picker itself is awaited on the next lines.
        StatementsDetailContentFragment detail = openAnnsStatementsRangePicker(main);
        PickerDateRangeDialogFragment picker = SalesTestSupport.waitForFragment(main, PickerDateRangeDialogFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && picker.getView() != null);
        // All time (from 2015 to now), the ninth row of the picker.
        RecyclerView ranges = ScreensTestSupport.layOut((RecyclerView) picker.requireView().findViewById(R.id.rcv_popup_currency));
        // layOut on the line before gives the list its child views; without them getChildAt(8)
        // would have no row to click.
        ranges.getChildAt(8).findViewById(R.id.container_item_date_range).performClick();
        // The detail shows the range's label only once the picker has handed the range back, so
        // the new range is in effect before the statement is made.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "All time"));
        main.findViewById(R.id.statement_detail_create_statement).performClick();
        // The wait ends when the store holds exactly one statement, the one the create button just
        // made.
        AppTestSupport.waitFor(() -> s.app.backend.store.all("statements").size() == 1);
        JsonObject statement = s.app.backend.store.all("statements").get(0);
        // The invoice is unpaid with a payment amount of 0, so the statement amount is 200 minus
        // 0, or 200. It is read as a double and compared within 1e-9.
        assertEquals(200, statement.get("amount").getAsDouble(), 1e-9);

        RecyclerView rows = ScreensTestSupport.layOut((RecyclerView) detail.requireView().findViewById(R.id.rcv_statements));
        // The child count is checked in the same poll as frame(), so every retry runs frame()
        // before it reads the count.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && rows.getChildCount() == 1);
        View row = ScreensTestSupport.layOut(rows).getChildAt(0);
        assertTrue(SalesTestSupport.shows(row, "200.00"));
        // Email, print and delete are all reached from icons on this one statement row.
        row.findViewById(R.id.statement_detail_img_email).performClick();
        SendEmailDialog dialog = SalesTestSupport.waitForFragment(main, SendEmailDialog.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && dialog.getView() != null);
        RecyclerView contacts = ScreensTestSupport.layOut((RecyclerView) dialog.requireView().findViewById(R.id.rcv_contact));
        // Ticking the first contact's checkbox picks the recipient, and the send button is pressed
        // only after that.
        contacts.getChildAt(0).findViewById(R.id.checkBoxEmail).performClick();
        ScreensTestSupport.frame();
        dialog.requireView().findViewById(R.id.btnSendMail).performClick();
        // The wait polls the statement object taken from the store earlier, so it relies on the
        // app's write landing in that same JsonObject.
        AppTestSupport.waitFor(() -> statement.has("lastEmailed"));
        JsonObject sent = s.app.backend.store.all("emails").get(0);
        assertEquals("ann@client.test", sent.get("toEmailAddress").getAsString());
        assertEquals("Statement from Test Shop", sent.get("subject").getAsString());

        // enableClicks and a fresh layOut come before each later row icon, and the row is fetched
        // from the list again instead of reusing the earlier row view.
        ScreensTestSupport.enableClicks();
        ScreensTestSupport.layOut(rows).getChildAt(0).findViewById(R.id.statement_detail_img_print).performClick();
        // The print icon starts another activity; next returns the activity main started, which
        // must be the print screen.
        Activity print = AppTestSupport.next(main);
        assertTrue(print instanceof ResourcePrintActivity);
        File pdf = new File(print.getCacheDir(), "pdf/local_file.pdf");
        AppTestSupport.waitFor(pdf::exists);
        // The bytes are read as ISO-8859-1 so that every byte maps to one char and the literal
        // amount text can be searched for in the PDF.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("200.00"));

        ScreensTestSupport.enableClicks();
        ScreensTestSupport.layOut(rows).getChildAt(0).findViewById(R.id.statement_detail_img_trashcan).performClick();
        EstimateDialog confirm = SalesTestSupport.waitForFragment(main, EstimateDialog.class);
        AppTestSupport.waitFor(() -> confirm.getView() != null);
        // Deleting asks for confirmation in an EstimateDialog, whose OK button is found by its
        // TypeButtonDialog.OK tag.
        confirm.requireView().findViewWithTag(EstimateDialog.TypeButtonDialog.OK).performClick();
        // Deletion is checked in two places: the store loses the statement, and then the list
        // drops its row.
        AppTestSupport.waitFor(() -> s.app.backend.store.all("statements").isEmpty());
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && ScreensTestSupport.layOut(rows).getChildCount() == 0);
    }

    /**
     * On a tablet the device turns while the date range picker is open: the picker the system
     * makes anew has no screen to hand a range to, so it closes (it stayed over the home screen,
     * and a tap on its rows stopped the app).
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void aDateRangePickerOpenWhenTheDeviceTurnsCloses() {
        s.seed("invoices", "{\"number\":1,\"total\":200,\"status\":false,\"client\":" + SalesTestSupport.client("c1", "Ann")
                + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}}");
        s.seed("clients", SalesTestSupport.client("c1", "Ann"));
        MainActivity main = s.signIn();
        openAnnsStatementsRangePicker(main);
        SalesTestSupport.waitForFragment(main, PickerDateRangeDialogFragment.class);

        // Robolectric keeps the controller that built the activity in a field of its shadow, read
        // here by reflection. recreate() rebuilds the activity the way a configuration change
        // does.
        ActivityController<?> controller = ReflectionHelpers.getField(Shadow.extract(main), "controller");
        controller.recreate();
        // get() returns the rebuilt activity; main still refers to the old one.
        MainActivity turned = (MainActivity) controller.get();
        AppTestSupport.waitFor(ScreensTestSupport::frame);
        // The picker must be absent from the recreated activity altogether, not just hidden.
        assertNull(SalesTestSupport.find(turned, PickerDateRangeDialogFragment.class));
    }

    /** Opens Ann's statements from the Statements list and taps the date range, which opens its picker. */
    private static StatementsDetailContentFragment openAnnsStatementsRangePicker(MainActivity main) {
        SalesTestSupport.open(main, MenuItem.MenuItemType.STATEMENTS);
        StatementsContentFragment list = SalesTestSupport.waitForFragment(main, StatementsContentFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(list.getView(), "Ann"));
        // The list is laid out before child 0 is taken, so the row exists to be clicked.
        RecyclerView clients = ScreensTestSupport.layOut((RecyclerView) list.requireView().findViewById(R.id.phone_sticky_list_client));
        clients.getChildAt(0).findViewById(R.id.flParent).performClick();
        StatementsDetailContentFragment detail = SalesTestSupport.waitForFragment(main, StatementsDetailContentFragment.class);
        AppTestSupport.waitFor(() -> detail.getView() != null);
        // Clicking ll_last_month opens the range picker, and the fragment is returned so that
        // callers can read the range it shows afterwards.
        detail.requireView().findViewById(R.id.ll_last_month).performClick();
        return detail;
    }
}
