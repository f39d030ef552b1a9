/*
 * Stores the fragment's RecyclerView, found by id in the fragment view, on the fragment field and
 * nulls it on unbind. Unbind also clears the stored fragment, so a second call throws
 * IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.webseo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class WebAndSeoFragment_ViewBinding implements Unbinder {
  private WebAndSeoFragment target;

  @UiThread
  public WebAndSeoFragment_ViewBinding(WebAndSeoFragment target, View source) {
    this.target = target;

    // If the layout has no rcvWebAndSeo id, or the view there is not a RecyclerView, this lookup
    // throws.
    target.rcvWebAndSeo = Utils.findRequiredViewAsType(source, R.id.rcvWebAndSeo, "field 'rcvWebAndSeo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAndSeoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvWebAndSeo = null;
  }
}
