/*
 * Links the activity's top bar and PDF view fields to views looked up by id, using the window's
 * decor view when no source view is given. unbind clears both fields again.
 */
package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;

public class PrintPdfActivity_ViewBinding implements Unbinder {
  private PrintPdfActivity target;

  @UiThread
  public PrintPdfActivity_ViewBinding(PrintPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintPdfActivity_ViewBinding(PrintPdfActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view found has a different type.
    target.mNormalTopNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNaviBar, "field 'mNormalTopNavigationBar'", NormalTopNavigationBar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintPdfActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalTopNavigationBar = null;
    target.pdfView = null;
  }
}
