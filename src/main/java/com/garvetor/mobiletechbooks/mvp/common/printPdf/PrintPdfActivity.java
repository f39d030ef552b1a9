/*
 * Shows a PDF fetched through the presenter and sends it to the system print service. onCreate
 * binds the views and attaches this screen to the injected presenter. It then reads the PDF type
 * and id from the intent, sets up the top bar and starts a download with the current language
 * code. The presenter calls downloadEstimateSuccess with a local path, which is kept in mPath and
 * loaded into the PDF view. Choosing another language downloads the PDF again, and the print menu
 * calls doPrint, which hands the adapter pda to PrintManager so it can copy the file at mPath.
 */
package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseActivity;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.navigationbar.OnTopNavigationBarListener;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

public class PrintPdfActivity extends BaseActivity implements PrintPdfContract.View, View.OnClickListener, OnRenderListener {
    @Inject
    PrintPdfPresenter mPresenter;

    /**
     * Local path of the last downloaded PDF; it stays null until downloadEstimateSuccess runs, and
     * both the print menu check and the print adapter read it.
     */
    private String mPath;
    /**
     * Language code sent with every download; onCreate resets it from the region check, and the
     * picker replaces it with whatever code the user chooses.
     */
    private String mLangCode = "us";

    @BindView(R.id.topNaviBar)
    NormalTopNavigationBar mNormalTopNavigationBar;

