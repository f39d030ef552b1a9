/*
 * Static helpers that pass image requests to Glide and either put the result into an ImageView or
 * return it as a Bitmap. Each method builds one request from Glide.with on a context or view
 * context and sets the model with load. It may then apply RequestOptions for size, scaling, shape
 * or caching, and it starts the load with into. Requests that target the ImageView directly let
 * Glide set the image, while those built on SimpleTarget receive the decoded Bitmap and set it or
 * pass it on themselves. Results and failures reach callers through the two listener interfaces
 * declared at the end, which are optional and null-checked wherever they are called.
 */
package com.garvetor.mobiletechbooks.caches.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.garvetor.mobiletechbooks.customview.circleimage.CircleImageView;
import com.garvetor.mobiletechbooks.customview.circleimage.CirclePlaceholder;

import java.io.File;

/**
 * Class thực hiện hiển thị ảnh
 */

public class ImageLoader {

    /**
     * Loads a path or URL as a Bitmap of exactly widthCrop by heightCrop after a center crop,
     * keeps every form Glide stores in the disk cache, and shows it in imageView. The listener is
     * optional; when given, it hears onCompleted on success and onFailed on failure.
     */
    public static void displayUseBitmap(@NonNull Context context,
                                        @NonNull String pathPicture,
                                        int widthCrop,
                                        int heightCrop,
                                        @NonNull ImageView imageView,
                                        ImageLoaderDrawableListener imageLoaderDrawableListener) {

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // override fixes the decoded size, so 200 and 100 give a 200 by 100 bitmap: centerCrop
        // scales the source to cover that box and trims what overflows.
        requestOptions.override(widthCrop, heightCrop);
        requestOptions.centerCrop();
        RequestManager requestManager = Glide.with(context);
        // These options apply only to this request, not to the manager for this context.
        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().apply(requestOptions);
        // The listener is attached before into, which starts the request, so it sees whichever
        // outcome occurs.
        requestBuilder.addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (imageLoaderDrawableListener != null)
                    imageLoaderDrawableListener.onFailed();
                // Returning false lets Glide go on with its normal failure handling for the
                // ImageView target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (imageLoaderDrawableListener != null) {
                    // The bitmap is set here only when a listener exists, so it is already shown
                    // when onCompleted runs; returning false then lets Glide also hand the
                    // resource to the ImageView target.
                    imageView.setImageBitmap(resource);
                    imageLoaderDrawableListener.onCompleted();
                }
                return false;
            }
        });
        // The model has to be set before into, because into is the call that starts the load.
        requestBuilder.load(pathPicture);
        requestBuilder.into(imageView);
    }

    /**
     * Same flow as the String overload, but it takes a Uri and lets the caller pick the scaling:
     * CENTER_INSIDE and CENTER_CROP map to the matching Glide options, and any other scale type,
     * null included, falls back to fitCenter.
     */
    public static void displayUseBitmap(@NonNull Context context,
                                        ImageView.ScaleType scaleType,
                                        @NonNull Uri pathPicture,
                                        int widthCrop,
                                        int heightCrop,
                                        @NonNull ImageView imageView,
                                        ImageLoaderDrawableListener imageLoaderDrawableListener) {

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.override(widthCrop, heightCrop);
        if (scaleType == ImageView.ScaleType.CENTER_INSIDE)
            requestOptions.centerInside();
        else if (scaleType == ImageView.ScaleType.CENTER_CROP)
            requestOptions.centerCrop();
        else
            requestOptions.fitCenter();
        RequestManager requestManager = Glide.with(context);

        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().apply(requestOptions);
        requestBuilder.addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (imageLoaderDrawableListener != null)
                    imageLoaderDrawableListener.onFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (imageLoaderDrawableListener != null) {
                    imageView.setImageBitmap(resource);
                    imageLoaderDrawableListener.onCompleted();
                }
                return false;
            }
        });
        requestBuilder.load(pathPicture);
        requestBuilder.into(imageView);
    }

    /**
     * Decodes the path as a Bitmap into a SimpleTarget rather than the view, so the request asks
     * for the original size with no transformation. The code then sets the bitmap on imageView
     * itself and passes it, with the requested path, to the optional listener.
     */
    public static void display(@NonNull Context context,
                               @NonNull String pathPicture,
                               @NonNull ImageView imageView,
                               ImageLoaderListener imageLoaderListener) {

        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(pathPicture);
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                if (imageLoaderListener != null) {
                    imageLoaderListener.onCompleted(resource, pathPicture);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (imageLoaderListener != null)
                    imageLoaderListener.onFailed();
            }
        });
    }

    /**
     * Loads a local file into the circular view and shows placeholderId until it arrives;
     * fitCenter runs before circleCrop, so the scaled image is the one cut to a circle.
     */
    public static void loadCircleImage(@NonNull CircleImageView imageView, @NonNull CirclePlaceholder placeholderId, @NonNull File file) {

        Glide.with(imageView.getContext())
                .load(file)
                .apply(new RequestOptions().placeholder(placeholderId).fitCenter().circleCrop())
                .into(imageView);
    }

    /**
     * Same as the File overload, with a URL string as the model.
     */
    public static void loadCircleImage(@NonNull CircleImageView imageView, @NonNull CirclePlaceholder placeholderId, @NonNull String url) {

        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(placeholderId).fitCenter().circleCrop())
                .into(imageView);
    }


    /**
     * Loads a file into imageView with its decoded size limited by override to widthRezise by
     * heightRezise; since no transformation is set here, the fit inside that box follows Glide's
     * default for the view's scale type.
     */
    public static void displayRezise(@NonNull Context context,
                                     @NonNull File file,
                                     @NonNull ImageView imageView,
                                     int widthRezise,
                                     int heightRezise) {
        Glide.with(context)
                .load(file)
                .apply(new RequestOptions()
                        .override(widthRezise, heightRezise))
                .into(imageView);
    }

    /**
     * Simplest form: a URL goes into imageView with Glide's default caching and sizing.
     */
    public static void display(@NonNull Context context,
                               @NonNull String url,
                               @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Fetches the URL as a Bitmap without reading or writing Glide's disk or memory caches, so
     * every call goes back to the source. The bitmap goes only to the callback, paired with the
     * URL, and nothing is displayed.
     */
    public static void displayIgnoreCache(@NonNull Context context,
                                          @NonNull String url,
                                          ImageLoaderListener callback) {

        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(url);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        request.apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null)
                            callback.onCompleted(resource, url);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null)
                            callback.onFailed();
                    }
                });
    }

    /**
     * Like displayIgnoreCache but with normal caching: the Bitmap decoded at original size is
     * handed to the callback and no view is touched.
     */
    public static void load(Context context, String url, ImageLoaderListener callback) {

        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(url);
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource,
                                        Transition<? super Bitmap> transition) {
                if (callback != null)
                    callback.onCompleted(resource, url);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null)
                    callback.onFailed();
            }
        });
    }

    /**
     * Shows only the middle band of the image: the top 15% and bottom 20% of the rows are dropped
     * and the rest is copied, unscaled, into a new bitmap for imageView. No failure callback is
     * overridden, so a failed load leaves the view unchanged.
     */
    public static void displaySpecialForVehicle(@NonNull Context context,
                                                @NonNull String url,
                                                @NonNull ImageView imageView) {

        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap();
        bitmapRequestBuilder.load(url);
        bitmapRequestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int height = resource.getHeight();
                int width = resource.getWidth();
                // Example: a 1000-row image gives startY 150 and endY 200, so heightReq is 650 and
                // source rows 150 up to 800 are kept. The casts truncate, so a 10-row image gives
                // 1 and 2 and keeps 7 rows.
                int startY = (int) (height * 0.15);// div 6.6666
                int endY = (int) (height * 0.20);//div 5
                int heightReq = height - startY - endY;

                Bitmap bitmap = Bitmap.createBitmap(width, heightReq, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The source and destination rects are the same size, so drawBitmap copies the
                // pixels one to one without stretching.
                Rect srcRect = new Rect(0, startY, width, height - endY);
                Rect destRect = new Rect(0, 0, width, heightReq);
                canvas.drawBitmap(resource, srcRect, destRect, null);
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Same crop as the three-argument version, with success and failure reported to the optional
     * callback. Note that onCompleted receives the uncropped resource from Glide, not the cropped
     * bitmap shown in the view.
     */
    public static void displaySpecialForVehicle(@NonNull Context context,
                                                @NonNull String url,
                                                @NonNull ImageView imageView,
                                                ImageLoaderListener callback) {

        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap();
        bitmapRequestBuilder.load(url);
        bitmapRequestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int height = resource.getHeight();
                int width = resource.getWidth();
                int startY = (int) (height * 0.15);// div 6.6666
                int endY = (int) (height * 0.20);//div 5
                int heightReq = height - startY - endY;

                Bitmap bitmap = Bitmap.createBitmap(width, heightReq, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Rect srcRect = new Rect(0, startY, width, height - endY);
                Rect destRect = new Rect(0, 0, width, heightReq);
                canvas.drawBitmap(resource, srcRect, destRect, null);
                imageView.setImageBitmap(bitmap);
                if (callback != null)
                    callback.onCompleted(resource, url);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null)
                    callback.onFailed();
            }
        });
    }

    /**
     * Same vertical crop, but it keeps only the left part of each row: the source width divided by
     * 1.8 and truncated. For example, a 900-pixel-wide image keeps columns 0 to 499, which is 500
     * pixels.
     */
    public static void displaySpecialForVehicleCrop(@NonNull Context context,
                                                    @NonNull String url,
                                                    @NonNull ImageView imageView) {

        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap();
        bitmapRequestBuilder.load(url);
        bitmapRequestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int height = resource.getHeight();
                int width = (int) (resource.getWidth() / 1.8);
                int startY = (int) (height * 0.15);// div 6.6666
                int endY = (int) (height * 0.20);//div 5
                int heightReq = height - startY - endY;

                Bitmap bitmap = Bitmap.createBitmap(width, heightReq, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Rect srcRect = new Rect(0, startY, width, height - endY);
                Rect destRect = new Rect(0, 0, width, heightReq);
                canvas.drawBitmap(resource, srcRect, destRect, null);
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Shows the URL in imageView with both caches bypassed, so the image is fetched again on each
     * call, and shows the placeholder drawable resource while it loads.
     */
    public static void displayIgnoreCacheWithPlaceHolder(@NonNull Context context,
                                                         @NonNull String url,
                                                         @DrawableRes int placeholder,
                                                         @NonNull ImageView imageView) {

        Glide.with(context).load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * Loads a drawable resource with fitCenter and no disk caching; memory caching is left on,
     * unlike in the ignore-cache methods above.
     */
    public static void displayImageDrawableFitCenterNoneCache(@NonNull Context context,
                                                              @DrawableRes int imgRes,
                                                              @NonNull ImageView imageView) {
        Glide.with(context).load(imgRes)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Shows the URL center-cropped with its corners rounded by radius pixels. Both transformations
     * are passed in one transform call, so the crop runs first and the rounding applies to the
     * cropped bitmap.
     */
    public static void displayUrlCorner(@NonNull Context context,
                                        @NonNull String url,
                                        @NonNull ImageView imageView,
                                        int radius,
                                        ImageLoaderListener listener) {

        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(url);
        request.apply(new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(radius)))
                .into(imageView);
    }

    /**
     * Callback for displayUseBitmap that carries no data, only whether the load finished or
     * failed.
     */
    public interface ImageLoaderDrawableListener {
        void onCompleted();

        void onFailed();
    }

    /**
     * Callback for the Bitmap-returning methods: onCompleted gets the decoded bitmap together with
     * the path or URL that was requested.
     */
    public interface ImageLoaderListener {
        void onCompleted(Bitmap resource, String url);

        void onFailed();
    }
}
