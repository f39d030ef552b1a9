package com.garvetor.mobiletechbooks.mvp.common.service.part.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.model.services.parts.PartImage;

import java.util.List;

/**
 * Pages offer images in a ViewPager, one ImageView per page, each loaded asynchronously from its
 * URL.
 */
public class OfferPagerAdapter extends PagerAdapter {
    private List<PartImage> mItems;

    /**
     * the images will be displayed in a viewpager
     *
     * @param items: list offer images.
     * @see #getItemPosition(Object)
     */
    public OfferPagerAdapter(List<PartImage> items) {
        // The list is kept by reference, not copied, so later changes to it show after
        // notifyDataSetChanged.
        mItems = items;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        // A null list yields zero pages rather than a NullPointerException.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // config the image
        final ImageView imageView = new ImageView(container.getContext());
        // Wrap-content keeps the image at the bitmap's own size within the page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        imageView.setContentDescription(null);

        // add image to the view pager.
        container.addView(imageView);

        // load images.
        ImageLoader.load(container.getContext(), "https:" + mItems.get(position).getUrl(), new ImageLoader.ImageLoaderListener() {
            // The load uses "https:" followed by the item's URL, so stored URLs are expected to
            // have no scheme.
            @Override
            public void onCompleted(Bitmap bitmap, String url) {
                // The view is captured by the callback, so the bitmap always goes to the page that
                // started the load.
                imageView.setImageBitmap(bitmap);
            }

            // On failure the page stays blank; there is no retry or placeholder.
            @Override
            public void onFailed() {

            }
        });
        // The ImageView itself is the page key that isViewFromObject compares by identity.
        return imageView;
    }

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The same object that was returned by
     *                  {@link #instantiateItem(View, int)}.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This cast holds because instantiateItem always returns the ImageView.
        container.removeView((View) object);
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}. This method is
     * required for a PagerAdapter to function properly.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * When {@link #notifyDataSetChanged()} is called, the adapter tries to
     * remove/add/reposition views from/to the container. Since views managed by
     * this will always map to existing objects by identity and the
     * {@link #isViewFromObject(View, Object)} call will ensure that entries removed will be
     * removed, overriding this method can signal a PagerAdapter that all pages
     * should be reloaded. Note that this method will be invoked before each of
     * the remove/add/reposition operations if it is implemented.
     *
     * @return POSITION_NONE if the item is no longer present in the adapter.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild all pages,
        // reloading every image.
        return POSITION_NONE;
    }
}
