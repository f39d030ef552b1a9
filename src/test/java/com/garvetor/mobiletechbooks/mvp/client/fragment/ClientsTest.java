/*
 * Runs the client screens through ClientsApp. Each test signs in, seeds clients for the user's
 * company, opens the client list from the drawer and drives it as a user would. It checks both
 * what the screens show and what the store holds. Lists and tabs lay out only as the main looper's
 * clock moves, so waits poll frames through AppTestSupport.waitFor and the local shown helper. The
 * records add returns are the stored objects, so a saved edit is read straight from them.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.client.ClientsApp;
import com.garvetor.mobiletechbooks.mvp.client.RatesDialogFragment;
import com.garvetor.mobiletechbooks.mvp.client.adapter.ClientContactAdapter;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs 8 (client list: tabs, paging) and 9 (client record: create with its name check, edit, rates, delete). */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {
    /**
     * A new fixture per test; tearDown stops it after each one.
     */
    private final ClientsApp app = new ClientsApp();

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * A list not loaded yet (null data) counts as zero rows, so the waits can poll before the
     * first page arrives.
     */
    private int shown(ClientListFragment list) {
        return list.clientAdapter.getDataList() == null ? 0 : list.clientAdapter.getDataList().size();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: each tab's word reads in full
    public void clientListPagesByTwentyAndFiltersByTab() {
        app.signIn();
        // Even i gives 11 retail clients and odd i gives 11 wholesale ones, 22 in all: more than
        // one page of 20.
        for (int i = 0; i < 22; i++) {
            app.add("clients", String.format("{name:'Client %02d',category:'%s'}", i, i % 2 == 0 ? "retail" : "wholesale"));
        }
        // Filed under another company, so it must never show; the expected counts 20, 22 and 11
        // leave it out.
        app.add("clients", "{name:'Someone else',category:'retail',company:'another'}");
        ClientListFragment list = app.open(MenuItem.MenuItemType.CLIENTS, ClientListFragment.class);
        AppTestSupport.waitFor(() -> shown(list) == 20);
        // The %02d padding keeps names in order, so Client 00 heads the first page.
        assertEquals("Client 00", list.clientAdapter.getDataList().get(0).getName());

        // Asking for more at position 19, the last row of the first page, loads the remaining 2.
        list.onLoadMore(19);
        AppTestSupport.waitFor(() -> shown(list) == 22);

        // All is shown selected as the list opens, each word on one line, and the selection
        // follows a finger's tap on Wholesale.
        TabLayout tabs = shown(() -> (TabLayout) app.main.findViewById(R.id.tab_client));
        ScreensTestSupport.assertShowsSelected(tabs, 0);
        ScreensTestSupport.assertTabsReadWhole(tabs);
        // Tab 2 is Wholesale; the tap is a real touch at the centre of the tab's own view, not a
        // call to select().
        SalesTestSupport.tap(app.main, tabs.getTabAt(2).view, 0.5f);
        ScreensTestSupport.assertShowsSelected(tabs, 2);
        // 11 wholesale clients fit on one page, and every row shown must be wholesale.
        AppTestSupport.waitFor(() -> shown(list) == 11);
        for (Client c : list.clientAdapter.getDataList()) assertEquals("wholesale", c.getCategory());
    }

    @Test
    public void aNewClientNeedsANameAndIsSavedWithIt() {
        // A new client starts from the company's pricing.
        app.company().add("pricing", new JsonObject());
        // Sign-in comes after the pricing is added, so the company record the app loads already
        // carries it.
        app.signIn();
        ClientListFragment list = app.open(MenuItem.MenuItemType.CLIENTS, ClientListFragment.class);
        app.main.findViewById(R.id.fl_create_client).performClick();
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            return app.main.findViewById(R.id.edtInputName) != null;
        });

        // Saving with the name empty must store nothing; waitFor(() -> true) only lets queued work
        // run once before the count is read.
        app.main.findViewById(R.id.btnSave).performClick();
        AppTestSupport.waitFor(() -> true);
        assertEquals(0, app.app.backend.store.all("clients").size());

        ((EditText) app.main.findViewById(R.id.edtInputName)).setText("Ann Lee");
        app.main.findViewById(R.id.btnSave).performClick();
        // With a name set the save goes through, and the record is filed under the user's company.
        AppTestSupport.waitFor(() -> app.app.backend.store.all("clients").size() == 1);
        JsonObject saved = app.app.backend.store.all("clients").get(0);
        assertEquals("Ann Lee", saved.get("name").getAsString());
        assertEquals(app.companyId(), saved.get("company").getAsString());
        // After the save the detail screen closes and the list reloads with the one new client.
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, ClientDetailFragment.class) == null);
        assertNull(ClientsApp.find(app.main, ClientDetailFragment.class));
        AppTestSupport.waitFor(() -> shown(list) == 1);
    }

    /**
     * With the sw600dp-land qualifier the clients screen opens as ClientFragment and creation
     * starts from btnTabletAction; the editor then appears in the same activity.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    public void onATabletANewClientOpensBesideTheList() {
        app.company().add("pricing", new JsonObject());
        app.signIn();
        app.open(MenuItem.MenuItemType.CLIENTS, ClientFragment.class);
        // The button is clicked only once it is laid out with a height.
        shown(() -> (View) app.main.findViewById(R.id.btnTabletAction)).performClick();
        EditText name = shown(() -> (EditText) app.main.findViewById(R.id.edtInputName));
        name.setText("Ann Lee");
        app.main.findViewById(R.id.btnSave).performClick();
        AppTestSupport.waitFor(() -> app.app.backend.store.all("clients").size() == 1);
        assertEquals("Ann Lee", app.app.backend.store.all("clients").get(0).get("name").getAsString());
    }

    /** Lets frames pass until the view is on screen (laid out with a height). */
    private static <T> T shown(java.util.function.Supplier<T> view) {
        // Each poll first lets a frame pass and then checks the height; a ViewHolder is measured
        // by its itemView, so the helper takes views and holders alike.
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            T v = view.get();
            return v != null && ((View) (v instanceof RecyclerView.ViewHolder ? ((RecyclerView.ViewHolder) v).itemView : v)).getHeight() > 0;
        });
        // Looked up again after the wait, so the caller gets what the supplier yields now.
        return view.get();
    }

    @Test
    public void aStoredClientIsEditedFromItsRecordThenDeleted() {
        app.signIn();
        // The notes must come through the save untouched, while phone, contacts and pricing are
        // edited below.
        JsonObject ann = app.add("clients", "{name:'Ann Lee',phone:'5551234567',notes:'Gate code 12',pricing:{},"
                + "contacts:[{name:'Bob Lee',phone:'5550001111'}]}");
        ClientListFragment list = app.open(MenuItem.MenuItemType.CLIENTS, ClientListFragment.class);
        AppTestSupport.waitFor(() -> shown(list) == 1);
        // The record is now open in edit mode, with its tabs reachable through mSwipeTabLayout.
        ClientDetailFragment detail = openToEdit(list);

        ((EditText) app.main.findViewById(R.id.edtInputPhone)).setText("5559876543");
        // Contacts tab: a new contact after Bob's.
        detail.mSwipeTabLayout.getMainTabLayout().getTabAt(2).select();
        RecyclerView contacts = shown(() -> ClientsApp.find(app.main, ClientContactsFragment.class).mRcvContact);
        // Position 1 is the row after the one existing contact; scrolling there makes its holder
        // exist.
        contacts.scrollToPosition(1);
        shown(() -> contacts.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.btnAddContact).performClick();
        // Scrolled again before the row is looked up, since the add may have rebuilt the rows.
        contacts.scrollToPosition(1);
        ((EditText) shown(() -> contacts.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.edtInputName)).setText("Cy Lee");
        // The typed name must reach the adapter's data before the record is saved, or the save
        // would not carry it.
        AppTestSupport.waitFor(() -> "Cy Lee".equals(((ClientContactAdapter) contacts.getAdapter()).getDataList().get(1).getName()));
        // Rates tab: the paint/body flat fee.
        detail.mSwipeTabLayout.getMainTabLayout().getTabAt(1).select();
        shown(() -> (View) app.main.findViewById(R.id.btnViewPaintBody)).performClick();
        RecyclerView rates = shown(() -> ClientsApp.find(app.main, RatesDialogFragment.class).requireView().findViewById(R.id.rv_content));
        // Row 1 of the rates dialog holds the flat fee field.
        EditText flatFee = shown(() -> rates.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.edt_rate_value);
        flatFee.requestFocus();
        flatFee.setText("77");
        ClientsApp.find(app.main, RatesDialogFragment.class).requireView().findViewById(R.id.btn_Save).performClick();
        // Save in the dialog closes it; the record's own Save below then writes the rates.
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, RatesDialogFragment.class) == null);

        app.main.findViewById(R.id.btnSave).performClick();
        // The stored object is updated in place, so the wait reads the new phone from ann itself.
        AppTestSupport.waitFor(() -> "5559876543".equals(ann.get("phone").getAsString()));
        assertEquals("Gate code 12", ann.get("notes").getAsString());
        assertEquals("Cy Lee", ann.getAsJsonArray("contacts").get(1).getAsJsonObject().get("name").getAsString());
        // The fee typed as 77 is stored under pricing.paintAndBody.flatRate.
        assertEquals(77, ann.getAsJsonObject("pricing").getAsJsonObject("paintAndBody").get("flatRate").getAsInt());
        AppTestSupport.waitFor(() -> "5559876543".equals(list.clientAdapter.getDataList().get(0).getPhone()));

        // Delete is picked as the client detail menu's item; it asks for confirmation in a dialog
        // tagged EstimateDialog.
        app.main.onMenuItemSelected(new MenuItem(R.string.app_name, 0, MenuItem.MenuType.CLIENT_DETAIL, MenuItem.MenuItemType.DELETE_CLIENT));
        AppTestSupport.waitFor(() -> app.main.getSupportFragmentManager().findFragmentByTag("EstimateDialog") != null);
        app.main.getSupportFragmentManager().findFragmentByTag("EstimateDialog").requireView()
                .findViewWithTag(EstimateDialog.TypeButtonDialog.OK).performClick();
        // Both the stored record and the list row must be gone before the detail screen is
        // checked.
        AppTestSupport.waitFor(() -> app.app.backend.store.all("clients").isEmpty() && shown(list) == 0);
        assertNull(ClientsApp.find(app.main, ClientDetailFragment.class));
    }

    /**
     * The device turns while a client's rates are edited: back from the home screen the turn
     * shows, the record is shown again without the editor, which made anew had no rates and no
     * one to hand them to (it showed an empty list whose Save did nothing).
     */
    @Test
    public void theRatesEditorOpenWhenTheDeviceTurnsCloses() throws ReflectiveOperationException {
        app.signIn();
        app.add("clients", "{name:'Ann Lee',pricing:{}}");
        ClientListFragment list = app.open(MenuItem.MenuItemType.CLIENTS, ClientListFragment.class);
        AppTestSupport.waitFor(() -> shown(list) == 1);
        ClientDetailFragment detail = openToEdit(list);
        detail.mSwipeTabLayout.getMainTabLayout().getTabAt(1).select();
        shown(() -> (View) app.main.findViewById(R.id.btnViewPaintBody)).performClick();
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, RatesDialogFragment.class) != null);

        // After the turn and the way back to the detail screen, the rates dialog must not be
        // restored.
        FragmentActivity turned = ScreensTestSupport.turnAndGoBackTo(app.main, ClientDetailFragment.class);
        assertNull(ClientsApp.find(turned, RatesDialogFragment.class));
    }

    /** Job 9: the client's only contact deleted in edit mode is gone from the record saved. */
    @Test
    public void deletingEveryContactClearsThemFromTheStoredClient() {
        app.signIn();
        // A single contact, so deleting it must leave an empty array in the stored record.
        JsonObject ann = app.add("clients", "{name:'Ann Lee',pricing:{},contacts:[{name:'Bob Lee',phone:'5550001111'}]}");
        ClientListFragment list = app.open(MenuItem.MenuItemType.CLIENTS, ClientListFragment.class);
        AppTestSupport.waitFor(() -> shown(list) == 1);
        ClientDetailFragment detail = openToEdit(list);

        // Tab 2 holds the contacts.
        ScreensTestSupport.openTab(app.main, detail.mSwipeTabLayout, 2);
        RecyclerView contacts = shown(() -> ClientsApp.find(app.main, ClientContactsFragment.class).mRcvContact);
        // Bob's row, in edit mode: its delete button shows
        View delete = shown(() -> contacts.findViewHolderForAdapterPosition(0) == null ? null
                : contacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete));
        // A real touch on the row's delete button, so it takes the path a finger would.
        SalesTestSupport.tap(app.main, delete, 0.5f);
        AppTestSupport.waitFor(() -> contacts.getAdapter().getItemCount() == 1);
        SalesTestSupport.tap(app.main, app.main.findViewById(R.id.btnSave), 0.5f);
        // saved: the record is back in view mode
        AppTestSupport.waitFor(() -> detail.mFooter.getVisibility() == View.GONE);
        assertEquals(0, ann.getAsJsonArray("contacts").size());
    }

    /** Job 8: closing the search with its close button shows the whole list again. */
    @Test
    public void closingTheSearchShowsEveryClientAgain() {
        app.signIn();
        app.add("clients", "{name:'Ann Lee',pricing:{}}");
        app.add("clients", "{name:'Bob Ray',pricing:{}}");
        ClientListFragment list = app.open(MenuItem.MenuItemType.CLIENTS, ClientListFragment.class);
        AppTestSupport.waitFor(() -> shown(list) == 2);
        TabLayout tabs = shown(() -> (TabLayout) app.main.findViewById(R.id.tab_client));
        // Tab 3 opens the search field.
        SalesTestSupport.tap(app.main, tabs.getTabAt(3).view, 0.5f);
        EditText search = shown(() -> (EditText) app.main.findViewById(R.id.edt_search_client));
        search.setText("Ann");
        // Submitting through the keyboard's search action runs the search; only the one matching
        // client is expected.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitFor(() -> shown(list) == 1);

        // The action button closes the search; the list must refill with both clients and the tabs
        // must show again.
        SalesTestSupport.tap(app.main, list.getActionButton(), 0.5f);
        AppTestSupport.waitFor(() -> shown(list) == 2);
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    @Test
    public void thePhoneButtonOffersToCallTheClientsNumber() {
        app.signIn();
        app.add("clients", "{name:'Ann Lee',phone:'5551234567',pricing:{}}");
        ClientListFragment list = app.open(MenuItem.MenuItemType.CLIENTS, ClientListFragment.class);
        // Tapping the row's name opens the client's record, where the phone button appears.
        View ann = shown(() -> list.mClientList.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.tv_name_client);
        SalesTestSupport.tap(app.main, ann, 0.5f);
        View phone = shown(() -> (View) app.main.findViewById(R.id.btnPhone));

        // Call dials the number and leaves the dialog, which closes itself 2 s after it shows.
        SalesTestSupport.tap(app.main, phone, 0.5f);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The stored digits 5551234567 are shown grouped as (555) 123-4567.
        assertEquals("(555) 123-4567", ((TextView) dialog.findViewById(R.id.tvPhoneNum)).getText().toString());
        ScreensTestSupport.tapOnTop(dialog.findViewById(R.id.btnCall));
        Intent dial = shadowOf(app.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the digits of the dial URI are compared, so any formatting in it is ignored.
        assertEquals("5551234567", dial.getData().getSchemeSpecificPart().replaceAll("\\D", ""));
        assertTrue(dialog.isShowing());
        // Moving the clock by 2 s is enough for the dialog to close on its own.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());

        // Cancel closes it at once.
        SalesTestSupport.tap(app.main, phone, 0.5f);
        Dialog again = ShadowDialog.getLatestDialog();
        ScreensTestSupport.tapOnTop(again.findViewById(R.id.btnCancel));
        // Cancel needs no wait: the dialog is already closed when the tap returns.
        assertFalse(again.isShowing());
    }

    /** The list's first client opened, and its record put in edit mode from the menu. */
    private ClientDetailFragment openToEdit(ClientListFragment list) {
        // Clicking the first row opens its record; edtNote existing shows the detail is on screen.
        list.onItemClick(list.clientAdapter.getDataList().get(0), 0);
        AppTestSupport.waitFor(() -> app.main.findViewById(R.id.edtNote) != null);
        ClientDetailFragment detail = ClientsApp.find(app.main, ClientDetailFragment.class);
        // Edit mode is entered through the detail menu's item, as the menu would pick it.
        app.main.onMenuItemSelected(new MenuItem(R.string.app_name, 0, MenuItem.MenuType.CLIENT_DETAIL, MenuItem.MenuItemType.EDIT_CLIENT));
        return detail;
    }
}
