/*
 * Shows one document in a dialog, with the file and category label passed in through fragment
 * arguments. initData attaches the presenter and asks it to download the file into cache.
 * downloadDocumentDone then either renders a PDF in PDFView or offers to open other types in
 * another app. Separately, the download button queues a system DownloadManager request into the
 * public Downloads folder. A broadcast receiver, registered in onAttach and unregistered in
 * onDestroyView, matches completion broadcasts against the stored download ID.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.document.preview;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasFile;
import com.garvetor.mobiletechbooks.utils.ShareFileUtils;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

public class PreviewDocumentDialog extends BaseDialogFragment implements PreviewDocumentContract.View,
  OnRenderListener {

  /**
   * Attached to this view in initData and detached in onDestroyView.
   */
  @Inject
  PreviewDocumentPresenter mPreviewDocumentPresenter;

  @BindView(R.id.pdf_view)
  PDFView pdfView;
  @BindView(R.id.tv_file_name)
  AppCompatTextView tvFileName;
  @BindView(R.id.tv_document_category)
  AppCompatTextView tvDocumentCategory;
  @BindView(R.id.v_loading)
  View vLoading;
  @BindView(R.id.v_open_file_manual)
  View vOpenFileManual;
  @BindView(R.id.tv_open_manual_message)
  AppCompatTextView tvOpenManualMessage;
  @BindView(R.id.tv_open_manual)
  AppCompatTextView tvOpenManual;
  @BindView(R.id.btn_download)
  AppCompatButton btnDownload;

  /**
   * Its URL drives the cached preview download, the extension check, the share text and the
   * DownloadManager request.
   */
  private CaradasFile mDocumentFile;
  /**
   * The category label; initData strips an "Upload" prefix from it before display.
   */
  private String mDocumentType;
  private DownloadManager mDownloadManager;
  /**
   * ID returned by enqueue. It stays 0 until the download button is used, and each tap overwrites
   * it.
   */
  private long mDownloadID;

  /**
   * Android recreates fragments through a public no-argument constructor and restores their
   * arguments, so state is passed through newInstance instead.
   */
  public PreviewDocumentDialog() {
  }

  /**
   * The Bundle keys here must match the ones read back in onCreate.
   */
  public static PreviewDocumentDialog newInstance(CaradasFile documentFile,
                                                  String documentType) {
    Bundle args = new Bundle();
    args.putSerializable("ext_file_data", documentFile);
    args.putString("ext_document_type", documentType);
    PreviewDocumentDialog fragment = new PreviewDocumentDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int layoutID() {
    return R.layout.dialog_preview_document;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // register download status event
    mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    // DownloadManager broadcasts a completion for each download, so the receiver filters by
    // mDownloadID.
    context.registerReceiver(onDownloadComplete,
      new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments both fields stay null, and initData then shows the error dialog.
    if (getArguments() != null) {
      mDocumentFile = (CaradasFile) getArguments().getSerializable("ext_file_data");
      mDocumentType = getArguments().getString("ext_document_type");
    }
  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void initData() {
    // Attaching first gives the presenter a view to call showLoading on when the download starts.
    mPreviewDocumentPresenter.onAttachView(this);

    if (mDocumentFile != null) {
      tvFileName.setText(mDocumentFile.getNote());
      if (!TextUtils.isEmpty(mDocumentFile.getFileURL())) {
        // Execute download file async
        mPreviewDocumentPresenter.downloadDocumentFile(mDocumentFile.getFileURL(),
          mDocumentFile.getNote());
      } else {
        showInfoDialog(getString(R.string.msg_error_preview_document_file), null);
      }
    } else {
      showInfoDialog(getString(R.string.msg_error_preview_document_file), null);
    }

    // Example: "Upload Workorder" becomes " Workorder", and the category shows " Work Order".
    // lastIndexOf finds the space at index 0, so the button text becomes the download string plus
    // " Work order".
    if(mDocumentType != null) {
      if(mDocumentType.toLowerCase(Locale.getDefault()).contains("upload")){
        mDocumentType = mDocumentType.replaceFirst("Upload", "").replaceFirst("upload", "");
      }
      String documentType = mDocumentType.replace("Workorder", "Work Order");
      tvDocumentCategory.setText(documentType);
      // The index is taken from mDocumentType, where "Workorder" is not yet replaced. The
      // substring keeps its leading space as a separator, and a type without a space leaves the
      // button text unchanged.
      int index = mDocumentType.lastIndexOf(" ");
      if(index > -1) {
        documentType = mDocumentType.substring(index).replace("Workorder", "Work order");
        btnDownload.setText(getString(R.string.download).concat(documentType));
      }
    }
  }

  @Override
  public void showLoading() {
    vLoading.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    vLoading.setVisibility(View.GONE);
  }

  @Override
  public void downloadDocumentDone(String filePath) {
    if (!TextUtils.isEmpty(filePath)) {
      // The extension, including the dot, comes from the remote URL, not the local path. The
      // comparison ignores case, so ".PDF" also previews.
      String ext = mDocumentFile.getFileURL().substring(mDocumentFile.getFileURL().lastIndexOf("."));
      if(".pdf".equalsIgnoreCase(ext)) {
        // preview pdf document
        pdfView.useBestQuality(true);
        pdfView.fromFile(new File(filePath))
          .enableSwipe(true)
          .onRender(this)
          .load();
        // Zooms to 2x around the view's centre; onInitiallyRendered, registered above, later fits
        // the page to the width.
        pdfView.zoomCenteredTo(2, new PointF(pdfView.getWidth()/2.0f, pdfView.getHeight()/2.0f));
      } else {
        vOpenFileManual.setVisibility(View.VISIBLE);
        tvOpenManualMessage.setText(getString(R.string.msg_can_not_preview_caradas_document_file, ext));
        // The tag carries the cached path to onOpenFileWithOtherApps, which reads it back from the
        // clicked view.
        tvOpenManual.setTag(filePath);
      }
    } else {
      // Covers both a failed download (the presenter passes null) and a failed cache save (the
      // model emits an empty string).
      showInfoDialog(getString(R.string.msg_error_preview_document_file), null);
    }
  }

  @Override
  public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
    pdfView.fitToWidth();
  }

  @Override
  public void handleExpiredSession(String msg) {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // getContext is null once detached. Unregistering uses the same receiver instance that
    // onAttach registered.
    if (getContext() != null) {
      getContext().unregisterReceiver(onDownloadComplete);
    }

    mPreviewDocumentPresenter.onDetachView();
  }

  @OnClick(R.id.iv_close)
  void onCancel() {
    dismiss();
  }

  @OnClick(R.id.btn_download)
  void onDownloadDocument() {
    if (mDocumentFile != null) {
      // DownloadManager fetches this link again instead of copying the cached preview file.
      String fileURL = AmazonS3.getS3Link(mDocumentFile.getFileURL());
      if(!TextUtils.isEmpty(fileURL)) {
        // Example: ".../docs/report.pdf" gives ext ".pdf" and fileName "report". The file is saved
        // as "<app_name>_report_<millis>.pdf", so the timestamp gives each tap a distinct name.
        String ext = fileURL.substring(fileURL.lastIndexOf("."));
        String fileName = fileURL.substring(fileURL.lastIndexOf("/") + 1, fileURL.lastIndexOf("."));
        Uri uri = Uri.parse(fileURL);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
          | DownloadManager.Request.NETWORK_WIFI);
        // Shows a notification while downloading and keeps it after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverRoaming(true);
        request.setRequiresCharging(false);
        request.setTitle(fileName);
        request.setDescription("Downloading");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
          getString(R.string.app_name) + "_" + fileName + "_"
            + System.currentTimeMillis() + ext);
        // Only the latest queued download can trigger the completion dialog.
        mDownloadID = mDownloadManager.enqueue(request);
      }
    }
  }

  @OnClick(R.id.tv_share)
  void onShareDocument() {
    if (mDocumentFile != null) {
      // Share the document link via other apps
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
      // Shares the link text, not the file itself.
      intent.putExtra(Intent.EXTRA_TEXT, AmazonS3.getS3Link(mDocumentFile.getFileURL()));
      startActivity(Intent.createChooser(intent, getString(R.string.share_document_via)));
    }
  }

  @OnClick(R.id.tv_open_manual)
  void onOpenFileWithOtherApps(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    String fileURL = mDocumentFile.getFileURL();
    // MIME type from the URL's extension without the dot, lowercased with Locale.ROOT; an unknown
    // extension yields null.
    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
      fileURL.substring(fileURL.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT));
    intent.setDataAndType(ShareFileUtils.getUri(view.getContext(), new File((String) view.getTag())), mimeType);
    // Lets the chosen app read the content Uri built from the cached file.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    startActivity(Intent.createChooser(intent, getResources().getString(R.string.msg_open_with_other_applications)));
  }

  /**
   * Broadcast receiver event when download completed. Shows a notice once the enqueued
   * download has finished.
   */
  private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // -1 when the broadcast carries no ID, which never equals a stored ID before any enqueue.
      long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
      if (mDownloadID == id) {
        showInformationDialog(null, "Download Completed");
      }
    }
  };
}
