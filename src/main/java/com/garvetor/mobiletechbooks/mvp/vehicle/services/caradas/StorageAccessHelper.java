/*
 * Lets a fragment pick documents from storage. Construction sets up a request for the read and
 * write storage permissions, and its granted callback opens the system document picker.
 * openStorage only sends that request. The host fragment must forward its activity results to
 * onActivityResult, which turns the picked documents into a list of URI strings.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.garvetor.mobiletechbooks.mvp.common.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

public class StorageAccessHelper {

    /**
     * Document types offered to the picker through EXTRA_MIME_TYPES.
     */
    private final String[] MIME_TYPE = {"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.google-apps.document", "application/vnd.google-apps.kix"};
    private final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Tags the picker launch so onActivityResult can ignore results meant for other requests.
     */
    private final int EXTERNAL_REQUEST_CODE = 6544;
    private PermissionRequest mPermissionRequest;

    public StorageAccessHelper(Fragment fragment, boolean allowMultiple) {

        mPermissionRequest = PermissionRequest.of(PERMISSIONS, PermissionRequest.READ_STORAGE_CODE);
        // The fragment and flag captured here are the ones used to start the picker. The fragment
        // given to openStorage is used only to send the permission request.
        mPermissionRequest.onGranted(() -> openStorageAccess(fragment, allowMultiple));
    }

    public void openStorage(Fragment fragment) {
        mPermissionRequest.send(fragment);
    }

    private void openStorageAccess(Fragment fragment, boolean allowMultiple) {

        Intent openIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        openIntent.addCategory(Intent.CATEGORY_OPENABLE);//Get only files that can be opened
        // Asks that the returned URIs carry read and write grants for the app.
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        openIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        openIntent.setType("text/plain");//Filter by MimeType for Text Files
        openIntent.putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPE);
        // When true, the picker may return several documents, and they arrive as ClipData.
        openIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);

        fragment.startActivityForResult(openIntent, EXTERNAL_REQUEST_CODE);
    }

    // Collects the URIs of the picked documents
    public List<String> onActivityResult(int requestCode, int resultCode, Intent data) {
        List<String> result = new ArrayList<>();
        // resultCode is not checked. A cancelled pick usually has null data and yields an empty
        // list.
        if (requestCode == EXTERNAL_REQUEST_CODE && data != null) {

            ClipData clipData = data.getClipData();
            // ClipData takes priority when present. Picking three files gives three strings, and
            // items without a URI are skipped.
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    if (item != null && item.getUri() != null) {
                        result.add(item.getUri().toString());
                    }
                }
            } else {
                // A single pick arrives through getData, giving a list of at most one entry.
                Uri uri = data.getData();
                if (uri != null) {
                    result.add(uri.toString());
                }
            }
        }
        return result;
    }
}
