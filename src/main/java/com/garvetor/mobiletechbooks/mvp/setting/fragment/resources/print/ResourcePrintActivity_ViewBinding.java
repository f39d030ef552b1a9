/*
 * ButterKnife binding that finds the navigation bar and the PDF view by id under a root view and
 * assigns them to the activity's fields. The one-argument constructor uses the window's decor view
 * as that root. unbind clears the fields and the stored target.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;

public class ResourcePrintActivity_ViewBinding implements Unbinder {
  private ResourcePrintActivity target;

  @UiThread
  public ResourcePrintActivity_ViewBinding(ResourcePrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourcePrintActivity_ViewBinding(ResourcePrintActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.mNormalTopNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNaviBar, "field 'mNormalTopNavigationBar'", NormalTopNavigationBar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcePrintActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalTopNavigationBar = null;
    target.pdfView = null;
  }
}
