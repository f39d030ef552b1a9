/*
 * Fills a PdrAdapter row holder's image and text fields from its item view, requiring both views
 * to exist with the stated types. unbind nulls them again and may run only once.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.pdr.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class PdrAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PdrAdapter.ViewHolder target;

  @UiThread
  public PdrAdapter$ViewHolder_ViewBinding(PdrAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPdr = Utils.findRequiredViewAsType(source, R.id.imgPdr, "field 'imgPdr'", AppCompatImageView.class);
    target.tvPdr = Utils.findRequiredViewAsType(source, R.id.tvPdr, "field 'tvPdr'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdrAdapter.ViewHolder target = this.target;
    // Throws if unbind has already run, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both view fields are nulled so the holder holds no views after unbinding.
    target.imgPdr = null;
    target.tvPdr = null;
  }
}
