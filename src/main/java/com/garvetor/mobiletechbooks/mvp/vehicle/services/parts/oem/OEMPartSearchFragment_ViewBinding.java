/*
 * ButterKnife binding for OEMPartSearchFragment: the constructor finds the search input, the two
 * status views and the part list in the given root view and assigns them to the fragment. It also
 * wires the category-browse view to onBrowserByCategory. unbind reverses all of this and may run
 * only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputViewWithClearIcon;

public class OEMPartSearchFragment_ViewBinding implements Unbinder {
  private OEMPartSearchFragment target;

  private View view7f0908f0;

  @UiThread
  public OEMPartSearchFragment_ViewBinding(final OEMPartSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is missing, so every id here
    // must exist in the bound layout.
    target.edtSearchInput = Utils.findRequiredViewAsType(source, R.id.edtSearchInput, "field 'edtSearchInput'", InputViewWithClearIcon.class);
    target.vQuickSearch = Utils.findRequiredView(source, R.id.tvQuickSearch, "field 'vQuickSearch'");
    target.vSearchNoResult = Utils.findRequiredView(source, R.id.tvSearchNoResult, "field 'vSearchNoResult'");
    target.rcvPartList = Utils.findRequiredViewAsType(source, R.id.rcvPartList, "field 'rcvPartList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvBrowserByCategory, "method 'onBrowserByCategory'");
    view7f0908f0 = view;
    // DebouncingOnClickListener drops clicks that come right after another one, so a fast double
    // tap calls onBrowserByCategory once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrowserByCategory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OEMPartSearchFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchInput = null;
    target.vQuickSearch = null;
    target.vSearchNoResult = null;
    target.rcvPartList = null;

    // The click listener is removed so the view no longer calls into the fragment.
    view7f0908f0.setOnClickListener(null);
    view7f0908f0 = null;
  }
}
