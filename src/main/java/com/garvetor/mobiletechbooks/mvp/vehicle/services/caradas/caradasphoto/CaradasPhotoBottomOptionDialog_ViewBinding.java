/*
 * ButterKnife binding for CaradasPhotoBottomOptionDialog. It finds the six option views in the
 * dialog's view tree and gives each one a click listener that forwards to the dialog's
 * onOptionClick, which picks the action by view id. The views are kept in fields only so that
 * unbind can detach those listeners. Binding happens once per instance, and unbind may run only
 * once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class CaradasPhotoBottomOptionDialog_ViewBinding implements Unbinder {
  private CaradasPhotoBottomOptionDialog target;

  private View viewDetail;

  private View camera;

  private View library;

  private View savePhoto;

  private View delete;

  private View cancel;

  @UiThread
  public CaradasPhotoBottomOptionDialog_ViewBinding(CaradasPhotoBottomOptionDialog target) {
    // Uses the window's decor view as the root, so the dialog must have a window with its content
    // already set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaradasPhotoBottomOptionDialog_ViewBinding(final CaradasPhotoBottomOptionDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming onOptionClick if the id is missing from the
    // layout, rather than leaving a null view.
    view = Utils.findRequiredView(source, R.id.viewDetail, "method 'onOptionClick'");
    viewDetail = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed, so a fast double tap runs onOptionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "method 'onOptionClick'");
    camera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.library, "method 'onOptionClick'");
    library = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_photo, "method 'onOptionClick'");
    savePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onOptionClick'");
    delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onOptionClick'");
    cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    target = null;

    // Removing each listener drops the anonymous classes that hold the dialog, so the views no
    // longer reference it.
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    camera.setOnClickListener(null);
    camera = null;
    library.setOnClickListener(null);
    library = null;
    savePhoto.setOnClickListener(null);
    savePhoto = null;
    delete.setOnClickListener(null);
    delete = null;
    cancel.setOnClickListener(null);
    cancel = null;
  }
}
