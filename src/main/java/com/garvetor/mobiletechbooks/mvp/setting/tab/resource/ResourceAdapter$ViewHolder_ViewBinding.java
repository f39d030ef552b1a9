/*
 * ButterKnife binder for a ResourceAdapter row holder. The constructor finds the image and text
 * views in the row view and assigns them to the holder's fields, failing if either required id is
 * missing. unbind nulls both fields and throws if called a second time.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResourceAdapter.ViewHolder target;

  @UiThread
  public ResourceAdapter$ViewHolder_ViewBinding(ResourceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgResource = Utils.findRequiredViewAsType(source, R.id.imgResource, "field 'imgResource'", AppCompatImageView.class);
    target.tvResource = Utils.findRequiredViewAsType(source, R.id.tvResource, "field 'tvResource'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgResource = null;
    target.tvResource = null;
  }
}
