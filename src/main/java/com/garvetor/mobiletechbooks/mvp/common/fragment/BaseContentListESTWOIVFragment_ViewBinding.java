/*
 * Assigns the list fragment's recycler view, refresh layout, empty-state text and selection bar
 * from a root view by id, and sets them back to null on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.TopBarSelectionView;

public class BaseContentListESTWOIVFragment_ViewBinding implements Unbinder {
  private BaseContentListESTWOIVFragment target;

  @UiThread
  public BaseContentListESTWOIVFragment_ViewBinding(BaseContentListESTWOIVFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has another type.
    target.mRcvEstList = Utils.findRequiredViewAsType(source, R.id.rcvEstList, "field 'mRcvEstList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'mEmpty'", AppCompatTextView.class);
    // The selection bar is optional: if the layout has no view with this id, the field is set to
    // null instead of throwing, so fragment code has to null-check mTopBarSelectionView.
    target.mTopBarSelectionView = Utils.findOptionalViewAsType(source, R.id.selection_mode, "field 'mTopBarSelectionView'", TopBarSelectionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseContentListESTWOIVFragment target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvEstList = null;
    target.mRefreshLayout = null;
    target.mEmpty = null;
    target.mTopBarSelectionView = null;
  }
}
