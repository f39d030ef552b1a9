/*
 * Binds the fragment's rcvLegalDocs field to the RecyclerView with that id in the given view, and
 * sets the field back to null on unbind.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource.legaldoc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class LegalDocsFragment_ViewBinding implements Unbinder {
  private LegalDocsFragment target;

  @UiThread
  public LegalDocsFragment_ViewBinding(LegalDocsFragment target, View source) {
    this.target = target;

    target.rcvLegalDocs = Utils.findRequiredViewAsType(source, R.id.rcvLegalDocs, "field 'rcvLegalDocs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalDocsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.rcvLegalDocs = null;
  }
}
