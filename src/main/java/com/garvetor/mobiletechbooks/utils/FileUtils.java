/*
 * Makes and fills files for photos and documents. Camera, gallery and document picks are copied
 * into files the app owns. New images go to the app's pictures folder, documents and named
 * downloads to cache/images, and public copies to DCIM. All members are static helpers with no
 * shared state; the private copy routine carries the bytes for copyFile and both Uri conversions.
 */
package com.garvetor.mobiletechbooks.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for photos and documents: app-private image files, copies in the public DCIM folder,
 * cache files, content Uris read into files, and sharing through the app's FileProvider.
 */
public class FileUtils {

    /**
     * createImageFile builds names as this prefix plus the time to the millisecond.
     * File.createTempFile then adds a random number before the suffix, so two photos in the same
     * millisecond still get different files.
     */
    private static final String IMAGE_PREFIX = "IMG_";
    private static final String IMAGE_SUFFIX = ".jpg";

    /**
     * Static helpers only; no instances.
     */
    private FileUtils() {
    }

    private static String newImageName() {
        return IMAGE_PREFIX + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /**
     * A new empty JPEG file in the app's pictures folder; null when it cannot be made.
     */
    @Nullable
    public static File createImageFile(@NonNull Context context) {
        // getExternalFilesDir returns null when shared storage is not available; the app's
        // internal files folder is then used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try {
            // createTempFile creates the empty file on disk, so the camera or a copy writes into a
            // file that already exists.
            return File.createTempFile(newImageName(), IMAGE_SUFFIX, dir);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A file of the given name in the public DCIM folder (made when missing).
     */
    public static File createDCIMFile(@NonNull String name) {
        // mkdirs' result is ignored and the File is only a path. The caller finds out about a
        // missing folder when it writes.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MobileTechBooks");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * A file in the cache folder named after the last path part of name (a file name or a URL).
     */
    @Nullable
    public static File createCacheFile(@NonNull Context context, @Nullable String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // A URL ending in /photos/car.png gives car.png, and a plain name such as car.png gives
        // itself.
        String fileName = Uri.parse(name).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = name;
        }
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Separators become underscores, so a raw name such as a/b.pdf turns into a_b.pdf and
        // stays directly inside images. A second file with the same name replaces the first.
        return new File(dir, fileName.replace(File.separatorChar, '_'));
    }

    /**
     * The folder is skipped when empty or equal to directory's own name, so no nested folder of
     * the same name is made. A null suffix makes File.createTempFile use ".tmp". When mkdirs
     * fails, createTempFile throws the IOException.
     */
    public static File createTempFile(@NonNull File directory, String folder, String prefix, String suffix) throws IOException {
        File dir = directory;
        if (!TextUtils.isEmpty(folder) && !folder.equals(directory.getName())) {
            dir = new File(directory, folder);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return File.createTempFile(prefix + System.currentTimeMillis(), TextUtils.isEmpty(suffix) ? null : suffix, dir);
    }

    /**
     * Writes the bitmap as JPEG; nothing happens for a null bitmap or file.
     */
    public static void saveBitmapToFile(@Nullable Bitmap bitmap, @Nullable File file) {
        if (bitmap == null || file == null) {
            return;
        }
        // try-with-resources closes the stream. A write error is only printed, so the caller
        // cannot tell a partial file from a good one.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * FileOutputStream truncates, so an existing destination is overwritten, not appended to.
     */
    public static void copyFile(@NonNull File source, @NonNull File destination) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            copy(in, destination);
        }
    }

    private static void copy(@NonNull InputStream in, @NonNull File destination) throws IOException {
        try (OutputStream out = new FileOutputStream(destination)) {
            // Copies in 8 KB blocks until read returns -1. Each write takes only the count just
            // read, so the last short block adds no stale bytes.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Lets the gallery see the file.
     */
    public static void addImageIntoGallery(@NonNull Context context, @NonNull File file) {
        // The MIME type is always image/jpeg and no callback is given, so the caller is not told
        // when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }

    /**
     * Copies what the Uri points to (gallery pick) into a new image file.
     */
    @Nullable
    public static File convertUriToFile(@Nullable Context context, @Nullable Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // A file Uri is returned as its own path with no copy; the file is not checked to exist.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = createImageFile(context);
        if (file == null) {
            return null;
        }
        // A provider can hand back a null stream, which gives null just like an IOException.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copy(in, file);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies a picked document into the cache under its own display name.
     */
    @Nullable
    public static File convertDocumentUriToFile(@NonNull Context context, @NonNull Uri uri) {
        // A Uri with no scheme is taken as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        String name = null;
        // Asks the provider only for the display name. A provider that throws is treated like one
        // with no name.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // no display name
        }
        if (TextUtils.isEmpty(name)) {
            // Fallback name from the MIME type: application/pdf gives document_ plus the current
            // millis plus .pdf; with no known extension the name has none.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            name = "document_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension);
        }
        // The name goes through createCacheFile, so a picked document with the same display name
        // replaces the earlier copy.
        File file = createCacheFile(context, name);
        if (file == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copy(in, file);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The icon of a document by its file extension.
     */
    @DrawableRes
    public static int getFileImage(@Nullable String fileName) {
        // Only a .pdf ending, in any letter case, gets the PDF icon; every other name, null
        // included, gets the legal document icon.
        if (fileName != null && fileName.toLowerCase(Locale.US).endsWith(".pdf")) {
            return R.drawable.ic_scheduling_services_pdf;
        }
        return R.drawable.ic_legal_doc;
    }

    public static void shareImageFile(@Nullable Activity activity, @Nullable File file) {
        if (activity == null || file == null) {
            return;
        }
        // The FileProvider Uri plus the read grant let the chosen app open a file that is private
        // to this app.
        Uri uri = ShareFileUtils.getUri(activity, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Starts the camera app writing into a new image file; returns that file (null when none could
     * be made or no camera app answers).
     */
    @Nullable
    public static File startActionImageCapture(@NonNull Fragment fragment, int requestCode) {
        // getContext is null once the fragment is detached.
        Context context = fragment.getContext();
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Checked before the file is made, so a device with no camera app gets no empty image
        // file.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        File file = createImageFile(context);
        if (file == null) {
            return null;
        }
        // With EXTRA_OUTPUT the camera writes the full photo into this Uri. The write grant allows
        // it, so the caller keeps the returned file to read the photo when the result comes back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ShareFileUtils.getUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
        return file;
    }

    /**
     * The newest image of the device gallery, or null.
     */
    @Nullable
    public static File getLastImageFromDevice(@Nullable Activity activity) {
        if (activity == null) {
            return null;
        }
        // DATA holds the file path, and sorting DATE_TAKEN descending puts the newest image in the
        // first row.
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path == null ? null : new File(path);
            }
        }
        // Reached when the query gives no cursor or no rows.
        return null;
    }
}
