/*
 * Binds and unbinds PhotosFragment's tab strip: the constructor looks up R.id.photoTab in the
 * given root view and stores it in mPhotoTab, and unbind clears that field and the held target.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;

public class PhotosFragment_ViewBinding implements Unbinder {
        private PhotosFragment target;
        @UiThread
        public PhotosFragment_ViewBinding(PhotosFragment target, View source) {
                this.target = target;
                target.mPhotoTab = Utils.findRequiredViewAsType(source, R.id.photoTab, "field 'mPhotoTab'", SwipeTabLayout.class);
        }

        @Override
        @CallSuper
        public void unbind() {
                PhotosFragment target = this.target;
                // A second unbind throws, because the first one nulls target.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;
                target.mPhotoTab = null;
        }
}
