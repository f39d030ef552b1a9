/*
 * Drives a vehicle's photo slots under Robolectric with native graphics. The editor opens on its
 * photos tab, a slot asks for the camera, and the camera activity is built directly from the
 * intent the editor tried to start. The camera's result is handed back to the editor through its
 * shadow, after which the app uploads the photo into the store's s3objects records. Before each
 * test, a setup hook registers a back-facing camera and grants the camera and storage permissions;
 * after each test the VehicleApp is stopped.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.photo.DiscardPhotoDialog;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.camera.PhotoNoteDialog;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.nex3z.flowlayout.FlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** Job 25: a photo slot's camera (capture, use the photo) and the upload to the photo store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the photo is decoded, drawn on and uploaded
public class PhotosTest {
    private final VehicleApp v = new VehicleApp();

    @After
    public void tearDown() {
        v.stop();
    }

    @Before
    public void camera() {
        // Camera id 0 is registered as back-facing, because the shadowed platform reports no
        // cameras until one is added.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Permissions are granted on the application, so no permission prompt stands between a
        // test and the camera or file access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the Panels tab's Hood slot; returns the camera it asks for. */
    private static ShadowActivity.IntentForResult openHoodCamera(VehicleActivity editor) {
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PanelPhotoFragment.class) != null);
        PanelPhotoFragment panels = VehicleApp.find(editor, PanelPhotoFragment.class);
        // onCapturePhoto gets the Hood slot's view directly instead of a tap.
        panels.onCapturePhoto((PhotoCustomView) panels.getView().findViewById(R.id.pcHood));
        // Robolectric records the intent instead of launching it, so the camera intent is read
        // from the shadow's list of started activities.
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    /**
     * Starts that camera and takes a shot with a finger on its shutter, which shows its icon at a
     * finger's height; returns the camera, on its edit screen.
     */
    private static FragmentActivity shoot(ShadowActivity.IntentForResult cameraIntent) {
        // The camera is built from the recorded intent, so it sees the same extras the slot set.
        FragmentActivity camera = Robolectric.buildActivity(com.garvetor.mobiletechbooks.mvp.camera.CameraActivity.class,
                cameraIntent.intent).setup().get();
        ImageButton shutter = camera.findViewById(R.id.btn_cam_shoot);
        AppTestSupport.waitFor(shutter::isEnabled);
        // 48 times the display density turns 48 dp into pixels; at density 2 the shutter must be
        // at least 96 px tall and carry an icon.
        assertTrue(shutter.getDrawable() != null && shutter.getHeight() >= 48 * camera.getResources().getDisplayMetrics().density);
        SalesTestSupport.tap(camera, shutter, 0.5f);
        return camera;
    }

    @Test
    public void slotPhotoIsShotAndUploaded() {
        v.signIn();
        // Tab index 2 and no VIN open the editor on its photos.
        VehicleActivity editor = v.openEditor(null, 2);
        ShadowActivity.IntentForResult cameraIntent = openHoodCamera(editor);
        Activity camera = shoot(cameraIntent);
        AppTestSupport.waitFor(() -> camera.findViewById(R.id.lin_use_photo) != null);
        camera.findViewById(R.id.lin_use_photo).performClick();
        // Using the photo finishes the camera with RESULT_OK at once, so this is checked without a
        // wait.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());

        Intent shot = shadowOf(camera).getResultIntent();
        // The result goes back under the camera intent the editor started, so the editor can match
        // it to its own request.
        shadowOf(editor).receiveResult(cameraIntent.intent, Activity.RESULT_OK, shot);
        // The upload counts as done when the first s3objects record appears; that record names the
        // bucket and holds an image that storedImage reads back.
        AppTestSupport.waitFor(() -> !v.app.backend.store.all("s3objects").isEmpty());
        assertEquals("sample-photo-bucket", v.app.backend.store.all("s3objects").get(0).get("bucket").getAsString());
        assertNotNull(AppTestSupport.storedImage(v.app.backend.store.all("s3objects").get(0)));
    }

    /**
     * Job 25: the edit screen's Cancel asks before a new photo is discarded; a finger's tap beside
     * OK (handed to the top window, the question's own) keeps the photo, OK discards it.
     */
    @Test
    public void onlyOkDiscardsTheShot() {
        v.signIn();
        FragmentActivity camera = shoot(openHoodCamera(v.openEditor(null, 2)));
        AppTestSupport.waitFor(() -> camera.findViewById(R.id.tv_cancel) != null);
        camera.findViewById(R.id.tv_cancel).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DiscardPhotoDialog);
        Dialog question = ShadowDialog.getLatestDialog();
        // The wait lasts until OK has a height, that is until the dialog is laid out, so the
        // screen size used below is real.
        AppTestSupport.waitFor(() -> question.findViewById(R.id.tvOk).getHeight() > 0);

        // A finger a quarter down the screen, above the question's card.
        View screen = question.getWindow().getDecorView();
        // The point is half the width across and a quarter of the height down; tapOnTop sends it
        // to the top window, which is the dialog's.
        ScreensTestSupport.tapOnTop(screen.getWidth() / 2f, screen.getHeight() / 4f);
        AppTestSupport.waitFor(() -> true);
        // The dialog still showing and the drawing view still visible together show the photo was
        // kept.
        assertTrue(question.isShowing());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.draw_view).getVisibility());
        question.findViewById(R.id.tvOk).performClick();
        // Only after OK does the drawing view go GONE, the sign that the shot was discarded.
        AppTestSupport.waitFor(() -> camera.findViewById(R.id.draw_view).getVisibility() == View.GONE);
    }

    /** Job 25: the MISC tab's fixed slots show their names, white on their black label (it was black on black). */
    @Test
    public void miscSlotNamesRead() {
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 2);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PhotosFragment.class) != null
                && VehicleApp.find(editor, PhotosFragment.class).mPhotoTab.getViewPagerItemCount() > 0);
        VehicleApp.find(editor, PhotosFragment.class).mPhotoTab.scrollToTab(4);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, MiscPhotoFragment.class).getView().findViewById(R.id.tvLabel) != null);
        TextView before = VehicleApp.find(editor, MiscPhotoFragment.class).getView().findViewById(R.id.tvLabel);
        AppTestSupport.waitFor(() -> before.getHeight() > 0);
        assertEquals("BEFORE", before.getText().toString());
        // The cast expects the label background to be a ColorDrawable; its color must differ from
        // the text color for the name to be readable.
        assertNotEquals(((ColorDrawable) before.getBackground()).getColor(), before.getCurrentTextColor());
    }

    /**
     * Job 25: a note (shortcut chip and typed text) and a stroke drawn on the shot stay with the slot's photo in the
     * vehicle; the editor's bar reads Download whole (it broke as 'DOWNLO|AD').
     */
    @Test
    public void notedAndDrawnPhotoIsKeptWithTheVehicle() {
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 2);
        ShadowActivity.IntentForResult cameraIntent = openHoodCamera(editor);
        FragmentActivity camera = shoot(cameraIntent);
        // The download control is awaited until it has a height, since a view with no size cannot
        // be checked for reading whole.
        AppTestSupport.waitFor(() -> camera.findViewById(R.id.iv_download) != null && camera.findViewById(R.id.iv_download).getHeight() > 0);
        assertTrue(AppTestSupport.readsWhole(camera.findViewById(R.id.iv_download)));

        camera.findViewById(R.id.iv_add_note).performClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(camera, PhotoNoteDialog.class) != null);
        View note = VehicleApp.find(camera, PhotoNoteDialog.class).getView();
        ((FlowLayout) note.findViewById(R.id.flowNote)).getChildAt(0).performClick();
        EditText text = note.findViewById(R.id.edtNote);
        text.append("on hood");
        note.findViewById(R.id.btnDone).performClick();
        // The dialog closing after Done shows the note was taken.
        AppTestSupport.waitFor(() -> VehicleApp.find(camera, PhotoNoteDialog.class) == null);
        camera.findViewById(R.id.iv_drawing).performClick();
        AppTestSupport.waitFor(() -> camera.findViewById(R.id.tv_done) != null);
        View drawing = camera.findViewById(R.id.draw_view);
        // One stroke: down at (10,10), a move to (60,60) and up there, at event times 0, 10 and 20
        // ms.
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 60, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 60, 0));
        // The undo control turning visible is the sign the stroke was recorded.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tv_undo).getVisibility());
        camera.findViewById(R.id.tv_done).performClick();
        AppTestSupport.waitFor(() -> camera.findViewById(R.id.lin_use_photo) != null);
        camera.findViewById(R.id.lin_use_photo).performClick();

        shadowOf(editor).receiveResult(cameraIntent.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        PhotosFragment photos = VehicleApp.find(editor, PhotosFragment.class);
        // Waits for both the upload record and an empty upload state, so the photo is no longer
        // uploading when the service data is saved.
        AppTestSupport.waitFor(() -> !v.app.backend.store.all("s3objects").isEmpty() && photos.getPhotoUploadState().isEmpty());
        // saveServiceData must return true; the kept photo is then read from preferences with the
        // slot name HOOD, the combined note and the uploaded object's key as its url.
        assertTrue(photos.saveServiceData());
        PhotoItem kept = VehicleApp.prefs().getVehiclePhoto().get(0);
        assertEquals("HOOD", kept.getName());
        assertEquals("Dent on hood", kept.getNote());
        assertEquals(v.app.backend.store.all("s3objects").get(0).get("key").getAsString(), kept.getUrl());
        assertNotNull(AppTestSupport.storedImage(v.app.backend.store.all("s3objects").get(0)));
    }
}
