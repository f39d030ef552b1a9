/*
 * Looks up the category title by id in a row view and stores it on the holder; unbind clears that
 * field again.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ResourceCategoryHolder_ViewBinding implements Unbinder {
  private ResourceCategoryHolder target;

  @UiThread
  public ResourceCategoryHolder_ViewBinding(ResourceCategoryHolder target, View source) {
    // The lookup fails with an error naming tvCategoryTitle if the row has no such TextView.
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tvCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceCategoryHolder target = this.target;
    // unbind throws IllegalStateException whenever this binding's target field is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCategoryTitle = null;
  }
}
