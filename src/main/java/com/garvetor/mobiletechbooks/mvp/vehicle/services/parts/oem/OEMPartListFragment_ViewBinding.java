/*
 * Connects OEMPartListFragment to its layout. The constructor looks up the tab strip, image pager
 * and product list by id in the given root view and stores them in the fragment's fields, and
 * unbind sets them back to null. A second unbind throws because the first one cleared target.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;

public class OEMPartListFragment_ViewBinding implements Unbinder {
  private OEMPartListFragment target;

  @UiThread
  public OEMPartListFragment_ViewBinding(OEMPartListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.tbIndicator, "field 'mIndicatorView'", TabLayout.class);
    target.mListImageView = Utils.findRequiredViewAsType(source, R.id.vpImage, "field 'mListImageView'", ViewPager.class);
    target.mListDataView = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'mListDataView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OEMPartListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mListImageView = null;
    target.mListDataView = null;
  }
}
