/*
 * Wires the action sheet's layout to the fragment. It finds the three buttons, stores the upload
 * button as the fragment's text field, and routes each button's clicks to onActionClick through
 * debouncing listeners. Each button is also kept in a field so that unbind can detach its listener
 * and drop the reference. unbind nulls the target first, so a second call throws.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class GlasWeldActionSheetBottom_ViewBinding implements Unbinder {
  private GlasWeldActionSheetBottom target;

  private View viewUploadCertificate;

  private View viewGetCertificate;

  private View viewCancel;

  @UiThread
  public GlasWeldActionSheetBottom_ViewBinding(final GlasWeldActionSheetBottom target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, for the error raised if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_upload_certificate, "field 'mTvCertificate' and method 'onActionClick'");
    target.mTvCertificate = Utils.castView(view, R.id.btn_upload_certificate, "field 'mTvCertificate'", TextView.class);
    viewUploadCertificate = view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through, so a quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_certificate, "method 'onActionClick'");
    viewGetCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onActionClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActionClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GlasWeldActionSheetBottom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCertificate = null;

    // Detaching the listeners releases the anonymous classes, which hold the fragment as their
    // target.
    viewUploadCertificate.setOnClickListener(null);
    viewUploadCertificate = null;
    viewGetCertificate.setOnClickListener(null);
    viewGetCertificate = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
