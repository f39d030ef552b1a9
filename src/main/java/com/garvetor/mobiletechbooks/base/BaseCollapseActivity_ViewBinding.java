/*
 * ButterKnife binding for BaseCollapseActivity. The constructor looks up three views by id and
 * writes them into the activity's public fields, and a view that is missing or of the wrong type
 * makes the lookup fail. The one-argument constructor searches the window's decor view. unbind
 * sets the fields back to null and can run only once.
 */
package com.garvetor.mobiletechbooks.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;

public class BaseCollapseActivity_ViewBinding implements Unbinder {
  private BaseCollapseActivity target;

  @UiThread
  public BaseCollapseActivity_ViewBinding(BaseCollapseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCollapseActivity_ViewBinding(BaseCollapseActivity target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.llTopNaviContent, "field 'mHeaderView'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mNormalTopNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNaviBar, "field 'mNormalTopNavigationBar'", NormalTopNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCollapseActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mAppBarLayout = null;
    target.mNormalTopNavigationBar = null;
  }
}
