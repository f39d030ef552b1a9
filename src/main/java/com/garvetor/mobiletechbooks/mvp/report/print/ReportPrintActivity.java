/*
 * Downloads the report PDF for the ReportRequest passed in the launching intent, shows it in a
 * PDFView, and sends the saved file to the system print framework when the top bar's print icon is
 * tapped. onCreate sets up the bar, then subscribes to ReportModel.downloadReportPdf on an IO
 * thread, with results delivered on the main thread. A non-empty path is stored in mPath, which is
 * the only state the print handler reads. doPrint registers a PrintDocumentAdapter that names the
 * document after the file and copies its bytes unchanged to the print destination, and onDestroy
 * drops the download subscription.
 */
package com.garvetor.mobiletechbooks.mvp.report.print;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseActivity;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.navigationbar.OnTopNavigationBarListener;
import com.garvetor.mobiletechbooks.interactor.api.request.report.ReportRequest;
import com.garvetor.mobiletechbooks.mvp.report.ReportModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the PDF of the report that ReportFragment ran (its ReportRequest comes under the extra
 * "request") and prints it through Android's print service.
 */
public class ReportPrintActivity extends BaseActivity {

    /**
     * Supplies the download and must already be injected when onCreate subscribes to it.
     */
    @Inject
    ReportModel mReportModel;

    private NormalTopNavigationBar mNormalTopNavigationBar;
    private PDFView pdfView;

    /**
     * Local path of the downloaded PDF. It stays null when the request is missing, the download
     * fails or it returns an empty path, so the print icon then shows the failure toast.
     */
    private String mPath;
    /**
     * Kept so onDestroy can cancel a download that is still running; it remains null when no
     * request came in.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        mNormalTopNavigationBar = findViewById(R.id.topNaviBar);
        pdfView = findViewById(R.id.pdf_view);

        mNormalTopNavigationBar.setTopTitle(R.string.report);
        mNormalTopNavigationBar.setTopTitleColor(R.color.white);
        mNormalTopNavigationBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        mNormalTopNavigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        mNormalTopNavigationBar.setShowOptionMenu(true);
        mNormalTopNavigationBar.setTitleAllCaps(true);
        mNormalTopNavigationBar.setOptionMenuIcon(R.drawable.ic_print);
        mNormalTopNavigationBar.setOnTopNavigationBarListener(new OnTopNavigationBarListener() {
            @Override
            public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType iconType) {
                onBackPressed();
            }

            @Override
            public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType menuType) {
                // Nothing to print until the download has succeeded.
                if (!TextUtils.isEmpty(mPath)) {
                    doPrint(mPath);
                } else {
                    showToast(getString(R.string.fail_to_download_pdf));
                }
            }
        });

        // The request arrives as a Serializable extra; without one nothing is downloaded and the
        // screen shows only the toast.
        ReportRequest request = (ReportRequest) getIntent().getSerializableExtra("request");
        if (request == null) {
            showToast(getString(R.string.fail_to_download_pdf));
            return;
        }
        // The loading dialog is dismissed on both the success path and the error path below.
        showDialog(getString(R.string.downloading));
        // subscribeOn moves the download onto the IO scheduler wherever it sits in the chain,
        // while observeOn runs both callbacks on the main thread, where the views can be touched.
        mSubscription = mReportModel.downloadReportPdf(request, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(path -> {
                    dismissLoadingDialog();
                    // An empty path means the file could not be saved.
                    if (TextUtils.isEmpty(path)) {
                        showToast(getString(R.string.fail_to_download_pdf));
                        return;
                    }
                    // Set only after the empty check, so a later print tap only ever sees a path
                    // the download reported as saved.
                    mPath = path;
                    pdfView.useBestQuality(true);
                    pdfView.fromFile(new File(mPath))
                            .enableSwipe(true)
                            .load();
                }, e -> {
                    dismissLoadingDialog();
                    showToast(getString(R.string.fail_to_download_pdf));
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps callbacks from reaching this activity's views after it is destroyed.
        if (mSubscription != null) mSubscription.unsubscribe();
        super.onDestroy();
    }

    private void doPrint(String path) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // The job name is the app name and the report string joined by a space.
        String jobName = getString(R.string.app_name) + " " + getString(R.string.report);
        // The null attributes let the print dialog pick its own defaults.
        printManager.print(jobName, new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                // A finished PDF needs no layout work, so this only honours cancellation and then
                // describes the document by its file name, with true marking the layout as
                // changed.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(new File(path).getName())
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal, WriteResultCallback callback) {
                // The requested page ranges are not consulted: the whole file is streamed in
                // 1024-byte chunks and reported as all pages. Try-with-resources closes both
                // streams even when a read or write fails.
                try (InputStream input = new FileInputStream(path);
                     OutputStream output = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buf = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = input.read(buf)) > 0) {
                        output.write(buf, 0, bytesRead);
                    }
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    // Any I/O error, including a file that no longer exists, ends the job through
                    // onWriteFailed with the exception's message.
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, null);
    }
}
