/*
 * Binds the dialog's fields and click handlers to views in the inflated layout. The constructor
 * looks up each id, failing if a required view is absent or of the wrong type. It assigns the
 * fields and installs debounced click listeners that forward to the dialog's methods. The clicked
 * views are kept so unbind can remove their listeners and null every field, and unbind may run
 * only once.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.garvetor.mobiletechbooks.R;

public class PreviewDocumentDialog_ViewBinding implements Unbinder {
  private PreviewDocumentDialog target;

  /**
   * Kept only so unbind can remove the listener installed on this view.
   */
  private View viewTvOpenManual;

  private View viewBtnDownload;

  private View viewIvClose;

  private View viewTvShare;

  @UiThread
  public PreviewDocumentDialog_ViewBinding(PreviewDocumentDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", AppCompatTextView.class);
    target.tvDocumentCategory = Utils.findRequiredViewAsType(source, R.id.tv_document_category, "field 'tvDocumentCategory'", AppCompatTextView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.vOpenFileManual = Utils.findRequiredView(source, R.id.v_open_file_manual, "field 'vOpenFileManual'");
    target.tvOpenManualMessage = Utils.findRequiredViewAsType(source, R.id.tv_open_manual_message, "field 'tvOpenManualMessage'", AppCompatTextView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_open_manual, "field 'tvOpenManual' and method 'onOpenFileWithOtherApps'");
    target.tvOpenManual = Utils.castView(view, R.id.tv_open_manual, "field 'tvOpenManual'", AppCompatTextView.class);
    viewTvOpenManual = view;
    // A debounced listener ignores a rapid second tap before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, whose tag holds the cached file path.
        target.onOpenFileWithOtherApps(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onDownloadDocument'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", AppCompatButton.class);
    viewBtnDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadDocument();
      }
    });
    // The close icon and share text have no fields in the dialog, only listeners.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCancel'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShareDocument'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareDocument();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewDocumentDialog target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the dialog's references to the view hierarchy.
    target.pdfView = null;
    target.tvFileName = null;
    target.tvDocumentCategory = null;
    target.vLoading = null;
    target.vOpenFileManual = null;
    target.tvOpenManualMessage = null;
    target.tvOpenManual = null;
    target.btnDownload = null;

    // Removing the listeners drops the anonymous handlers that capture the target.
    viewTvOpenManual.setOnClickListener(null);
    viewTvOpenManual = null;
    viewBtnDownload.setOnClickListener(null);
    viewBtnDownload = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
