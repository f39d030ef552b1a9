/*
 * Writes downloaded okhttp ResponseBody streams into app cache folders and returns either a file
 * path or a FileProvider content Uri built with the R.string.authorities_path authority. Each save
 * method first makes sure its folder exists and returns null if it cannot be created. It then
 * calls writeFile, which replaces any existing file. Failures are printed and reported as null
 * rather than thrown. Two delete helpers clear the pdf and photo folders in the external cache.
 */
package com.garvetor.mobiletechbooks.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.garvetor.mobiletechbooks.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

public class RetrofitUtils {
    /**
     * Stores the body in the internal cache "documents" folder and returns its path. fileName is
     * used verbatim, so it must include any extension, and reusing a name overwrites the earlier
     * file.
     */
    public static String saveDocumentFileToCache(@NonNull Context context, ResponseBody body, String fileName) {
        try {
            String filesFolder = context.getCacheDir() + File.separator + "documents";
            File folder = new File(filesFolder);
            // have the object build the directory structure, if needed.
            if (!folder.exists() && !folder.mkdirs()) {
                return null;
            }

            File pdfFile = writeFile(new File(folder, fileName), body);
            return (pdfFile != null) ? pdfFile.getPath() : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every call writes the same internal-cache file, local_file.pdf. The previous download is
     * replaced, so a caller holding the old path sees the new content.
     */
    public static String savePDFFileToCache(@NonNull Context context, ResponseBody body) {
        try {
            String pdfFolder = context.getCacheDir() + File.separator + "pdf";
            File folderPDF = new File(pdfFolder);
            // have the object build the directory structure, if needed.
            if (!folderPDF.exists() && !folderPDF.mkdirs()) {
                return null;
            }

            File filePDF = new File(folderPDF, "local_file.pdf");
            File pdfFile = writeFile(filePDF, body);
            return (pdfFile != null) ? pdfFile.getPath() : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the external cache and appends ".pdf" to fileName. It returns a content Uri rather than
     * a path, so the authority string must match the FileProvider declared for the app.
     */
    public static Uri savePDFFileToCache(Context context, ResponseBody body, String fileName) {
        try {
            String pdfFolder = context.getExternalCacheDir() + File.separator + "pdf";
            File folderPDF = new File(pdfFolder);
            // have the object build the directory structure, if needed.
            if (!folderPDF.exists() && !folderPDF.mkdirs()) {
                return null;
            }

            File filePDF = new File(folderPDF, fileName + ".pdf");
            File pdfFile = writeFile(filePDF, body);
            if (pdfFile != null) {
                return FileProvider.getUriForFile(context, context.getString(R.string.authorities_path), pdfFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes any existing file, creates it afresh, and copies the body in 4096-byte chunks until
     * read returns -1. The body's stream is read to its end, so the same ResponseBody cannot be
     * saved twice. The method returns null when createNewFile reports false or when copying
     * throws; in that case a partly written file may remain. An IOException from createNewFile or
     * from closing a stream reaches the caller.
     */
    public static File writeFile(File file, ResponseBody body) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        if (file.exists()) {
            file.delete();
        }

        if (file.createNewFile()) {
            try {
                byte[] fileReader = new byte[4096];
                is = body.byteStream();
                os = new FileOutputStream(file);

                while (true) {
                    int read = is.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    os.write(fileReader, 0, read);
                }

                os.flush();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        }
        return null;
    }

    /**
     * Saves into the external cache under email_pdf/photos/<folderName>, named fileName.jpg unless
     * numbering applies.
     */
    public static Uri saveImageToCache(Context context, ResponseBody body, String fileName, boolean appendNumber, int position, String folderName) {
        try {
            String imageFolder = context.getExternalCacheDir() + File.separator + "email_pdf/photos/" + folderName;
            File folderImage = new File(imageFolder);
            // have the object build the directory structure, if needed.
            if (!folderImage.exists() && !folderImage.mkdirs()) {
                return null;
            }

            String fileNameWithExtension = fileName + ".jpg";
            // continue numbering after the last existing image with the same name
            if (appendNumber) {
                // Picks the number to append. If photo.jpg, photo1.jpg and photo2.jpg exist,
                // sorting puts photo2.jpg last. The single character before ".jpg" is 2, so
                // postFix becomes 3 and the new file is photo3.jpg. If only photo.jpg exists, that
                // character is "o", which is not a digit, so postFix stays 1.
                int postFix = 1;
                String[] fileNames = folderImage.list();
                if (fileNames.length > 0) {
                    List<String> listImageName = new ArrayList<>();
                    for (String name : fileNames) {
                        if (name.contains(fileName)) {
                            listImageName.add(name);
                        }
                    }
                    if (listImageName.size() > 0) {
                        Collections.sort(listImageName);
                        String lastImageName = listImageName.get(listImageName.size() - 1);
                        String lastPostFix = lastImageName.substring(lastImageName.lastIndexOf(".jpg") - 1, lastImageName.lastIndexOf(".jpg"));
                        if (TextUtils.isDigitsOnly(lastPostFix)) {
                            postFix = Integer.parseInt(lastPostFix) + 1;
                        }
                    }
                }
                // Only positions above 1 get the number. Position 1 or lower keeps the plain name
                // and overwrites any existing fileName.jpg.
                if (position > 1) {
                    fileNameWithExtension = fileName + postFix + ".jpg";
                }
            }

            File imageFile = writeFile(new File(folderImage, fileNameWithExtension), body);
            if (imageFile != null) {
                return FileProvider.getUriForFile(context, context.getString(R.string.authorities_path), imageFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes each entry listed directly in the external-cache email_pdf/photos folder and ignores
     * the delete results. A null context does nothing.
     */
    public static void deletePhotoCacheFolder(Context context) {
        if (context == null) {
            return;
        }

        File photoFolder = new File(context.getExternalCacheDir() + File.separator + "email_pdf/photos");
        if (photoFolder.exists()) {
            String[] fileNames = photoFolder.list();
            if (fileNames.length > 0) {
                for (String name : photoFolder.list()) {

                    File file = new File(photoFolder, name);
                    file.delete();
                }
            }
        }
    }

    /**
     * Clears the external-cache pdf folder the same way. That folder holds the files written by
     * the three-argument savePDFFileToCache.
     */
    public static void deletePDFCacheFolder(Context context) {
        if (context == null) {
            return;
        }

        File photoFolder = new File(context.getExternalCacheDir() + File.separator + "pdf");
        if (photoFolder.exists()) {
            String[] fileNames = photoFolder.list();
            if (fileNames.length > 0) {
                for (String name : photoFolder.list()) {

                    File file = new File(photoFolder, name);
                    file.delete();
                }
            }
        }
    }

}
