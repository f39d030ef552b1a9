/*
 * Runs the vehicle editor through a VehicleApp harness and checks the ways a vehicle's details are
 * filled in: a scanned VIN, a VIN typed by hand, an unknown VIN that falls back to pickers, and
 * the diagram, year and interior colour pickers. Tests seed the harness's backend, sign in, then
 * open the editor with a VIN or null. Rows are reached through tapRow, which scrolls a row into
 * view before tapping it. Two tests turn the device and look for picker fragments in the activity
 * that replaces the editor.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.dialog.DuplicateVinDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.VINInputDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.PickerVehicleInfoDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickcolor.PickerInteriorColorDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickdiagram.PickerDiagramDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmake.PickerMakeFragment;
import com.garvetor.mobiletechbooks.scanner.VinScannerActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvilio.mobile.barcode.sdk.ReaderDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;


/** Job 15: VIN scan and vehicle info (decode, duplicate VIN, manual entry, year/make/model pickers). */
@RunWith(RobolectricTestRunner.class)
public class VehicleInfoTest {
    /**
     * Each test gets a fresh harness; its app field gives access to the backend store that tests
     * seed and read.
     */
    private final VehicleApp v = new VehicleApp();

    @After
    public void tearDown() {
        // The harness is stopped after every test so the next one starts with its own app.
        v.stop();
    }

