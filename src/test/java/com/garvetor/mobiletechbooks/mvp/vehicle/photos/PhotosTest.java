package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/** Job 25: a photo slot's camera (capture, use the photo) and the upload to the photo store. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    private final VehicleApp v = new VehicleApp();

    @After
    public void tearDown() {
        System.clearProperty(AmazonS3.ENDPOINT_SETTING);
        v.stop();
    }

    @Test
    public void slotPhotoIsShotAndUploaded() {
        System.setProperty(AmazonS3.ENDPOINT_SETTING, v.app.backend.baseUrl());
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        v.signIn();
        VehicleActivity editor = v.openEditor(null, 2);
        AppTestSupport.waitFor(() -> VehicleApp.find(editor, PanelPhotoFragment.class) != null);
        PanelPhotoFragment panels = VehicleApp.find(editor, PanelPhotoFragment.class);
        panels.onCapturePhoto((PhotoCustomView) panels.getView().findViewById(R.id.pcHood));

        ShadowActivity.IntentForResult cameraIntent = shadowOf(editor).getNextStartedActivityForResult();
        Activity camera = Robolectric.buildActivity(com.garvetor.mobiletechbooks.mvp.camera.CameraActivity.class,
                cameraIntent.intent).setup().get();
        View shoot = camera.findViewById(R.id.btn_cam_shoot);
        AppTestSupport.waitFor(shoot::isEnabled);
        shoot.performClick();
        AppTestSupport.waitFor(() -> camera.findViewById(R.id.lin_use_photo) != null);
        camera.findViewById(R.id.lin_use_photo).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());

        Intent shot = shadowOf(camera).getResultIntent();
        shadowOf(editor).receiveResult(cameraIntent.intent, Activity.RESULT_OK, shot);
        AppTestSupport.waitFor(() -> !v.app.backend.store.all("s3objects").isEmpty());
        assertEquals("sample-photo-bucket", v.app.backend.store.all("s3objects").get(0).get("bucket").getAsString());
    }
}
