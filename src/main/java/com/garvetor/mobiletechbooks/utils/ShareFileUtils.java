/*
 * Turns a File into a shareable content Uri through FileProvider.getUriForFile, using the app's
 * R.string.authorities_path authority. The file must lie in a path that this provider is
 * configured to expose.
 */
package com.garvetor.mobiletechbooks.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.garvetor.mobiletechbooks.R;

import java.io.File;

public class ShareFileUtils {

    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context,
                context.getResources().getString(R.string.authorities_path), file);
    }
}
