/*
 * Binds the fragment's rcvJobOpening field to the RecyclerView with that id in the inflated
 * layout, and clears the field again on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.jobopening;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class JobOpeningFragment_ViewBinding implements Unbinder {
  private JobOpeningFragment target;

  @UiThread
  public JobOpeningFragment_ViewBinding(JobOpeningFragment target, View source) {
    this.target = target;

    target.rcvJobOpening = Utils.findRequiredViewAsType(source, R.id.rcvJobOpening, "field 'rcvJobOpening'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobOpeningFragment target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvJobOpening = null;
  }
}
