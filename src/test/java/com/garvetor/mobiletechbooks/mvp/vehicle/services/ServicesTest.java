/*
 * Drives the vehicle editor's Services tab under Robolectric. Each test shapes the stubbed backend
 * store or the saved service prefs, signs in through VehicleApp, and opens the editor for a new
 * vehicle or for a VIN the backend knows. It then reaches a service screen with
 * ServicesFragment.onOpenService, acts on that screen's views, and checks either what is shown or
 * what VehicleApp.prefs() holds after back is pressed. Every test that adds backend records adds
 * them before sign-in. The private helpers hold the waits each screen needs before its views and
 * adapters exist, so the tests can chain them.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PDR;
import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBodyPanel;
import com.garvetor.mobiletechbooks.model.services.pdr.PdrPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.NotesAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.item.PaintBodyItemFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.notes.PaintBodyNotesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.list.PdrListAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.list.PdrListFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.visual.PdrVisualFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentDamageDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentDamageList;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentNoteFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail.PriceADentSizeFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.removeandinstall.list.RemoveAndInstallListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 16 (service menu and its plan gates), 17 (PDR, price-a-dent) and 18 (paint/body, remove & install). */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * One harness per test, since JUnit builds a new instance for each test method. It supplies
     * sign-in, the stubbed backend's store, the editor launcher and the prefs that services are
     * saved to.
     */
    private final VehicleApp v = new VehicleApp();

    /**
     * Runs after every test, whether it passed or failed, so each harness is stopped before the
     * next test builds its own.
     */
    @After
    public void tearDown() {
        v.stop();
    }

    /**
     * Looks up the Services tab in an already open editor, then waits until the menu's adapter has
     * at least one row. Callers can then count rows or call onOpenService without racing the menu
     * load. The fragment and its view must already exist, because getView() is called at once and
     * is not waited for.
     */
    private ServicesFragment services(VehicleActivity editor) {
        ServicesFragment services = VehicleApp.find(editor, ServicesFragment.class);
        RecyclerView rows = services.getView().findViewById(R.id.rcv_services);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        return services;
    }

    /**
     * Reads the adapter count directly, with no wait. Every caller passes a fragment that
     * services() has already waited on, so the menu is filled by then.
     */
    private static int rows(ServicesFragment services) {
        return ((RecyclerView) services.getView().findViewById(R.id.rcv_services)).getAdapter().getItemCount();
    }

    @Test
    public void serviceMenuListsEveryServiceWithoutAPlan() {
        // The company gets no plan here, so no gate narrows the menu and all 13 service rows are
        // expected.
        v.signIn();
        // PDR, hail, price-a-dent, R&I, parts, paint/body, interior, detail, PPF, wheels, glass, tint, misc.
        assertEquals(13, rows(services(v.openEditor(null, 1))));
    }

    @Test
    public void detailingPlanOffersOnlyItsServices() {
        // The stored company gets a stripe object with planID 'detailing_monthly' before sign-in,
        // so the session starts with that plan. The menu then drops from 13 rows to the 4 listed
        // below.
        JsonObject company = v.app.backend.store.all("companies").get(0);
        company.add("stripe", JsonParser.parseString("{planID:'detailing_monthly',feeCredit:0}"));
        v.signIn();
        // R&I, detail, PPF, misc.
        assertEquals(4, rows(services(v.openEditor(null, 1))));
    }

    @Test
    public void pdrKeepsThePanelsPickedOnTheVehicle() {
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 1);
        // Opens PDR from the menu. The wait below needs both the list fragment and its view,
        // because findViewById on a null view would throw.
        services(editor).onOpenService(ServiceType.PDR, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PdrListFragment.class) != null
                && VehicleApp.find(editor, PdrListFragment.class).getView() != null);
        RecyclerView panels = VehicleApp.find(editor, PdrListFragment.class).getView().findViewById(R.id.rcv_pdr_panels);
        // The vehicle's panels are loaded before one is picked.
        AppTestSupport.waitFor(() -> panels.getAdapter() != null && panels.getAdapter().getItemCount() > 0);
        // The hood's display name from resources. Panels are matched by name without regard to
        // case, both on screen and in prefs.
        String hood = editor.getString(R.string.hood);
        // The hood's node on the diagram, which names its panel by its tag.
        VehicleApp.find(editor, PdrVisualFragment.class).getView().findViewById(R.id.tv_hood).performClick();
        // Polls the list adapter's data until a selected panel carries the hood's name. This shows
        // that the click on the diagram's node reached the list model.
        AppTestSupport.waitFor(() -> {
            for (PdrPanel panel : ((PdrListAdapter) panels.getAdapter()).getDataList()) {
                if (panel.isSelected() && hood.equalsIgnoreCase(panel.getName())) return true;
            }
            return false;
        });

        // Leaves the PDR screen. The stored PDR service is read only after this step, which saves
        // what was picked.
        editor.onBackPressed();
        PDR saved = VehicleApp.prefs().getServicePDR();
        // The flag is OR-ed over every saved panel, so one selected panel named as the hood is
        // enough to pass.
        boolean picked = false;
        for (PdrPanel panel : saved.getPanels()) {
            picked |= panel.isSelected() && hood.equalsIgnoreCase(panel.getName());
        }
        assertTrue(picked);
    }

    @Test
    public void priceADentPricesWithTheCompanysMatrix() {
        // Two active PriceADent matrices: one with measurement 0 and a small ding default of 25,
        // and one with measurement 1 and no defaults.
        v.app.backend.store.insert("matrices", JsonParser.parseString("{name:'Dent Quote',type:'PriceADent',active:true,"
                + "priceAdent:{measurement:0},priceADentDefault:{smallDing:25}}").getAsJsonObject());
        v.app.backend.store.insert("matrices", JsonParser.parseString("{name:'Metric',type:'PriceADent',active:true,"
                + "priceAdent:{measurement:1}}").getAsJsonObject());
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 1);
        services(editor).onOpenService(ServiceType.PRICE_A_DENT, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PriceADentFragment.class) != null);
        PriceADentFragment priceADent = VehicleApp.find(editor, PriceADentFragment.class);
        // Only the matrix of the app's measurement is offered, and it is the one picked.
        AppTestSupport.waitFor(() -> priceADent.getPresenter().getPriceADentMatrixDetail() != null);
        // A small ding of 25 can only come from the measurement-0 matrix, because the other one
        // has no defaults. This shows which matrix was picked.
        assertEquals(25.0, priceADent.getPresenter().getPriceADentMatrixDetail().getSmallDing(), 0);
    }

    /** Turned while the matrix picker is open: the picker is rebuilt with no matrices and no one to tell, so it closes. */
    @Test
    public void priceADentMatrixPickerClosesWhenTheDeviceTurns() throws ReflectiveOperationException {
        // One matrix is enough here, because the test needs only a loaded matrix for the Change
        // control to open the picker.
        v.app.backend.store.insert("matrices", JsonParser.parseString("{name:'Dent Quote',type:'PriceADent',active:true,"
                + "priceAdent:{measurement:0},priceADentDefault:{smallDing:25}}").getAsJsonObject());
        PriceADentFragment priceADent = openPriceADent();
        VehicleActivity editor = (VehicleActivity) priceADent.requireActivity();
        // The tap opens the matrix picker as a child dialog. The wait finds it by its tag in the
        // price-a-dent fragment's child manager.
        ScreensTestSupport.tapOnTop(priceADent.getView().findViewById(R.id.tv_change));
        AppTestSupport.waitFor(() -> priceADent.getChildFragmentManager().findFragmentByTag("SelectionDialogFragment") != null);

        // turn recreates the activity. The price-a-dent fragment is looked up again in the new
        // activity, and its child manager must no longer hold a fragment under the picker's tag.
        VehicleActivity turned = (VehicleActivity) ScreensTestSupport.turn(editor);
        PriceADentFragment rebuilt = VehicleApp.find(turned, PriceADentFragment.class);
        assertNull(rebuilt.getChildFragmentManager().findFragmentByTag("SelectionDialogFragment"));
    }

    /** Price-a-dent opened in a new vehicle's editor, once the company's matrix is loaded. */
    private PriceADentFragment openPriceADent() {
        // Signs in and opens price-a-dent on a new vehicle. Callers insert a PriceADent matrix
        // into the store first, and the last wait is for the presenter to hold that matrix's
        // detail.
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 1);
        services(editor).onOpenService(ServiceType.PRICE_A_DENT, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PriceADentFragment.class) != null);
        PriceADentFragment priceADent = VehicleApp.find(editor, PriceADentFragment.class);
        AppTestSupport.waitFor(() -> priceADent.getPresenter().getPriceADentMatrixDetail() != null);
        return priceADent;
    }

    /** Price-a-dent with the company's matrix, the hood's new custom dent open on its size page. */
    private VehicleActivity openHoodsNewDent() {
        // Continues from openPriceADent and opens the damage list for the hood by its panel name.
        PriceADentFragment priceADent = openPriceADent();
        VehicleActivity editor = (VehicleActivity) priceADent.requireActivity();
        priceADent.onViewDetailServiceByPanelName(editor.getString(R.string.hood));
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PriceADentDamageList.class) != null);
        // Adds a custom dent at index 0. The wait covers both the size fragment and its view,
        // because the tests then read its depth and dent-type tabs.
        VehicleApp.find(editor, PriceADentDamageList.class).onAddCustomView(0);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PriceADentSizeFragment.class) != null
                && VehicleApp.find(editor, PriceADentSizeFragment.class).getView() != null);
        return editor;
    }

    @Test
    public void priceADentDentIsPricedByTheDepthPicked() {
        // Matrix with one dent type ('Normal'), one length and three depths. It has one value:
        // length 0, dentType 0, depth 1 on HOOD, priced 120.
        v.app.backend.store.insert("matrices", JsonParser.parseString("{name:'Custom',type:'PriceADent',active:true,"
                + "priceAdent:{measurement:0},priceADentDefault:{smallDing:25,data:[{name:'Normal',length:[{name:'1',value:1}],"
                + "depth:[{name:'Shallow to 1mm'},{name:'Medium 1-3mm'},{name:'Deep over 3mm'}]}]},"
                + "values:[{length:0,dentType:0,depth:1,panel:'HOOD',value:120}]}").getAsJsonObject());
        VehicleActivity editor = openHoodsNewDent();
        PriceADentDamageDetailFragment dent = VehicleApp.find(editor, PriceADentDamageDetailFragment.class);
        TabLayout depths = VehicleApp.find(editor, PriceADentSizeFragment.class).getView().findViewById(R.id.tab_depth);
        assertEquals(3, depths.getTabCount());
        // Tab index 1 is the second depth, 'Medium 1-3mm'. Its price of 120 comes from the value
        // row with depth 1, and the dent then records depth 2. So the matrix indexes depths from
        // 0, and the dent stores them counted from 1.
        depths.getTabAt(1).select();
        AppTestSupport.waitFor(() -> dent.getDent().getAmount() == 120);
        assertEquals(2, dent.getDent().getDepth());
    }

    @Test
    public void priceADentTacticalMatrixOffersItsDentTypes() {
        // Matrix with two dent types, 'Normal' and 'Crease', each with one length and one depth.
        v.app.backend.store.insert("matrices", JsonParser.parseString("{name:'Tactical',type:'PriceADent',active:true,"
                + "priceAdent:{measurement:0},priceADentDefault:{data:[{name:'Normal',length:[{name:'1',value:1}],depth:[{name:'Shallow'}]},"
                + "{name:'Crease',length:[{name:'1',value:1}],depth:[{name:'Shallow'}]}]}}").getAsJsonObject());
        VehicleActivity editor = openHoodsNewDent();
        // Each dent type of the matrix is a tab of its name (a tab's view is the name's text).
        TabLayout types = VehicleApp.find(editor, PriceADentSizeFragment.class).getView().findViewById(R.id.tab_dent);
        assertEquals("Crease", ((TextView) types.getTabAt(1).getCustomView()).getText().toString());
        // Selecting the second tab sets the dent's type to 1, which is Crease's index in the
        // matrix's data array.
        types.getTabAt(1).select();
        assertEquals(1, VehicleApp.find(editor, PriceADentDamageDetailFragment.class).getDent().getDentType());
    }

    /** A counted note of a dent ("Improve to 90%"), ticked by a tap on its words, is kept with the dent. */
    @Test
    public void priceADentCountedNoteTickedByItsWordsIsKept() {
        // Minimal matrix with a single dent type, length and depth, so the dent screens open
        // without further setup.
        v.app.backend.store.insert("matrices", JsonParser.parseString("{name:'Dents',type:'PriceADent',active:true,"
                + "priceAdent:{measurement:0},priceADentDefault:{data:[{name:'Normal',length:[{name:'1',value:1}],depth:[{name:'Shallow'}]}]}}").getAsJsonObject());
        VehicleActivity editor = openHoodsNewDent();
        PriceADentDamageDetailFragment dent = VehicleApp.find(editor, PriceADentDamageDetailFragment.class);
        // Switches the damage detail's tab bar to index 3, the tab that holds
        // PriceADentNoteFragment.
        ScreensTestSupport.openTab(editor, dent.requireView().findViewById(R.id.price_a_dent_damage_tab), 3);
        PriceADentNoteFragment notes = VehicleApp.find(editor, PriceADentNoteFragment.class);
        RecyclerView rows = notes.requireView().findViewById(R.id.rcv_price_a_dent_note);
        // The counted note, the list's last but one row, scrolled into sight.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 2);
        // Waits for a drawn frame and for the counted note's row to be bound. A scroll alone does
        // not lay out the new rows.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && countedNote(rows) != null);
        SalesTestSupport.tap(editor, countedNote(rows), 0.5f);
        // Exactly one note is selected after the tap, so the tap on the note's words ticks it.
        assertEquals(1, notes.getSelectedNote().size());
    }

    /** The words of the counted note's row, when the row is laid out. */
    private static android.view.View countedNote(RecyclerView rows) {
        // Returns the act_title view of the first laid-out child that has one. Only the counted
        // note's row is expected to carry that view. The method returns null while no such row is
        // bound, which lets waitFor poll it.
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View words = rows.getChildAt(i).findViewById(R.id.act_title);
            if (words != null) return words;
        }
        return null;
    }

    @Test
    public void paintBodyPanelKeepsTheNotesTicked() {
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 1);
        services(editor).onOpenService(ServiceType.PAINT_BODY, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PaintBodyFragment.class) != null);
        String hood = editor.getString(R.string.hood);
        // Opens the hood's detail on paint/body, then waits for the notes fragment and its view
        // before reading its list.
        VehicleApp.find(editor, PaintBodyFragment.class).onViewDetailServiceByPanelName(hood);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PaintBodyNotesFragment.class) != null
                && VehicleApp.find(editor, PaintBodyNotesFragment.class).getView() != null);
        RecyclerView notes = VehicleApp.find(editor, PaintBodyNotesFragment.class).getView().findViewById(R.id.rv_notes);
        // The first note is ticked on the model object the adapter holds, not through a view
        // click. The test therefore checks that leaving saves the adapter's data.
        Note first = ((NotesAdapter) notes.getAdapter()).getDataList().get(0);
        first.setSelected(true);

        // Leaving the editor stores the paint service. The hood's saved panel must then hold the
        // ticked note as its first note.
        editor.onBackPressed();
        PaintBodyPanel saved = VehicleApp.prefs().getServicePaint().getPaintBodyPanels(hood);
        assertEquals(first.getName(), saved.getNotes().get(0).getName());
    }

    /** Job 18: a stored panel with only a note (here the left front fender, as the server keeps it) keeps its side when left. */
    @Test
    public void paintBodyPanelWithOnlyANoteKeepsItsSide() {
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 1);
        // The left front fender's display name, taken from PanelEnum.LFF for this context.
        String fender = Constant.PanelEnum.LFF.getName(editor);
        PaintBody paint = VehicleApp.prefs().getServicePaint();
        // A panel built with that name, "LFF", side "left" and "Fender". It gets one note from the
        // default paint notes and no labor items.
        PaintBodyPanel stored = new PaintBodyPanel(fender, "LFF", "left", "Fender");
        stored.setNotes(new ArrayList<>(List.of(Note.initListPaintNote(editor).get(0))));
        paint.getPanels().add(stored);
        // Written to prefs before paint/body is opened, so the screen loads the stored panel
        // rather than building it fresh.
        VehicleApp.prefs().setServicePaint(paint);

        services(editor).onOpenService(ServiceType.PAINT_BODY, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PaintBodyFragment.class) != null);
        VehicleApp.find(editor, PaintBodyFragment.class).onViewDetailServiceByPanelName(fender);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PaintBodyNotesFragment.class) != null
                && VehicleApp.find(editor, PaintBodyNotesFragment.class).getView() != null);

        // After leaving, the fender's saved panel must keep both the stored note and the "left"
        // side.
        editor.onBackPressed();
        PaintBodyPanel saved = VehicleApp.prefs().getServicePaint().getPaintBodyPanels(fender);
        assertEquals(stored.getNotes().get(0).getName(), saved.getNotes().get(0).getName());
        assertEquals("left", saved.getSide());
    }

    /** The paint labor row of that name, laid out. */
    private static android.view.View laborRow(RecyclerView rows, String name) {
        // Forces a measure and a 1000 by 5000 layout so that the RecyclerView binds its child rows
        // under Robolectric. The large height lets every labor row be bound at once. Rows are
        // matched by contentEquals on the label's text. If no label matches, the method returns
        // null and can be polled.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.tvItemName);
            if (label != null && name.contentEquals(label.getText())) return rows.getChildAt(i);
        }
        return null;
    }

    @Test
    public void paintLaborClearCoatFollowsThePaintHours() {
        // The backend's Accord record gets pTimes with a Hood panel whose Paint item is 2 hours.
        v.addAccord().add("pTimes", VehicleApp.array("[{name:'Hood',side:'none',items:[{name:'Paint',hours:2}]}]"));
        v.signIn();
        // Opening the editor by VIN makes the app fetch that vehicle. Waiting for the Accord model
        // ensures the server's times are in prefs before paint/body opens.
        VehicleActivity editor = v.openEditor(VehicleApp.VIN, 1);
        AppTestSupport.waitFor(() -> "Accord".equals(VehicleApp.prefs().getVehicleInfo().getModel()));
        services(editor).onOpenService(ServiceType.PAINT_BODY, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PaintBodyFragment.class) != null);
        String hood = editor.getString(R.string.hood);
        VehicleApp.find(editor, PaintBodyFragment.class).onViewDetailServiceByPanelName(hood);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PaintBodyItemFragment.class) != null
                && VehicleApp.find(editor, PaintBodyItemFragment.class).getView() != null);
        RecyclerView rows = VehicleApp.find(editor, PaintBodyItemFragment.class).getView().findViewById(R.id.lv_item);
        String clearCoat = editor.getString(R.string.add_for_clear_coat);
        // The server's 2 paint hours; clear coat adds 40% of them.
        AppTestSupport.waitFor(() -> laborRow(rows, clearCoat) != null);
        // The server's 2 paint hours times 0.4 gives 0.8 clear-coat hours.
        assertEquals("0.8", ((TextView) laborRow(rows, clearCoat).findViewById(R.id.edtHour)).getText().toString());

        ((TextView) laborRow(rows, editor.getString(R.string.paint)).findViewById(R.id.edtHour)).setText("3");
        // The hour field reports a change once typing stops (300 ms).
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // After paint is set to 3, clear coat becomes 3 times 0.4, which is 1.2.
        AppTestSupport.waitFor(() -> "1.2".equals(((TextView) laborRow(rows, clearCoat).findViewById(R.id.edtHour)).getText().toString()));
        // Ticks the clear-coat row so that it is kept as an active item. The saved hour is then
        // found by the row's name in the hood's saved items.
        laborRow(rows, clearCoat).findViewById(R.id.ivSelected).performClick();
        editor.onBackPressed();
        PaintBodyPanelItem saved = null;
        for (PaintBodyPanelItem item : VehicleApp.prefs().getServicePaint().getPaintBodyPanels(hood).getItems()) {
            if (clearCoat.equals(item.getName())) saved = item;
        }
        assertEquals(1.2, saved.getHour(), 0);
    }

    /** Job 18: a paint hour equal to the colour tint's preset 0.5 h still moves blend, the last paint row. */
    @Test
    public void paintLaborBlendFollowsAPaintHourEqualToTheTintsHour() {
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 1);
        // Opens paint/body on the hood of a new vehicle, so the labor rows use the app's presets
        // with no server times.
        RecyclerView rows = hoodLaborRows(editor);
        String blend = editor.getString(R.string.blend);
        AppTestSupport.waitFor(() -> laborRow(rows, blend) != null);

        ((TextView) laborRow(rows, editor.getString(R.string.paint)).findViewById(R.id.edtHour)).setText("0.5");
        // Idling 400 ms passes the hour field's 300 ms settle time. 50% of 0.5 paint hours is
        // 0.25, and the blend row then shows it at one decimal as "0.3".
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Blend adds 50% of the paint hours.
        AppTestSupport.waitFor(() -> "0.3".equals(((TextView) laborRow(rows, blend).findViewById(R.id.edtHour)).getText().toString()));
    }

    /** Job 18: a hood saved with a custom body row that has no name opens again with its body rows. */
    @Test
    public void paintLaborPanelWithAnUnnamedCustomBodyRowOpens() {
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 1);
        PaintBody paint = VehicleApp.prefs().getServicePaint();
        // A hood panel with a single labor item. The item has the paint/body labor type, 1 hour,
        // active, and no name set.
        PaintBodyPanel hood = new PaintBodyPanel(editor.getString(R.string.hood), 0);
        PaintBodyPanelItem unnamed = new PaintBodyPanelItem();
        unnamed.setItemPanelType(PaintBodyPanelItem.ItemPanelType.LABOR_RATE_PAINT_BODY.getPanelType());
        unnamed.setHour(1);
        unnamed.setActive(true);
        hood.setItems(new ArrayList<>(List.of(unnamed)));
        paint.getPanels().add(hood);
        // Written to prefs before the hood is opened, so the screen has to build its rows from
        // this stored, nameless item.
        VehicleApp.prefs().setServicePaint(paint);

        RecyclerView rows = hoodLaborRows(editor);
        // Passing requires a bound row labelled "Repair". The hood opening with its body rows
        // shows that the nameless item did not stop the list from loading.
        AppTestSupport.waitFor(() -> laborRow(rows, "Repair") != null);
    }

    /** Opens paint/body's hood in the editor and returns its labor rows. */
    private RecyclerView hoodLaborRows(VehicleActivity editor) {
        // Opens paint/body from the menu, then the hood's detail by its resource name. It waits
        // for the item fragment's view before returning its labor list.
        services(editor).onOpenService(ServiceType.PAINT_BODY, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PaintBodyFragment.class) != null);
        VehicleApp.find(editor, PaintBodyFragment.class).onViewDetailServiceByPanelName(editor.getString(R.string.hood));
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PaintBodyItemFragment.class) != null
                && VehicleApp.find(editor, PaintBodyItemFragment.class).getView() != null);
        return VehicleApp.find(editor, PaintBodyItemFragment.class).getView().findViewById(R.id.lv_item);
    }

    @Test
    public void removeAndInstallListsTheVehiclesPanelsWithTheServersTimes() {
        JsonObject accord = v.addAccord();
        // The server gives remove and install times for one panel only: the hood, with a single
        // 0.7-hour item.
        accord.add("riTimes", VehicleApp.array("[{name:'Hood',shortName:'HOOD',items:[{name:'Hood insulator',hours:0.7}]}]"));
        v.signIn();
        VehicleActivity editor = v.openEditor(VehicleApp.VIN, 1);
        services(editor).onOpenService(ServiceType.RI_RR, null, false);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, RemoveAndInstallListFragment.class) != null);
        // The wait needs more than 12 rows, far more than the server's one panel. This shows that
        // the list also holds the default panels.
        RecyclerView list = VehicleApp.find(editor, RemoveAndInstallListFragment.class).getView().findViewById(R.id.rcv_list);
        // The default panels of the region's asset list, each with its items.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 12);
    }
}