    private static String text(Activity a, int id) {
        // If the id is missing, findViewById returns null and this fails with a
        // NullPointerException; if the view is not a TextView, the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger on the editor's row (scrolled into view first). */
    private static void tapRow(VehicleActivity editor, int id) {
        View row = editor.findViewById(id);
        // With immediate set to true, requestRectangleOnScreen asks the parent scroll views to
        // bring the whole row into view at once, so the tap that follows lands on the row and not
        // off screen.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        ScreensTestSupport.frame();
        SalesTestSupport.tap(editor, row, 0.5f);
    }

    @Test
    public void scannedVinIsTrimmedDecodedAndCheckedForDuplicates() {
        // A back-facing camera and the camera permission are registered so the scanner activity
        // can set itself up under Robolectric.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        v.addAccord();
        // The estimate carries the same VIN as the decoded vehicle, which gives the duplicate VIN
        // check something to find.
        JsonObject estimate = JsonParser.parseString("{number:7,total:120,client:{_id:'c1',name:'Ann Lee'},vehicles:[{vin:'" + VehicleApp.VIN + "'}]}")
                .getAsJsonObject();
        // The estimate is stamped with the first user's companyId, so it belongs to the company of
        // the user who signs in.
        estimate.addProperty("company", v.app.backend.store.all("users").get(0).get("companyId").getAsString());
        v.app.backend.store.insert("estimates", estimate);
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 0);

        editor.findViewById(R.id.tv_vin_scan).performClick();
        // The scan row starts the scanner for a result; that intent is used both to build the
        // scanner and to hand its result back to the editor.
        Intent scan = shadowOf(editor).getNextStartedActivityForResult().intent;
        VinScannerActivity scanner = Robolectric.buildActivity(VinScannerActivity.class, scan).setup().get();
        // The barcode holds an "I" before the VIN and a check digit after it.
        assertTrue(ReaderDevice.present("I" + VehicleApp.VIN + "5"));
        // Presenting a code finishes the scanner, and the result holds the VIN with the leading
        // "I" and the trailing "5" removed: "I" + VIN + "5" becomes VIN.
        assertTrue(scanner.isFinishing());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals(VehicleApp.VIN, result.getStringExtra("scanned_code"));

        // receiveResult passes the scanner's result to the editor together with the intent it was
        // started with, so the editor can match the result to its request.
        shadowOf(editor).receiveResult(scan, Activity.RESULT_OK, result);
        AppTestSupport.waitFor(() -> "Accord".equals(text(editor, R.id.tvModel)));
        // After the decode fills in the model, the duplicate dialog is waited for on its own.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DuplicateVinDialog);
        Dialog duplicates = ShadowDialog.getLatestDialog();
        RecyclerView rows = duplicates.findViewById(R.id.rcvDuplicateVin);
        // The one duplicate is the seeded estimate.
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row is laid out (the list has a layout manager).
        rows.measure(0, 0);
        // measure(0, 0) passes unspecified specs and layout gives a 1000 by 1000 box, enough room
        // for the one row to be created as a child.
        rows.layout(0, 0, 1000, 1000);
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void vinTypedByHandIsDecoded() {
        v.addAccord();
        v.signIn();
        // The third argument is true here, and the wait that follows looks for the VIN entry
        // dialog.
        VehicleActivity editor = v.openEditor(null, 0, true);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, VINInputDialog.class) != null);
        VINInputDialog entry = VehicleApp.find(editor, VINInputDialog.class);
        ((TextView) entry.getView().findViewById(R.id.edt_vin_code)).setText(VehicleApp.VIN.toLowerCase());
        // Save is a word the user can see and tap (it was an empty line).
        TextView save = entry.getView().findViewById(R.id.tv_vin_save);
        // The button's text must equal the save string resource, not just exist.
        assertEquals(editor.getString(R.string.save), save.getText().toString());
        save.performClick();
        AppTestSupport.waitFor(() -> "Accord".equals(text(editor, R.id.tvModel)));
        // The VIN was typed in lower case but shows in upper case, so entry normalises case before
        // the VIN is shown.
        assertEquals(VehicleApp.VIN, text(editor, R.id.tv_vin_code));
    }

    @Test
    public void unknownVinFallsBackToTheYearMakeModelPickers() {
        v.addAccord();
        v.signIn();
        // This VIN matches nothing in the seeded data, so decoding fails and the year/make/model
        // picker opens instead.
        VehicleActivity editor = v.openEditor("ZZZ00000000000000", 0);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PickerVehicleInfoDialogFragment.class) != null);
        PickerVehicleInfoDialogFragment picker = VehicleApp.find(editor, PickerVehicleInfoDialogFragment.class);
        ViewPager pages = picker.getView().findViewById(R.id.vpPickVehicle);
        // The pager's pages are indexed by PickVehicleStyle ordinal, and the picker starts on
        // YEAR.
        assertEquals(PickerVehicleInfoDialogFragment.PickVehicleStyle.YEAR.ordinal(), pages.getCurrentItem());

        // Picking the year moves on to the makes the server has for it.
        picker.onPickYear("2018");
        assertEquals(PickerVehicleInfoDialogFragment.PickVehicleStyle.MAKE.ordinal(), pages.getCurrentItem());
        // Honda, then "Custom".
        RecyclerView makes = VehicleApp.find(editor, PickerMakeFragment.class).getView().findViewById(R.id.rv_content);
        // The makes load after the page changes, so the adapter count is polled rather than read
        // once.
        AppTestSupport.waitFor(() -> makes.getAdapter().getItemCount() == 2);
    }

    /** The diagram picker, opened by a finger on Diagram, lays out all nine choices within its window. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text heights
    public void everyDiagramChoiceShowsInThePicker() {
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 0);
        tapRow(editor, R.id.tvDiagram);
        PickerDiagramDialogFragment picker = SalesTestSupport.waitForFragment(editor, PickerDiagramDialogFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && picker.getView() != null);
        RecyclerView choices = picker.requireView().findViewById(R.id.rv_content);
        // A RecyclerView creates views only for rows that fit its space, so nine children means
        // every choice was laid out at once.
        assertEquals(9, choices.getChildCount());
        int[] at = new int[2];
        choices.getChildAt(8).getLocationInWindow(at);
        // getLocationInWindow gives the last choice's top within the dialog window, and its bottom
        // must not pass the decor view's height: a choice at 600 with height 80 needs a window at
        // least 680 tall.
        assertTrue(at[1] + choices.getChildAt(8).getHeight() <= picker.requireDialog().getWindow().getDecorView().getHeight());
    }

    /** A diagram picked in the picker left open while the device turned closes the picker (it crashed the app). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDiagramPickedAfterTheDeviceTurnsClosesThePicker() throws Exception {
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 0);
        tapRow(editor, R.id.tvDiagram);
        SalesTestSupport.waitForFragment(editor, PickerDiagramDialogFragment.class);
        // turn recreates the editor as a new activity, so the picker is looked up again in turned
        // rather than in editor.
        FragmentActivity turned = ScreensTestSupport.turn(editor);
        PickerDiagramDialogFragment picker = SalesTestSupport.waitForFragment(turned, PickerDiagramDialogFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && picker.getView() != null);
        RecyclerView choices = picker.requireView().findViewById(R.id.rv_content);
        // More than one choice must exist because getChildAt(1) is tapped next.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && choices.getChildCount() > 1);
        ScreensTestSupport.tapOnTop(choices.getChildAt(1));
        // After the pick, the picker must be gone from the recreated activity.
        AppTestSupport.waitFor(() -> SalesTestSupport.find(turned, PickerDiagramDialogFragment.class) == null);
    }

    /** The year picker left open while the device turned closes: the picker made anew has no screen to hand its pick to. */
    @Test
    public void theYearPickerOpenWhenTheDeviceTurnsCloses() throws Exception {
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 0);
        tapRow(editor, R.id.tv_select_year);
        SalesTestSupport.waitForFragment(editor, PickerVehicleInfoDialogFragment.class);
        FragmentActivity turned = ScreensTestSupport.turn(editor);
        AppTestSupport.waitFor(ScreensTestSupport::frame);
        // The picker is checked only after a frame has passed in the recreated activity, and it
        // must be absent there.
        assertNull(SalesTestSupport.find(turned, PickerVehicleInfoDialogFragment.class));
    }

    /**
     * The decoded interior colours open in the picker when an entry lacks its name or its codes:
     * the entry with both is listed (the picker crashed the app).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void interiorColoursWithoutNameOrCodesStillOpenThePicker() {
        // Three colour entries are seeded: the first has no mfr_color_name, the third has no
        // mfr_code, and only the second has both. The picker must still open and list the second
        // one, shown by its generic name Beige.
        v.addAccord().add("interior_colors", VehicleApp.array("[{hex:['#3B2F2A'],generic_color_name:['Brown'],mfr_code:['BR']},"
                + "{mfr_color_name:'Ivory',hex:['#F2E8D5'],generic_color_name:['Beige'],mfr_code:['IV']},"
                + "{mfr_color_name:'Ebony',hex:['#101010'],generic_color_name:['Black']}]"));
        v.signIn();
        // Opening with the seeded VIN lets it decode before the row is tapped, so the seeded
        // interior colours are in the editor.
        VehicleActivity editor = v.openEditor(VehicleApp.VIN, 0);
        AppTestSupport.waitFor(() -> "Accord".equals(text(editor, R.id.tvModel)));
        tapRow(editor, R.id.tv_select_interior_color);
        PickerInteriorColorDialogFragment picker = SalesTestSupport.waitForFragment(editor, PickerInteriorColorDialogFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && picker.getView() != null);
        RecyclerView colours = picker.requireView().findViewById(R.id.rv_content);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && SalesTestSupport.shows(colours, "Beige"));
    }
}
