package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

/** Job 25: the photos tab's camera (capture, then use the photo). */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    private final VehicleApp v = new VehicleApp();

    @After
    public void tearDown() {
        v.stop();
    }

    @Test
    public void cameraShotComesBackAsTheSlotsPhoto() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 2);
        assertNotNull(VehicleApp.find(editor, PhotosFragment.class));

        // The camera as a photo slot opens it.
        Intent intent = ActivityUtils.buildIntentByActivityType(editor, ActivityUtils.ActivityType.CAMERA);
        intent.putExtra("PHOTO_TAB_POSITION", 0);
        editor.startActivityForResult(intent, 1001);
        Activity camera = AppTestSupport.next(editor);
        View shoot = camera.findViewById(R.id.btn_cam_shoot);
        AppTestSupport.waitFor(shoot::isEnabled);
        shoot.performClick();
        AppTestSupport.waitFor(() -> camera.findViewById(R.id.lin_use_photo) != null);
        camera.findViewById(R.id.lin_use_photo).performClick();

        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("image_path")).length() > 0);
    }
}
