/*
 * Shows a downloaded resource PDF and lets the user print it or switch its language. onCreate
 * reads the intent extras for the language code, the statement flag and the resource category,
 * then asks the presenter to download the file. The presenter answers through
 * downloadResourceSuccess, which stores mPath and loads the PDF. The print menu hands that path to
 * doPrint. Picking a language stores the new code, updates the subtitle and downloads the file
 * again. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseActivity;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.navigationbar.OnTopNavigationBarListener;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.vehicle.ResourceCategory;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.io.File;

import javax.inject.Inject;

public class ResourcePrintActivity extends BaseActivity implements IResourcePrintView {

    /**
     * onCreate calls this at once, so it must be injected before onCreate runs.
     */
    @Inject
    ResourcePrintPresenter mPresenter;

    @BindView(R.id.topNaviBar)
    NormalTopNavigationBar mNormalTopNavigationBar;
    @BindView(R.id.pdf_view)
    PDFView pdfView;
    private String mLangCode;
    private ResourceCategory mResourceCategory;
    /**
     * Null until a download succeeds. The print action checks it to decide whether printing is
     * possible.
     */
    private String mPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ===== Content view =====
        setContentView(R.layout.activity_print);

        // ===== Butterknife =====
        ButterKnife.bind(this);

        // Attached before any download starts, so the download callbacks can reach this view.
        mPresenter.onAttachView(this);

        // May be null if the extra is missing. The presenter treats null and "us" the same way.
        mLangCode = getIntent().getStringExtra("ext_language_code");

        // ===== Navigation bar =====
        mNormalTopNavigationBar.setTopTitleColor(R.color.white);
        mNormalTopNavigationBar.setNaviBackground(R.drawable.bg_normal_top_navi_bar);
        mNormalTopNavigationBar.setNaviIcon(R.drawable.ic_white_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        mNormalTopNavigationBar.setShowOptionMenu(true);
        mNormalTopNavigationBar.setTitleAllCaps(true);

        // A screen opened from a statement starts with no language subtitle. Otherwise the
        // subtitle shows UK or US English, depending on the app version.
        if (!getIntent().getBooleanExtra("ext_from_statement", false)) {
            int subLanguageTitleRes = CommonUtil.isUKVersion(this) ? R.string.string_english_uk : R.string.string_english_us;
            mNormalTopNavigationBar.setTopSubTitle(subLanguageTitleRes);
            mNormalTopNavigationBar.showSubTitle(true);
        }

        mNormalTopNavigationBar.setOptionMenuIcon(R.drawable.ic_print);
        mNormalTopNavigationBar.setOnTopNavigationBarListener(new OnTopNavigationBarListener() {
            @Override
            public void onNaviIconClicked(NormalTopNavigationBar.TopNaviIconType iconType) {
                onBackPressed();
            }

            @Override
            public void onOptionMenuClicked(NormalTopNavigationBar.TopOptionMenuType menuType) {
                // mPath is still null while the first download is running, or after a success that
                // returned null.
                if (mPath != null) {
                   mPresenter.doPrint(ResourcePrintActivity.this,
                           mPath,
                           mResourceCategory != null ? mResourceCategory.getName() : "");
                } else {
                    showToast(getString(R.string.fail_to_download_pdf));
                }
            }
        });

        // The navigation bar's onChangeDateTime callback is used here to open the language picker.
        mNormalTopNavigationBar.setOnNormalTopNavigationBarListener(new NormalTopNavigationBar.OnNormalTopNavigationBarListener() {
            @Override
            public void onChangeDateTime() {
                PickerDialogFragment.Builder builder = new PickerDialogFragment.Builder(getSupportFragmentManager());
                builder.setType(PickerDialogFragment.PickerType.LANGUAGE_STATEMENT);
                builder.setTitle(getString(R.string.select_language));
                // Example: choosing "german" sets mLangCode to "german", shows the German subtitle
                // and downloads the resource again with that code.
                builder.setListener((data, type) -> {
                    mLangCode = data.code;
                    updateUIWithPickData(data);
                    mPresenter.downloadResourceFile(ResourcePrintActivity.this,
                            mResourceCategory.getUrl(),
                            mLangCode);
                });
                builder.show();
            }

            @Override
            public void onUpdatePurchase(String date) {

            }
        });

        // The resource is read only after the listeners are set. If it is missing, no download
        // starts and the user gets the failure toast.
        mResourceCategory = (ResourceCategory) getIntent().getSerializableExtra("ext_resource");
        if (mResourceCategory != null) {
            showLoading();
            mPresenter.downloadResourceFile(this, mResourceCategory.getUrl(), mLangCode);
            // ===== Navigation bar =====
            mNormalTopNavigationBar.setTopTitle(mResourceCategory.getName());
        } else {
            showToast(getString(R.string.fail_to_download_pdf));
        }
    }

    /**
     * Only "us", "german" and "uk" change the subtitle. Any other code leaves the current subtitle
     * in place.
     */
    private void updateUIWithPickData(PickData pickData) {
        switch (pickData.code) {
            case "us": {
                mNormalTopNavigationBar.setTopSubTitle(R.string.string_english_us);
                break;
            }
            case "german": {
                mNormalTopNavigationBar.setTopSubTitle(R.string.string_german);
                break;
            }
            case "uk": {
                mNormalTopNavigationBar.setTopSubTitle(R.string.string_english_uk);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetachView();
    }

    @Override
    public void showLoading() {
        showDialog(getString(R.string.downloading));
    }

    /**
     * Left empty. The loading dialog is closed by dismissLoadingDialog in the two download
     * callbacks instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void downloadResourceSuccess(String path) {
        // The path is stored even when it is null, so a null result leaves printing unavailable.
        mPath = path;
        dismissLoadingDialog();
        if (mPath != null) {
            pdfView.useBestQuality(true);
            // Renders from the local file the presenter saved. Swiping moves between pages.
            pdfView.fromFile(new File(mPath))
                    .enableSwipe(true)
                    .load();
        }
    }

    @Override
    public void downloadResourceFail() {
        // mPath is not cleared here, so a file loaded by an earlier download can still be printed.
        dismissLoadingDialog();
        showToast(getString(R.string.fail_to_download_pdf));
    }
}