    @BindView(R.id.pdf_view)
    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_pdf);
        ButterKnife.bind(this);
        // The view must be attached before downloadPdf runs, because the presenter delivers
        // loading, result and error through getView().
        mPresenter.onAttachView(this);

        // Falls back to -1 when the extra is missing; neither switch in the presenter handles -1,
        // so the title is empty and no download starts.
        final int pdfType = getIntent().getIntExtra("PDF_TYPE_KEY", -1);
        final String dataIds = getIntent().getStringExtra("PDF_ID_KEY");
        getIntent().getStringExtra("PDF_URL");

        final String title = mPresenter.buildTitle(this, pdfType);

        // The region check only decides between "us" and "uk" for the first download; the
        // presenter later sends "us" to the server as null.
        final boolean isUkVersion = CommonUtil.isUKVersion(this);
        mLangCode = isUkVersion ? "uk" : "us";

        mNormalTopNavigationBar.setTopTitleColor(R.color.white);
        mNormalTopNavigationBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        mNormalTopNavigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        mNormalTopNavigationBar.setShowOptionMenu(true);
        mNormalTopNavigationBar.setOptionMenuIcon(R.drawable.ic_print);
        mNormalTopNavigationBar.setTopTitle(title);
        mNormalTopNavigationBar.showSubTitle(true);
        mNormalTopNavigationBar.setTopSubTitle(isUkVersion ? R.string.string_english_uk : R.string.string_english_us);
        // This screen uses the onChangeDateTime callback to open a language picker; the chosen
        // code replaces mLangCode, updates the subtitle and downloads the same type and id again,
        // so the new result overwrites mPath and the displayed document.
        mNormalTopNavigationBar.setOnNormalTopNavigationBarListener(new NormalTopNavigationBar.OnNormalTopNavigationBarListener() {
            @Override
            public void onChangeDateTime() {
                final PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getSupportFragmentManager());
                builder.setType(PickerDialogFragment.PickerType.LANGUAGE_STATEMENT);
                builder.setTitle(getString(R.string.select_language));
                builder.setListener((pickData, pickerType) -> {
                    mLangCode = pickData.code;
                    updateUIWithPickData(pickData);
                    mPresenter.downloadPdf(PrintPdfActivity.this, pdfType, dataIds, mLangCode);
                });
                builder.show();
            }

            @Override
            public void onUpdatePurchase(String purPercent) {

            }
        });

        mNormalTopNavigationBar.setOnTopNavigationBarListener(new OnTopNavigationBarListener() {
            @Override
            public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType type) {
                finish();
            }

            @Override
            public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType type) {
                // mPath is only assigned by the download callback, so null means no file has
                // arrived yet; in that case the screen shows an error and closes.
                if (mPath != null) {
                    doPrint();
                } else {
                    showInfoDialog(getString(R.string.fail_to_print_pdf), dialog -> finish());
                }
            }
        });

        // First download, using the region-based code; the presenter shows the loading dialog
        // until the result or the error arrives.
        mPresenter.downloadPdf(this, pdfType, dataIds, mLangCode);
    }

    /**
     * Maps a picked code to its subtitle string; a code not listed here leaves the previous
     * subtitle unchanged, although mLangCode is still updated.
     */
    private void updateUIWithPickData(PickData pickData) {
        switch (pickData.code) {
            case "us":
                mNormalTopNavigationBar.setTopSubTitle(R.string.string_english_us);
                break;

            case "uk":
                mNormalTopNavigationBar.setTopSubTitle(R.string.string_english_uk);
                break;

            case "german":
                mNormalTopNavigationBar.setTopSubTitle(R.string.string_german);
                break;

            case "spanish":
                mNormalTopNavigationBar.setTopSubTitle(R.string.spanish);
                break;

            case "french_ca":
                mNormalTopNavigationBar.setTopSubTitle(R.string.french_canadian);
                break;
        }
    }

    /**
     * The presenter calls this for every PDF type, passing the cached file path, or an empty
     * string when the file could not be saved.
     */
    @Override
    public void downloadEstimateSuccess(String path) {
        initPdfFromLocal(path);
    }

    /**
     * The path is stored before loading, so the print adapter reads the same file that is shown;
     * an empty path skips loading.
     */
    private void initPdfFromLocal(String filePath) {
        mPath = filePath;
        if (!TextUtils.isEmpty(filePath)) {
            pdfView.useBestQuality(true);
            pdfView.fromFile(new File(mPath))
                    .enableSwipe(true)
                    .onRender(this)
                    .load();
            // Zooms to twice the size around the view's centre; onInitiallyRendered then fits the
            // page to the width once the first render completes.
            final PointF pointF = new PointF(pdfView.getWidth() / 2.0f, pdfView.getHeight() / 2.0f);
            pdfView.zoomCenteredTo(2f, pointF);
        }
    }

    @Override
    public void requestError(String errorRequest) {
        // Every download failure ends this screen once the dialog's callback runs.
        showInfoDialog(errorRequest, dialog -> finish());
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Print adapter for doPrint: onLayout reports one document with no page count set, and onWrite
     * copies the PDF file unchanged, whatever page ranges were requested.
     */
    PrintDocumentAdapter pda = new PrintDocumentAdapter() {

        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, final WriteResultCallback writeResultCallback) {
            InputStream in = null;
            OutputStream out = null;

            try {
                in = new FileInputStream(mPath);
                out = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

                // Copies in 1024-byte chunks until read stops returning a positive count; for
                // example, a 2500-byte file takes writes of 1024, 1024 and 452 bytes.
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                // ALL_PAGES tells the framework that the written file holds every page, which
                // matches the unchanged copy.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (IOException e) {
                e.printStackTrace();
                // Reports the failure to the print framework; the dialog shown next closes this
                // screen.
                writeResultCallback.onWriteFailed(e.getMessage());
                showInfoDialog(getString(R.string.fail_to_print_pdf), dialog -> finish());
            } finally {
                // Closes both streams even after a failed copy; an error while closing also shows
                // the failure dialog.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    showInfoDialog(getString(R.string.fail_to_print_pdf), dialog -> finish());
                }
            }

        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
            // A cancelled layout must be reported as cancelled and not finished.
            if (cancellationSignal.isCanceled()) {
                layoutResultCallback.onLayoutCancelled();
                return;
            }
            // "RX printer" is the document name given to the print framework; passing true next
            // marks the content as changed, so the framework goes on to request it through
            // onWrite.
            PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("RX printer").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
            layoutResultCallback.onLayoutFinished(pdi, true);
        }
    };


    private void doPrint() {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // The print job is named after the app name with " Document" appended; if no print service
        // exists, the error dialog opens without closing the screen.
        String jobName = getString(R.string.app_name) + " Document";
        if (printManager != null) {
            printManager.print(jobName, pda, null);
        } else {
            showInfoDialog(getString(R.string.fail_to_print_pdf), null);
        }
    }

    /**
     * Fits the page to the view's width once its size is known from the first render.
     */
    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        pdfView.fitToWidth();
    }
}
