/*
 * Butter Knife binding that finds the tab indicator, image pager and offer list in the inflated
 * layout by id and assigns them to the fragment's fields. The constructor fails when any view is
 * missing or of the wrong type; unbind nulls the fields and works only once.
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

public class OEMPartOfferFragment_ViewBinding implements Unbinder {
  private OEMPartOfferFragment target;

  @UiThread
  public OEMPartOfferFragment_ViewBinding(OEMPartOfferFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view has
    // another type.
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.tbIndicator, "field 'mIndicatorView'", TabLayout.class);
    target.mListImageView = Utils.findRequiredViewAsType(source, R.id.vpImage, "field 'mListImageView'", ViewPager.class);
    target.mListDataView = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'mListDataView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OEMPartOfferFragment target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorView = null;
    target.mListImageView = null;
    target.mListDataView = null;
  }
}
