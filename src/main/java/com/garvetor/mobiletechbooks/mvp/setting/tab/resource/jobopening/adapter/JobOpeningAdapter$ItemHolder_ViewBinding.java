/*
 * Connects a JobOpeningAdapter row holder to its text and image views by id when the holder is
 * built, and sets both fields back to null when unbound.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.jobopening.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class JobOpeningAdapter$ItemHolder_ViewBinding implements Unbinder {
  private JobOpeningAdapter.ItemHolder target;

  @UiThread
  public JobOpeningAdapter$ItemHolder_ViewBinding(JobOpeningAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks either id or holds a view of another
    // type, so both views exist once the constructor returns.
    target.tvJobOpening = Utils.findRequiredViewAsType(source, R.id.tvJobOpening, "field 'tvJobOpening'", TextView.class);
    target.imgJobOpening = Utils.findRequiredViewAsType(source, R.id.imgJobOpening, "field 'imgJobOpening'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobOpeningAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.tvJobOpening = null;
    target.imgJobOpening = null;
  }
}
