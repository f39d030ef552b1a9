/*
 * Decodes images from a file path or a byte array at a reduced size. For byte arrays it also
 * rotates the image upright from its EXIF orientation. Each decode runs twice. A bounds-only pass
 * fills outWidth and outHeight, a sample-size helper picks a power-of-two divisor for a 1024 by
 * 768 target, and a second pass decodes with that divisor.
 */
package com.garvetor.mobiletechbooks.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResizeBitmapUtils {

    /**
     * Doubles the divisor while the halved sides, divided by it, still stay at or above the
     * request. For a 4000x3000 source and 1024x768, the halves are 2000 and 1500. Divisor 1 passes
     * (1500>=768 and 2000>=1024) and becomes 2; then 750<768 stops the loop. It returns 2, so the
     * decode is 2000x1500.
     */
    private static int caculateInsampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;
        int inSampleSize = 1;

        if (outHeight > reqHeight || outWidth > reqWidth) {
            final int halfHeight = outHeight / 2;
            final int halfWidth = outWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * A source already within 1024x768 on both sides keeps divisor 1 and decodes at full size.
     */
    public static Bitmap decodeBitmap2HalfSize(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // It will return null. Only get value (options.outWidth,options.outHeight)
        BitmapFactory.decodeFile(url, options);

        options.inSampleSize = caculateInsampleSize(options, 1024, 768);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(url, options);
    }

    /**
     * Works like the private variant, except the loop needs strictly greater sides. So when a
     * halved side lands exactly on the target, it stops one step earlier: a 4096x3072 source gives
     * 4 there but 2 here.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int outWidth, int outHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > outHeight || width > outWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > outHeight && (halfWidth / inSampleSize) > outWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap saveBytesToBitmap(final byte[] bytes, boolean isBackCamera) {
        int orientationDegree = 0;
        try {
            InputStream inputStream = new ByteArrayInputStream(bytes);
            ExifInterface exifInterface = new ExifInterface(inputStream);
            // A missing tag reads as normal. Any orientation other than the three pure rotations,
            // flips included, leaves the angle at 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientationDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientationDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientationDegree = 270;
                    break;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // It will return null. Only get value (options.outWidth,options.outHeight)
            // Bounds-only pass; the null bitmap it returns is ignored.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

            options.inSampleSize = calculateInSampleSize(options, 1024, 768);
            options.inJustDecodeBounds = false;
            return rotateBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options), orientationDegree, isBackCamera);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    /**
     * For the front camera, the EXIF angle is used as is. For the back camera, 90, 180 and 270
     * become -270, -180 and -90. The result is a new filtered bitmap built from src.
     */
    private static Bitmap rotateBitmap(final Bitmap src, float degree, boolean isBackCamera) {
        final Matrix matrix = new Matrix();
        if (isBackCamera) {
            if (degree == 270) {
                degree = -90;
            } else if (degree == 180) {
                degree = -180;
            } else if (degree == 90) {
                degree = -270;
            }
        }

        matrix.setRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

}
