/*
 * Robolectric tests that drive the Glass service screen through a shared ServicesApp harness: the
 * GlasWeld certificate viewed, deleted and shot with the camera, the diagram's windshield, the
 * pricing tabs, and how a repair's summary is joined on Glass's List tab and on a panel's repair
 * list. Each test opens Glass, either directly or from an estimate's row, and acts with clicks,
 * direct handler calls or simulated finger taps. It then waits with AppTestSupport.waitFor until
 * the screen or the fake backend settles, and checks view text, the backend store's JSON or
 * VehicleApp.prefs(). The private helpers at the end read the first repair row from either tab, so
 * one expected string is compared against both readings.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.camera.CameraActivity;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.common.menu.PhotoMenuBottomSheet;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceActionsTest;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassNoteFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details.GlassResinFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.dialog.GlasWeldViewCertificateDialogFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/** Job 21: the GlasWeld certificate, viewed and then deleted from the user. */
@RunWith(RobolectricTestRunner.class)
public class GlassTest {
    /**
     * The harness every test uses to open screens, sign in and reach the backend store; JUnit 4
     * builds a new test instance for each test method, so each test gets its own.
     */
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed, so the next test starts with the
        // harness stopped.
        s.stop();
    }

    @Test
    public void theStoredCertificateIsShownAndItsDeletionReachesTheUser() {
        GlassFragment glass = s.open(ServiceType.GLASS, GlassFragment.class);
        // Set only after Glass is open but before the weld icon is clicked, so the name is already
        // in prefs when the dialog later handles VIEW.
        VehicleApp.prefs().setCertificateName("certificate_1.jpg");
        glass.getView().findViewById(R.id.iv_glass_weld).performClick();
        // The dialog is added later, not during the click, so the lookup by its tag is retried
        // until it succeeds and no null is cast below.
        AppTestSupport.waitFor(() -> glass.getChildFragmentManager().findFragmentByTag("GlasWeldDialogFragment") != null);
        GlasWeldDialogFragment glasWeld = (GlasWeldDialogFragment) glass.getChildFragmentManager()
                .findFragmentByTag("GlasWeldDialogFragment");

        // The certification handler is called directly rather than through a button; VIEW adds a
        // viewer dialog to the GlasWeld dialog's own child fragment manager.
        glasWeld.doOnCertification(GlasWeldDialogFragment.CertificationType.VIEW);
        AppTestSupport.waitFor(() -> glasWeld.getChildFragmentManager().getFragments().size() > 0);
        // The viewer is looked up under its class's simple name as its tag, in the GlasWeld
        // dialog's child manager rather than in Glass's.
        Fragment shown = glasWeld.getChildFragmentManager().findFragmentByTag(GlasWeldViewCertificateDialogFragment.class.getSimpleName());
        assertEquals("certificate_1.jpg", ((GlasWeldViewCertificateDialogFragment) shown).getCertificateName());
        assertNotNull(shown.getView().findViewById(R.id.iv_certificate));

        // DELETE is run on the same dialog right after viewing, and its effect is checked both in
        // the backend user and in prefs.
        glasWeld.doOnCertification(GlasWeldDialogFragment.CertificationType.DELETE);
        JsonObject user = s.v.app.backend.store.findBy("users", "email", AppTestSupport.EMAIL);
        // Polls the user object found above until the delete has written glassCertificate on it.
        AppTestSupport.waitFor(() -> user.has("glassCertificate"));
        // Deletion leaves the field on the user with an empty string rather than removing it.
        assertEquals("", user.get("glassCertificate").getAsString());
        assertEquals("", VehicleApp.prefs().getCertificateName());
    }

    /** Job 21: a certificate shot from GlasWeld is uploaded and set on the user under the user's own name. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the shot is decoded and uploaded
    public void aShotCertificateIsUploadedAndSetOnTheUser() {
        // A CameraInfo built with default fields is registered as camera 0, and the camera
        // permission is granted, so CameraActivity has a camera to open under Robolectric.
        Camera.CameraInfo back = new Camera.CameraInfo();
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GlassFragment glass = s.open(ServiceType.GLASS, GlassFragment.class);
        glass.getView().findViewById(R.id.iv_glass_weld).performClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, GlasWeldDialogFragment.class) != null);
        GlasWeldDialogFragment glasWeld = VehicleApp.find(s.editor, GlasWeldDialogFragment.class);
        // The upload path runs weld icon, then GlasWeld dialog, then its certification button,
        // then the action sheet's upload button, then the photo menu's camera action; each step
        // waits for the next fragment because each is shown later, not during the click.
        glasWeld.getView().findViewById(R.id.btn_certification).performClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, GlasWeldActionSheetBottom.class) != null);
        VehicleApp.find(s.editor, GlasWeldActionSheetBottom.class).getView().findViewById(R.id.btn_upload_certificate).performClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, PhotoMenuBottomSheet.class) != null);
        VehicleApp.find(s.editor, PhotoMenuBottomSheet.class).getView().findViewById(R.id.flCameraAction).performClick();

        // Robolectric records the activity started for result instead of launching it, so the test
        // builds CameraActivity itself from that same intent.
        ShadowActivity.IntentForResult cameraIntent = shadowOf(s.editor).getNextStartedActivityForResult();
        Activity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent.intent).setup().get();
        // Shooting is tried only once the shoot button turns enabled.
        AppTestSupport.waitFor(camera.findViewById(R.id.btn_cam_shoot)::isEnabled);
        camera.findViewById(R.id.btn_cam_shoot).performClick();
        // The use-photo view is looked up again on each poll, because it only exists after the
        // shot.
        AppTestSupport.waitFor(() -> camera.findViewById(R.id.lin_use_photo) != null);
        camera.findViewById(R.id.lin_use_photo).performClick();
        // Hands the camera's result back to the editor as a RESULT_OK answer to the recorded
        // request, which is what starts the decode and the upload.
        shadowOf(s.editor).receiveResult(cameraIntent.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        JsonObject user = s.v.app.backend.store.findBy("users", "email", AppTestSupport.EMAIL);
        AppTestSupport.waitFor(() -> user.has("glassCertificate"));
        // The expected key is built from the user's own _id: an _id of "abc" gives
        // "certificate_abc.jpg".
        String name = "certificate_" + user.get("_id").getAsString() + ".jpg";
        assertEquals(name, user.get("glassCertificate").getAsString());
        // Index 0 is read because the upload is expected to be the store's first s3objects entry;
        // its key must match the name set on the user.
        assertEquals(name, s.v.app.backend.store.all("s3objects").get(0).get("key").getAsString());
        // Checks that image data was stored for that object, not just its key.
        assertNotNull(AppTestSupport.storedImage(s.v.app.backend.store.all("s3objects").get(0)));
        assertEquals(name, VehicleApp.prefs().getCertificateName());
    }

    /** Job 21 on a phone: the diagram's windshield lies on screen over the vehicle, and its tap opens a repair. */
    @Test
    @Config(qualifiers = "w411dp-h820dp")
    public void aPanelOfTheDiagramIsOnScreenAndItsTapOpensARepair() {
        GlassFragment glass = s.open(ServiceType.GLASS, GlassFragment.class);
        View windshield = glass.getView().findViewById(R.id.tvWS);
        AppTestSupport.waitFor(windshield::isShown);
        // getGlobalVisibleRect returns true only when some part of the view is visible in its
        // window, so this proves the windshield is really on screen on a 411 by 820 dp phone.
        assertTrue(windshield.getGlobalVisibleRect(new Rect()));

        // A plain performClick here, unlike the finger taps used by the summary tests.
        windshield.performClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, GlassRepairDetailFragment.class) != null);
    }

    /** Job 21 on a phone: the pricing tabs (flat, panel, repair) and the amount a flat price is typed in are on screen. */
    @Test
    @Config(qualifiers = "w411dp-h820dp")
    public void thePricingTabsAndTheAmountShowOnAPhone() {
        GlassFragment glass = s.open(ServiceType.GLASS, GlassFragment.class);
        // The sub tab layout is awaited first; the amount view is then checked once, without
        // waiting.
        AppTestSupport.waitFor(() -> glass.swpTab.getSubTabLayout().isShown());
        assertTrue(glass.swpTab.getAmountView().isShown());
    }

    /**
     * Job 21, a repair's summary: a repair added to the windshield with two notes ticked with a
     * finger and a custom note typed, its resin tab left empty, reads those notes on the panel's
     * repair list once the vehicle is opened again from the estimate's row, with no comma before
     * them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRepairsNotesReadOnThePanelsRepairListFromTheEstimate() {
        JsonObject estimate = s.estimate();
        MainActivity main = (MainActivity) s.v.signIn();
        EstimateDetailFragment sheet = SalesTestSupport.openEstimate(main, estimate);
        // With no repair stored yet, tapping the windshield goes straight to a repair's detail
        // screen; the clear-all test, which has one repair, gets the panel's repair list instead.
        tapWindshield(s.openFromEstimate(main, sheet, ServiceType.GLASS, GlassFragment.class));
        GlassRepairDetailFragment repair = SalesTestSupport.waitForFragment(s.editor, GlassRepairDetailFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && repair.getView() != null);
        // Tab index 3 of the repair's tabs holds the notes, which this test fills in; the resin
        // tab, index 2, is left untouched.
        ScreensTestSupport.openTab(s.editor, repair.requireView().findViewById(R.id.repairTab), 3);
        RecyclerView notes = SalesTestSupport.waitForFragment(s.editor, GlassNoteFragment.class).requireView().findViewById(R.id.rv_notes);
        // Ticking rows 0 and 1 gives the first two notes in the expected string, in that order.
        SalesTestSupport.tap(s.editor, notes.getChildAt(0).findViewById(R.id.tv_note), 0.5f);
        SalesTestSupport.tap(s.editor, notes.getChildAt(1).findViewById(R.id.tv_note), 0.5f);
        ((EditText) notes.getChildAt(3).findViewById(R.id.et_custom_note)).setText("Chip by the wiper");
        SalesTestSupport.tap(s.editor, notes.getChildAt(3).findViewById(R.id.tv_note), 0.5f);
        s.editor.onBackPressed(); // the repair left, and stored
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && VehicleApp.find(s.editor, GlassRepairDetailFragment.class) == null);
        // Only notes are filled in, so the List tab's summary is the three notes joined with ", "
        // and nothing comes before the first one.
        assertEquals("Damage may still be visible after repair, Crack may spread during repair, Chip by the wiper",
                listTabSummary(VehicleApp.find(s.editor, GlassFragment.class)));
        s.editor.onBackPressed(); // Glass left
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && VehicleApp.find(s.editor, GlassFragment.class) == null);
        // Leaving to the main activity is what saves the glass onto the estimate; the wait polls
        // until the estimate's first vehicle holds a "glass" field.
        s.leaveTo(main);
        AppTestSupport.waitFor(() -> estimate.getAsJsonArray("vehicles").get(0).getAsJsonObject().has("glass"));

        // Glass is opened again from the same estimate's row, so this summary comes from the saved
        // estimate rather than from the screen that was just closed.
        assertEquals("Damage may still be visible after repair, Crack may spread during repair, Chip by the wiper",
                windshieldSummary(s.openFromEstimate(main, sheet, ServiceType.GLASS, GlassFragment.class)));
    }

    /**
     * Job 21, a resin with a tint but no resin: a repair added to the windshield whose resin tab
     * has only "Select resin tint" → Amber picked with a finger reads "Amber" on Glass's List tab
     * and on the panel's repair list, with no comma before it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aResinsTintAloneReadsOnBothTabsWithNoCommaBeforeIt() {
        GlassFragment glass = s.open(ServiceType.GLASS, GlassFragment.class);
        tapWindshield(glass);
        GlassRepairDetailFragment repair = SalesTestSupport.waitForFragment(s.editor, GlassRepairDetailFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && repair.getView() != null);
        // Tab index 2 is the resin tab; only its tint picker is used, so the resin and lot stay
        // empty.
        ScreensTestSupport.openTab(s.editor, repair.requireView().findViewById(R.id.repairTab), 2);
        GlassResinFragment resin = SalesTestSupport.waitForFragment(s.editor, GlassResinFragment.class);
        SalesTestSupport.tap(s.editor, resin.requireView().findViewById(R.id.btnSelectResinTint), 0.5f);
        PickerDialogFragment tints = SalesTestSupport.waitForFragment(s.editor, PickerDialogFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && tints.getView() != null);
        RecyclerView rows = tints.requireView().findViewById(R.id.rv_content);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && rows.getChildCount() > 0);
        // Row 0 of the tint picker is Amber.
        ScreensTestSupport.tapOnTop(rows.getChildAt(0).findViewById(R.id.flRoot)); // Amber
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && VehicleApp.find(s.editor, PickerDialogFragment.class) == null);
        // The picker must be gone before going back, or the back press would act on the picker
        // instead of the repair.
        s.editor.onBackPressed(); // the repair left, and stored
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && VehicleApp.find(s.editor, GlassRepairDetailFragment.class) == null);

        // With every other field empty, the tint alone reads "Amber", with no leading comma.
        assertEquals("Amber", listTabSummary(glass));
        // The List tab is open after listTabSummary, so tab 0 is opened again to put the diagram's
        // windshield back on screen for the tap.
        ScreensTestSupport.openTab(s.editor, glass.swpTab, 0);
        assertEquals("Amber", windshieldSummary(glass));
    }

    /**
     * Job 21, a repair with a quadrant, type, resin and notes, as the estimate holds it: both tabs
     * read the quadrant and type as they are joined, then one ", " before the resin's fields and
     * before each note.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFullRepairReadsOnBothTabsWithOneCommaBeforeTheResinAndEachNote() {
        JsonObject estimate = s.estimate();
        // Gson's JsonParser.parseString reads leniently, so the unquoted keys and single-quoted
        // strings here parse; the glass has one panel, WS, with one repair carrying a placement,
        // type, resin and two notes.
        estimate.getAsJsonArray("vehicles").get(0).getAsJsonObject().add("glass", JsonParser.parseString("{panels:[{name:'WS',"
                + "repairs:[{placement:2,damageType:'crack',resin:{resin:'Crackweld 1000',resinTint:'Amber',lotNumber:'L7'},"
                + "notes:[{name:'Crack may spread during repair'},{name:'Chip by the wiper'}]}]}]}"));
        MainActivity main = (MainActivity) s.v.signIn();
        GlassFragment glass = s.openFromEstimate(main, SalesTestSupport.openEstimate(main, estimate), ServiceType.GLASS, GlassFragment.class);
        // Worked join: placement 2 and damageType "crack" give "Quadrant 2 crack" with a space;
        // then ", " comes before each of the resin's three fields and before each of the two
        // notes.
        String summary = "Quadrant 2 crack, Crackweld 1000, Amber, L7, Crack may spread during repair, Chip by the wiper";
        assertEquals(summary, listTabSummary(glass));
        // Read in the same order as the tint test: List tab first, then back to the diagram for
        // the panel's repair list.
        ScreensTestSupport.openTab(s.editor, glass.swpTab, 0);
        assertEquals(summary, windshieldSummary(glass));
    }

    /**
     * Job 21, Clear all on a repair priced by repair: the windshield's one repair of 50, opened
     * from its panel's repair list and cleared (confirmed), leaves the glass charging nothing (it
     * kept the 50).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clearAllOnARepairTakesItsPriceOffTheGlass() {
        JsonObject estimate = s.estimate();
        // Glass, panel and repair all carry 50, so after the repair is cleared a glass amount of 0
        // shows the repair's price was taken off the total.
        estimate.getAsJsonArray("vehicles").get(0).getAsJsonObject().add("glass", JsonParser.parseString("{glassPricing:2,amount:50,"
                + "panels:[{name:'WS',amount:50,repairs:[{placement:2,damageType:'crack',amount:50}]}]}"));
        MainActivity main = (MainActivity) s.v.signIn();
        tapWindshield(s.openFromEstimate(main, SalesTestSupport.openEstimate(main, estimate), ServiceType.GLASS, GlassFragment.class));
        GlassRepairFragment panel = SalesTestSupport.waitForFragment(s.editor, GlassRepairFragment.class);
        RecyclerView repairs = panel.requireView().findViewById(R.id.rcvRepairList);
        // Two children are awaited for the one stored repair, matching windshieldSummary; the
        // repair is child 0, and its edit control opens the detail.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && repairs.getChildCount() == 2);
        SalesTestSupport.tap(s.editor, repairs.getChildAt(0).findViewById(R.id.tvEdit), 0.5f);
        GlassRepairDetailFragment repair = SalesTestSupport.waitForFragment(s.editor, GlassRepairDetailFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && repair.getView() != null);
        // The menu handler is called directly with a clear-all item instead of opening the menu,
        // and the confirmation dialog that follows is answered with OK.
        repair.onMenuItemSelected(new MenuItem(R.string.clear_all, R.drawable.ic_red_clear, MenuItem.MenuType.GLASS, MenuItem.MenuItemType.CLEAR_ALL));
        InvoiceActionsTest.tap(s.editor, EstimateDialog.TypeButtonDialog.OK);

        // Waits on prefs until the WS panel has no repairs left, then checks the glass amount
        // against 0 within 0.001.
        AppTestSupport.waitFor(() -> VehicleApp.prefs().getServiceGlass().getGlassPanels("WS").getGlassRepairs().isEmpty());
        assertEquals(0, VehicleApp.prefs().getServiceGlass().getAmount(), 0.001);
    }

    /** The diagram's windshield tapped with a finger; the summary its repair list's first row reads. */
    private String windshieldSummary(GlassFragment glass) {
        // The panel must already hold a repair, since with none the tap opens a repair's detail
        // instead of GlassRepairFragment.
        tapWindshield(glass);
        GlassRepairFragment panel = SalesTestSupport.waitForFragment(s.editor, GlassRepairFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && panel.getView() != null);
        RecyclerView repairs = panel.requireView().findViewById(R.id.rcvRepairList);
        // Waits for two children with one repair stored, as in the clear-all test; child 0 holds
        // the repair's summary.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && repairs.getChildCount() == 2);
        return ((TextView) repairs.getChildAt(0).findViewById(R.id.tvDamageContent)).getText().toString();
    }

    /** Glass's List tab opened with a finger; the summary its first repair row reads. */
    private String listTabSummary(GlassFragment glass) {
        // Tab index 1 of swpTab is the List tab.
        ScreensTestSupport.openTab(s.editor, glass.swpTab, 1);
        RecyclerView panels = glass.requireView().findViewById(R.id.rv_glass);
        // Rows are bound after the tab opens, so firstRepairRow is polled until it finds one, then
        // called again to read it.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && firstRepairRow(panels) != null);
        return ((TextView) firstRepairRow(panels).findViewById(R.id.tv_content)).getText().toString();
    }

    /** The first repair row of the panels shown, or null while none shows. */
    private static View firstRepairRow(RecyclerView panels) {
        // Goes only through the panel rows currently laid out, in order, and returns the first
        // repair row of the first panel whose nested list shows any.
        for (int i = 0; i < panels.getChildCount(); i++) {
            RecyclerView repairs = panels.getChildAt(i).findViewById(R.id.rv_childItems);
            if (repairs.getChildCount() > 0) return repairs.getChildAt(0);
        }
        return null;
    }

    /** A finger's tap on the diagram's windshield. */
    private void tapWindshield(GlassFragment glass) {
        View windshield = glass.requireView().findViewById(R.id.tvWS);
        // A finger tap lands on screen coordinates, so it waits for a drawn frame and for the
        // windshield to be shown before tapping.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && windshield.isShown());
        SalesTestSupport.tap(s.editor, windshield, 0.5f);
    }
}
