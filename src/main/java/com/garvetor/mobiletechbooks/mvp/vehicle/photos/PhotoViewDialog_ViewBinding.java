/*
 * Connects PhotoViewDialog's three view fields and its Done button to views found under a source
 * view. unbind later clears them.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.photos;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;

public class PhotoViewDialog_ViewBinding implements Unbinder {
  private PhotoViewDialog target;

  private View view7f0900e2;

  @UiThread
  public PhotoViewDialog_ViewBinding(PhotoViewDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, so the
    // layout must contain all three views.
    target.topNaviBar = Utils.findRequiredViewAsType(source, R.id.topNaviBar, "field 'topNaviBar'", NormalTopNavigationBar.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.plLoading = Utils.findRequiredViewAsType(source, R.id.plLoading, "field 'plLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onDone'");
    // Kept so unbind can remove the click listener from this exact view.
    view7f0900e2 = view;
    // DebouncingOnClickListener drops extra clicks that come right after one another, so a quick
    // double tap calls onDone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewDialog target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNaviBar = null;
    target.photoView = null;
    target.plLoading = null;

    // Clearing the listener stops the view from holding a reference back to the dialog.
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
  }
}
