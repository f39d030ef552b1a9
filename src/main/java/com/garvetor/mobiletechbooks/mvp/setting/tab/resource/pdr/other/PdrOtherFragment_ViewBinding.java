/*
 * Fills PdrOtherFragment's rcvOtherPdr from the fragment's view by id, failing if the id is
 * missing or the view is not a RecyclerView; unbind nulls it again.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PdrOtherFragment_ViewBinding implements Unbinder {
  private PdrOtherFragment target;

  @UiThread
  public PdrOtherFragment_ViewBinding(PdrOtherFragment target, View source) {
    this.target = target;

    target.rcvOtherPdr = Utils.findRequiredViewAsType(source, R.id.rcvOtherPdr, "field 'rcvOtherPdr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdrOtherFragment target = this.target;
    // Calling unbind twice throws, because the first call already dropped the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOtherPdr = null;
  }
}
