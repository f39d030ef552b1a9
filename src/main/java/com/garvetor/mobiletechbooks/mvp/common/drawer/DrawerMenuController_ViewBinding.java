/*
 * Finds the controller's two menu frames in the given view by id and assigns them to its fields,
 * and clears those fields on unbind. If a view is missing or has the wrong type,
 * findRequiredViewAsType throws, and the quoted field name appears in that error.
 */
package com.garvetor.mobiletechbooks.mvp.common.drawer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class DrawerMenuController_ViewBinding implements Unbinder {
  private DrawerMenuController target;

  @UiThread
  public DrawerMenuController_ViewBinding(DrawerMenuController target, View source) {
    this.target = target;

    target.mLeftMenu = Utils.findRequiredViewAsType(source, R.id.flLeftMenu, "field 'mLeftMenu'", FrameLayout.class);
    target.mRightMenu = Utils.findRequiredViewAsType(source, R.id.flRightMenu, "field 'mRightMenu'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerMenuController target = this.target;
    // Unbinding works once; a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftMenu = null;
    target.mRightMenu = null;
  }
}
