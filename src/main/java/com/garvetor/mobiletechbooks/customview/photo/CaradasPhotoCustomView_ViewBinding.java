/*
 * Connects a CaradasPhotoCustomView to its layout by assigning each bound view field by id. It
 * routes clicks on the photo, cancel and note views, and long-presses on the photo, to the view's
 * handler methods. The three clickable views are kept so that unbind can detach their listeners
 * after it clears the fields.
 */
package com.garvetor.mobiletechbooks.customview.photo;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;

public class CaradasPhotoCustomView_ViewBinding implements Unbinder {
  private CaradasPhotoCustomView target;

  /**
   * These three fields hold the views found for ivPhoto, ivCancel and ivNote, in that order, and
   * exist only so unbind can remove their listeners.
   */
  private View view2131297357;
  private View view2131297332;
  private View view2131297351;

  @UiThread
  public CaradasPhotoCustomView_ViewBinding(CaradasPhotoCustomView target) {
    this(target, target);
  }

  @UiThread
  public CaradasPhotoCustomView_ViewBinding(final CaradasPhotoCustomView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // methods that needed the view, so the error points at them.
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'mPhoto', method 'onClick', and method 'onLongClick'");
    target.mPhoto = Utils.castView(view, R.id.ivPhoto, "field 'mPhoto'", AppCompatImageButton.class);
    view2131297357 = view;
    // DebouncingOnClickListener keeps rapid repeated taps from each running the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The handler's result is passed through, so the custom view decides whether the
        // long-press is consumed.
        return target.onLongClick();
      }
    });
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'mLabel'", EditTextWithClearIcon.class);
    target.mPlLoading = Utils.findRequiredViewAsType(source, R.id.plLoading, "field 'mPlLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'mCancel' and method 'onCancel'");
    target.mCancel = Utils.castView(view, R.id.ivCancel, "field 'mCancel'", AppCompatImageView.class);
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.mPhotoRoot = Utils.findRequiredViewAsType(source, R.id.iv_root, "field 'mPhotoRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivNote, "field 'ivNote' and method 'onNoteClick'");
    target.ivNote = Utils.castView(view, R.id.ivNote, "field 'ivNote'", AppCompatImageView.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoteClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CaradasPhotoCustomView target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mLabel = null;
    target.mPlLoading = null;
    target.mCancel = null;
    target.mPhotoRoot = null;
    target.ivNote = null;

    // Removing the listeners stops these views from calling back into the cleared target.
    view2131297357.setOnClickListener(null);
    view2131297357.setOnLongClickListener(null);
    view2131297357 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
  }
}
