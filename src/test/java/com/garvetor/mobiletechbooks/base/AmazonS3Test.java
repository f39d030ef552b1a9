/*
 * Writes a small file into the app's cache directory, hands it to AmazonS3.push under a key, and
 * records whichever upload listener callback fires into a one-slot array. It then opens the link
 * AmazonS3.getS3PhotoLink builds for the same key with a plain HTTP GET and expects status 200 and
 * exactly the bytes that were written. The AppTestSupport instance is stopped after each test.
 */
package com.garvetor.mobiletechbooks.base;

import android.app.Application;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.garvetor.mobiletechbooks.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The photo uploader: with mtb.s3 set, a pushed file lands in that store and its link reads it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmazonS3Test {
    private final AppTestSupport app = new AppTestSupport();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aPushedPhotoIsStoredUnderItsKeyAndReadBackThroughItsLink() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        byte[] photo = "jpeg bytes of a dent".getBytes(StandardCharsets.UTF_8);
        File file = new File(context.getCacheDir(), "dent.jpg");
        Files.write(file.toPath(), photo);

        // A one-element array lets the anonymous listener set a value the test method can read. It
        // stays null until either callback fires, and that is the condition passed to waitFor.
        String[] result = new String[1];
        new AmazonS3(context).push(file, "vehicles/v1/dent.jpg", new AmazonS3.OnPhotoUploadListener() {
            @Override
            public void uploadPhotoSuccess(int id, String path) {
                result[0] = "ok " + path;
            }

            @Override
            public void uploadPhotoFail(int id, String message) {
                result[0] = "fail " + message;
            }
        });
        AppTestSupport.waitFor(() -> result[0] != null);
        // Prefixing the outcome with ok or fail means a failed upload puts the store's message
        // into the assertion error, not just a bare mismatch.
        assertEquals("ok vehicles/v1/dent.jpg", result[0]);

        HttpURLConnection connection = (HttpURLConnection) new URL(AmazonS3.getS3PhotoLink("vehicles/v1/dent.jpg")).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertArrayEquals(photo, out.toByteArray());
        }
    }
}
