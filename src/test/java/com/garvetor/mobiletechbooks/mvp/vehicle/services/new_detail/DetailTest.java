/*
 * Drives the detail service screens under Robolectric through a ServicesApp harness. The harness
 * seeds company detail data and factor records into its backend store and opens the detail screen
 * in the vehicle editor. The tests then tap views as a user would. Because fragments, lists and
 * presenter data appear asynchronously, every step waits with AppTestSupport.waitFor, usually
 * after a frame, until the view or state the next step needs is there. The tests cover choosing
 * packages and services and their stored amounts, conditional factors and their item fields, the
 * pricing-method sheet, and detail notes saved through an estimate and reopened.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.model.services.detail.Detail;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog.DetailPricingMethodDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor.DetailFactorItemListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.listall.ListALlFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 20, detail: the company's packages offered, one chosen, stored with the vehicle. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own harness, stopped
     * in tearDown.
     */
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so one test's harness does not outlive it.
        s.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, at which the picked cards' names read whole
    public void aChosenPackageAndServiceAreStoredWithTheirAmountsAndTheFactorsAreLoaded() {
        // Two packages and one service, all inactive; the 150 package and the 60 service make the
        // 210 asserted at the end, and Wash's 40 is never chosen.
        s.company("{detail:{packages:[{_id:'d1',name:'Full exterior detail',basePrice:150,amount:150,active:false},"
                + "{_id:'d2',name:'Wash',amount:40,active:false}],"
                + "services:[{_id:'s1',name:'Headlight restoration',basePrice:60,amount:60,active:false}]}}");
        // One top-level factor with no items; the wait below expects the presenter's factor list
        // to reach exactly this one.
        s.v.app.backend.store.insert("factors", JsonParser.parseString(
                "{name:'Wheels',path:'wheel',items:[]}").getAsJsonObject());
        DetailFragment detail = s.open(ServiceType.DETAIL, DetailFragment.class);
        RecyclerView packages = detail.getView().findViewById(R.id.rv_package);
        RecyclerView services = detail.getView().findViewById(R.id.rv_service);
        // Waits until both lists have bound their rows and the factors have loaded, so getChildAt
        // below finds real cards.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && packages.getChildCount() == 2 && services.getChildCount() == 1
                && detail.mPresenter.getListFactorData().size() == 1);

        // Chosen as a finger does: its card, then the package editor's back arrow.
        SalesTestSupport.tap(s.editor, packages.getChildAt(0), 0.5f);
        // In the package editor the ivMenu view serves as the back arrow; it is waited on until
        // shown, because a tap lands on a laid-out view.
        View back = SalesTestSupport.waitForFragment(s.editor, NewDetailPackageFragment.class).requireView().findViewById(R.id.ivMenu);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && back.isShown());
        SalesTestSupport.tap(s.editor, back, 0.5f);
        // The check icon showing on the first card marks the package as chosen.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && packages.getChildAt(0).findViewById(R.id.aciv_package_check).isShown());
        assertTrue(AppTestSupport.readsWhole(packages.getChildAt(0).findViewById(R.id.actv_package_name)));
        // The service likewise, its row brought on screen: its card, then its editor's Save.
        services.requestRectangleOnScreen(new Rect(0, 0, services.getWidth(), services.getHeight()), true);
        // One frame lets the scroll settle before the service card is tapped.
        ScreensTestSupport.frame();
        SalesTestSupport.tap(s.editor, services.getChildAt(0), 0.5f);
        // Services open in the same editor fragment as packages; here its btnDone acts as Save.
        View save = SalesTestSupport.waitForFragment(s.editor, NewDetailPackageFragment.class).requireView().findViewById(R.id.btnDone);
        // The package's notice lies over Save until it goes.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && save.isShown() && !SalesTestSupport.shows(
                s.editor.getWindow().getDecorView(), s.editor.getString(R.string.package_successfully_add)));
        SalesTestSupport.tap(s.editor, save, 0.5f);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && services.getChildAt(0).findViewById(R.id.aciv_service_check).isShown());
        assertTrue(AppTestSupport.readsWhole(services.getChildAt(0).findViewById(R.id.actv_service_name)));
        // The service's seeded amount of 60, formatted with two decimals.
        assertEquals("$60.00", ((TextView) services.getChildAt(0).findViewById(R.id.actv_service_amount)).getText().toString());
        // Called directly to store the detail in preferences, which are read below.
        detail.saveServiceData();

        Detail stored = VehicleApp.prefs().getDetailService();
        // Only the tapped package of the two is stored.
        assertEquals(1, stored.getPackages().size());
        assertEquals("FULL EXTERIOR DETAIL", stored.getPackages().get(0).getName()); // as the editor writes it
        assertEquals("HEADLIGHT RESTORATION", stored.getServices().get(0).getName());
        // 210 = 150 for the package + 60 for the service.
        assertEquals(210, stored.getAmount(), 0.001);
    }

    /** Job 20: the conditional factors picked for a package show under it in its editor. */
    @Test
    public void aPackagesPickedFactorsShowInItsEditor() {
        s.company("{detail:{packages:[{_id:'d1',name:'Full detail',amount:150,active:false}],services:[]}}");
        // Wheels, at path "wheel", with one item, Brake dust, at path "brakeDust"; the map saved
        // below is keyed by these paths.
        s.v.app.backend.store.insert("factors", JsonParser.parseString(
                "{name:'Wheels',path:'wheel',items:[{name:'Brake dust',path:'brakeDust',items:[]}]}").getAsJsonObject());
        DetailFragment detail = s.open(ServiceType.DETAIL, DetailFragment.class);
        AppTestSupport.waitFor(() -> detail.mPresenter.getListFactorData().size() == 1);
        // Opens the first package's editor by calling the click handler directly instead of
        // tapping its card.
        detail.onItemClick(detail.mPresenter.getDetailService().getPackages().get(0), 0);
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, NewDetailPackageFragment.class) != null
                && VehicleApp.find(s.editor, NewDetailPackageFragment.class).getView() != null);
        NewDetailPackageFragment editor = VehicleApp.find(s.editor, NewDetailPackageFragment.class);

        // The picked values nest as factor path, then item path, then field key.
        editor.onSaveFactor(Map.of("wheel", Map.of("amount", 20, "brakeDust", Map.of("hours", "1"))), true);

        // Once a factor is picked, the editor shows the conditional factor group.
        assertEquals(View.VISIBLE, editor.getView().findViewById(R.id.conditionalFactorGroup).getVisibility());
    }

    /** Job 20: a factor item with two typed-in fields, turned on, takes each field's own default (1 hour, 20). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFactorItemTurnedOnTakesEachFieldsDefault() {
        LinearLayout items = openFactorItemWithHoursAndAmount();

        SalesTestSupport.tap(s.editor, items.getChildAt(0).findViewById(R.id.sw_active), 0.5f);

        // The item's two defaults, hours 1 and amount 20, each formatted with two decimals.
        assertEquals("1.00 hours, $ 20.00", ((TextView) items.getChildAt(0).findViewById(R.id.tv_factor_statistic)).getText().toString());
    }

    /** Job 20: an amount typed in a factor item's second field is stored as its amount, not as the first field's hours. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAmountTypedInAFactorItemsSecondFieldIsStoredAsItsAmount() {
        LinearLayout items = openFactorItemWithHoursAndAmount();
        SalesTestSupport.tap(s.editor, items.getChildAt(0).findViewById(R.id.sw_active), 0.5f);
        // ll_sub_item holds one row per input field in the seeded order, so index 1 is the Amount
        // field.
        LinearLayout fields = items.getChildAt(0).findViewById(R.id.ll_sub_item);
        EditText amount = fields.getChildAt(1).findViewById(R.id.edt_sub_value);

        amount.setText("35");
        // The field is committed on the Done editor action, as the keyboard's Done key would do.
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The picked factors are held by the conditional factor screen's presenter under the
        // factor path "wheel".
        Map<?, ?> wheel = (Map<?, ?>) VehicleApp.find(s.editor, ConditionalFactorFragment.class).mPresenter.getFactorItem().get("wheel");
        // Values are kept as strings under the last segment of each field's path: the Hours
        // default "1" stays, and "35" goes under "amount".
        assertEquals(Map.of("hours", "1", "amount", "35"), wheel.get("brakeDust"));
        assertEquals("1.00 hours, $ 35.00", ((TextView) items.getChildAt(0).findViewById(R.id.tv_factor_statistic)).getText().toString());
    }

    /** A package's factors opened on Wheels, whose one item, Brake dust, has two typed-in fields (1 hour, 20); returns its items. */
    private LinearLayout openFactorItemWithHoursAndAmount() {
        s.company("{detail:{packages:[{_id:'d1',name:'Full detail',amount:150,active:false}],services:[]}}");
        // Each input's path ends in the key its value is stored under, and its value is the
        // default the item takes when switched on.
        s.v.app.backend.store.insert("factors", JsonParser.parseString("{name:'Wheels',path:'wheel',items:[{name:'Brake dust',"
                + "path:'brakeDust',items:[{name:'Hours',type:'input',path:'wheel.brakeDust.hours',value:'1'},"
                + "{name:'Amount',type:'input',path:'wheel.brakeDust.amount',value:'20'}]}]}").getAsJsonObject());
        DetailFragment detail = s.open(ServiceType.DETAIL, DetailFragment.class);
        RecyclerView packages = detail.getView().findViewById(R.id.rv_package);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && packages.getChildCount() == 1
                && detail.mPresenter.getListFactorData().size() == 1);
        SalesTestSupport.tap(s.editor, packages.getChildAt(0), 0.5f);
        // In this flow the editor's btnDone leads on to the conditional factor screen, so it is
        // named next.
        View next = SalesTestSupport.waitForFragment(s.editor, NewDetailPackageFragment.class).requireView().findViewById(R.id.btnDone);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && next.isShown());
        SalesTestSupport.tap(s.editor, next, 0.5f);
        RecyclerView factors = SalesTestSupport.waitForFragment(s.editor, ConditionalFactorFragment.class).requireView().findViewById(R.id.rcvFactors);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && factors.getChildCount() == 1);
        // Tapping the single factor row, Wheels, opens its item list.
        SalesTestSupport.tap(s.editor, factors.getChildAt(0), 0.5f);
        LinearLayout items = SalesTestSupport.waitForFragment(s.editor, DetailFactorItemListFragment.class).requireView().findViewById(R.id.ll_factor_items);
        // Returns only when the one item row and its switch are on screen, so callers can tap the
        // switch at once.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && items.getChildCount() == 1 && items.getChildAt(0).findViewById(R.id.sw_active).isShown());
        return items;
    }

    /**
     * Job 20: a new package's Pricing method sheet lists the four methods; a finger's tap on one
     * (handed to the sheet's own window) sets it.
     */
    @Test
    public void aPricingMethodIsPickedFromItsSheet() {
        // No company data is seeded; a new package is created from the show-all list.
        DetailFragment detail = s.open(ServiceType.DETAIL, DetailFragment.class);
        View showAll = detail.requireView().findViewById(R.id.showAllPackageView);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && showAll.isShown());
        SalesTestSupport.tap(s.editor, showAll, 0.5f);
        ListALlFragment list = SalesTestSupport.waitForFragment(s.editor, ListALlFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && list.getView() != null);
        // acb_create on the list opens the editor for a new package.
        SalesTestSupport.tap(s.editor, list.requireView().findViewById(R.id.acb_create), 0.5f);
        NewDetailPackageFragment editor = SalesTestSupport.waitForFragment(s.editor, NewDetailPackageFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && editor.getView() != null);
        SalesTestSupport.tap(s.editor, editor.requireView().findViewById(R.id.pricingMethodTv), 0.5f);
        DetailPricingMethodDialog sheet = SalesTestSupport.waitForFragment(s.editor, DetailPricingMethodDialog.class);
        RecyclerView methods = sheet.requireView().findViewById(R.id.rcv_items);
        // All four method rows must be bound before one is picked by index.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && methods.getChildCount() == 4);

        View perFoot = methods.getChildAt(2);
        assertEquals("Per foot", ((TextView) perFoot.findViewById(R.id.tv_item_name)).getText().toString());
        // tapOnTop is used here rather than a tap through the editor activity, because the sheet
        // has its own window.
        ScreensTestSupport.tapOnTop(perFoot);

        assertEquals("Per foot", ((TextView) editor.requireView().findViewById(R.id.pricingMethodTv)).getText().toString());
    }

    /** Job 20: a per-foot package switched to flat fee is priced from the flat default, not the per-foot price. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPerFootPackageSwitchedToFlatFeeStartsFromTheFlatDefault() {
        // pricingMethod 2 is the method the sheet lists at index 2, Per foot; its basePrice and
        // amount of 60 equal 20 feet at 3 each.
        s.company("{detail:{packages:[{_id:'d1',name:'Trim',pricingMethod:2,feet:20,pricePerFoot:3,basePrice:60,amount:60,"
                + "active:false}],services:[]}}");
        DetailFragment detail = s.open(ServiceType.DETAIL, DetailFragment.class);
        RecyclerView packages = detail.getView().findViewById(R.id.rv_package);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && packages.getChildCount() == 1);
        SalesTestSupport.tap(s.editor, packages.getChildAt(0), 0.5f);
        NewDetailPackageFragment editor = SalesTestSupport.waitForFragment(s.editor, NewDetailPackageFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && editor.getView() != null);
        TextView total = editor.requireView().findViewById(R.id.tvEditTotalAmount);
        // The editor opens with the per-foot total of 60.
        assertEquals("Total: $ 60.00", total.getText().toString());
        SalesTestSupport.tap(s.editor, editor.requireView().findViewById(R.id.pricingMethodTv), 0.5f);
        DetailPricingMethodDialog sheet = SalesTestSupport.waitForFragment(s.editor, DetailPricingMethodDialog.class);
        RecyclerView methods = sheet.requireView().findViewById(R.id.rcv_items);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && methods.getChildCount() == 4);

        // Index 0 is Flat fee, as the next assertion confirms.
        ScreensTestSupport.tapOnTop(methods.getChildAt(0));

        assertEquals("Flat fee", ((TextView) editor.requireView().findViewById(R.id.pricingMethodTv)).getText().toString());
        // After the switch the total is 0.00, the flat default, and the per-foot 60 is not carried
        // over.
        assertEquals("Total: $ 0.00", total.getText().toString());
    }

    /**
     * Job 20, notes: with none held by the vehicle or the company, Add note on an estimate's
     * vehicle lists the detail's notes; two ticked and a custom one typed, then Save and Done, are
     * stored with the vehicle's detail and show again when Add note opens anew, and, once the
     * editor is left and the vehicle opened again from the estimate's row, in Edit note, whose
     * Save stores them with the estimate's vehicle again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes, at which Add note is on a phone's screen
    public void theDetailsNotesAreListedAndTheTickedOnesStored() {
        JsonObject estimate = s.estimate();
        MainActivity main = (MainActivity) s.v.signIn();
        EstimateDetailFragment sheet = SalesTestSupport.openEstimate(main, estimate);
        // The detail screen is opened from the estimate's vehicle, so saving also writes the notes
        // to the estimate.
        DetailFragment detail = s.openFromEstimate(main, sheet, ServiceType.DETAIL, DetailFragment.class);
        RecyclerView notes = openNotes(detail);
        // Nine rows, the last of which, at index 8, holds the custom note's field.
        assertEquals(9, notes.getAdapter().getItemCount());
        CheckedTextView first = notes.getChildAt(0).findViewById(R.id.ctv_note);
        assertEquals("Excessive scratching", first.getText().toString());
        SalesTestSupport.tap(s.editor, first, 0.5f);
        assertTrue(first.isSelected());
        SalesTestSupport.tap(s.editor, notes.getChildAt(1).findViewById(R.id.ctv_note), 0.5f);
        // The custom row is bound only once it scrolls into view; customNote then finds it as the
        // last child.
        notes.scrollToPosition(8);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && customNote(notes) != null);
        customNote(notes).setText("Tar on the doors");
        saveNotesAndDetail(detail);

        List<Note> stored = VehicleApp.prefs().getDetailService().getNotes();
        // The two tapped notes are stored as active, in list order.
        assertTrue(stored.get(0).isActive() && stored.get(1).isActive());
        // The custom note's text is stored at index 8, the same position as its row.
        assertEquals("Tar on the doors", stored.get(8).getName());
        ServicesFragment services = VehicleApp.find(s.editor, ServicesFragment.class);
        // The services menu takes a tap 1.5 s after its last one (BaseFragment.canClick).
        AppTestSupport.waitFor(() -> {
            // The call sits inside the wait so it is retried until the menu accepts a tap and the
            // detail screen appears.
            services.onOpenService(ServiceType.DETAIL, null, false);
            return VehicleApp.find(s.editor, DetailFragment.class) != null;
        });
        DetailFragment again = VehicleApp.find(s.editor, DetailFragment.class);
        // Done's notice lies over Edit note until it goes.
        AppTestSupport.waitFor(() -> !SalesTestSupport.shows(s.editor.getWindow().getDecorView(),
                s.editor.getString(R.string.detail_successfully_add)));
        RecyclerView reopened = openNotes(again);
        // On reopening, the first note comes back already ticked.
        assertTrue(reopened.getChildAt(0).findViewById(R.id.ctv_note).isSelected());
        assertTickedCustomNote(reopened);

        // Saved with the estimate, the editor left and the vehicle opened again from its row.
        saveNotesAndDetail(again);
        s.leaveTo(main);
        // Polls the same JsonObject that s.estimate() returned, so it passes once the save has
        // written the custom note into the estimate's first vehicle.
        AppTestSupport.waitFor(() -> "Tar on the doors".equals(estimate.getAsJsonArray("vehicles").get(0).getAsJsonObject()
                .getAsJsonObject("detail").getAsJsonArray("notes").get(8).getAsJsonObject().get("name").getAsString()));
        DetailFragment opened = s.openFromEstimate(main, sheet, ServiceType.DETAIL, DetailFragment.class);
        RecyclerView edit = openNotes(opened);
        assertTrue(edit.getChildAt(0).findViewById(R.id.ctv_note).isSelected());
        assertTrue(edit.getChildAt(1).findViewById(R.id.ctv_note).isSelected());
        assertTickedCustomNote(edit);
        saveNotesAndDetail(opened);
        List<Note> storedAgain = VehicleApp.prefs().getDetailService().getNotes();
        // After the save from Edit note, both ticked notes and the custom one are active again.
        assertTrue(storedAgain.get(0).isActive() && storedAgain.get(1).isActive() && storedAgain.get(8).isActive());
        assertEquals("Tar on the doors", storedAgain.get(8).getName());
    }

    /** The notes screen's Save, then the detail's Done; returns once the detail is stored and left. */
    private void saveNotesAndDetail(DetailFragment detail) {
        // Saves the notes screen, then waits for it to be gone, so the Done tap lands on the
        // detail screen rather than on the notes.
        SalesTestSupport.tap(s.editor, VehicleApp.find(s.editor, DetailNoteFragment.class).requireView().findViewById(R.id.acb_save), 0.5f);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && VehicleApp.find(s.editor, DetailNoteFragment.class) == null);
        SalesTestSupport.tap(s.editor, detail.requireView().findViewById(R.id.acb_done_detail), 0.5f);
        // Waits for both the stored detail and the removal of the detail screen, because callers
        // next reopen or leave it.
        AppTestSupport.waitFor(() -> VehicleApp.prefs().getDetailService() != null && VehicleApp.find(s.editor, DetailFragment.class) == null);
    }

    /** The custom note, the list's last row, shows the typed note ticked. */
    private static void assertTickedCustomNote(RecyclerView notes) {
        // The custom row exists as a child only once scrolled into view.
        notes.scrollToPosition(8);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && customNote(notes) != null);
        assertEquals("Tar on the doors", customNote(notes).getText().toString());
        // On the custom row the tick is tv_note, not ctv_note as on the other rows, so it is read
        // by that id.
        assertTrue(((CheckedTextView) notes.getChildAt(notes.getChildCount() - 1).findViewById(R.id.tv_note)).isChecked());
    }

    /** Taps the detail's Add note (or Edit note) and returns the notes list. */
    private RecyclerView openNotes(DetailFragment detail) {
        // The same view reads Add note or Edit note, depending on whether notes are held.
        View add = detail.requireView().findViewById(R.id.actv_title_note);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && add.isShown());
        SalesTestSupport.tap(s.editor, add, 0.5f);
        DetailNoteFragment screen = SalesTestSupport.waitForFragment(s.editor, DetailNoteFragment.class);
        AppTestSupport.waitFor(() -> screen.getView() != null);
        RecyclerView notes = screen.requireView().findViewById(R.id.rcv_list_note);
        // The adapter is set after the screen's view exists, so the wait runs until it is
        // attached.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && notes.getAdapter() != null);
        return notes;
    }

    /** The custom note's field, when the list shows it as its last row. */
    private static EditText customNote(RecyclerView notes) {
        // Returns null when nothing is bound yet, or when the last bound row has no custom field,
        // because findViewById gives null; waits around it keep polling until the custom row is
        // last.
        return notes.getChildCount() == 0 ? null : notes.getChildAt(notes.getChildCount() - 1).findViewById(R.id.et_custom_note);
    }
}
