/*
 * Shows a signature pad, optionally with an amount and a disclaimer, and returns the outcome to
 * the caller. onCreate reads every setting from intent extras; initData then lays out the views
 * for drawing mode or view mode, and setListener wires the controls. Touching the pad sets
 * mHasSign. Save renders the pad to a PNG in app-private storage, uploads it through AmazonS3 and,
 * once the transfer completes, finishes with the uploaded file name. Back, Skip and Save leave
 * through closeActivity, which picks the result code and reports whether the price was visible.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.signature.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.event.ProgressEvent;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.BaseActivity;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.SignatureContract;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.SignatureFragment;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.presenter.SignaturePresenter;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SignatureActivity extends BaseActivity implements SignatureContract.ISignatureView {
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.btnSave)
    AppCompatButton btnSave;
    @BindView(R.id.btnSkip)
    AppCompatButton btnSkip;
    @BindView(R.id.tvClearSignature)
    AppCompatTextView tvClearSignature;
    @BindView(R.id.tvDisclaimer)
    AppCompatTextView tvDisclaimer;
    @BindView(R.id.goSignatureView)
    GestureOverlayView goSignatureGestureView;
    @BindView(R.id.tvAmount)
    PrefixTextView tvAmount;
    @BindView(R.id.flAmount)
    FrameLayout flAmount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSignature)
    ImageView ivSignature;

    /**
     * Created and attached in onCreate, detached and destroyed in onDestroy.
     */
    SignaturePresenter mPresenter;

    private String mCurrency;
    private String mIntro;
    private double mTotal;
    /**
     * Boxed, but its only assignment comes from a boolean extra that defaults to true, so it is
     * never null.
     */
    private Boolean isShowPrice;

    /**
     * Only checked for null: without this list extra, initData stops after setting up the
     * disclaimer.
     */
    private ArrayList<String> mNumbers;
    /**
     * View mode hides the disclaimer, Skip, Save and Clear and keeps the pad disabled.
     */
    private boolean isViewMode;
    /**
     * Passed to AmazonS3.getS3PhotoLink to load a saved signature; when present, the pad stays
     * disabled.
     */
    private String mImageURl;
    /**
     * With this set, Skip finishes with result code 291 instead of RESULT_CANCELED.
     */
    private boolean isCloseInvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        // Views must be bound before initData and setListener use them.
        ButterKnife.bind(this);
        mPresenter = new SignaturePresenter();
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Every extra is read before initData and setListener, because both branch on these
        // fields.
        isViewMode = getIntent().getBooleanExtra("SIGNATURE_VIEW_MODE", false);
        mImageURl = getIntent().getStringExtra("VIEW_SIGNATURE");
        mIntro = getIntent().getStringExtra("SIGNATURE_INTRO_CONTENT_KEY");
        mTotal = getIntent().getDoubleExtra("SIGNATURE_TOTAL_KEY", 0.0);
        mCurrency = getIntent().getStringExtra("SIGNATURE_CURRENCY_KEY");
        mNumbers = getIntent().getStringArrayListExtra("SIGNATURE_NUMBER");
        getIntent().getStringExtra("SIGNATURE_FROM");
        isShowPrice = getIntent().getBooleanExtra("SIGNATURE_SHOW_PRICE", true);
        isCloseInvoice = getIntent().getBooleanExtra("SIGNATURE_CLOSE_INVOICE", false);
        isRequiredSignature = getIntent().getBooleanExtra("KEY_REQUIRE_SIGNATURE", false);
        initData();
        setListener();
    }

    /**
     * Opens the full intro in a SignatureFragment over the rl_contain container with a
     * right-to-left slide; onBackPressed pops it again.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            ActivityUtils.addFragmentWithAnimation(R.id.rl_contain, getSupportFragmentManager(), SignatureFragment.newInstance(mIntro), true,
                    R.anim.anim_open_right_to_left, 0);
        }
    };

    /**
     * Builds the disclaimer line: a bold label, the intro flattened to one line and capped at 25
     * words on tablets or 15 on phones, then a bold, blue, underlined and clickable VIEW. link
     * that opens the full text.
     */
    private SpannableStringBuilder getFormatTextDisclaimer() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // setSpan runs right after the first append, so the range from 0 to length covers only the
        // label.
        spannableStringBuilder.append(getString(R.string.disclaimer))
                .setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(" ");
        // Literal backslash-n sequences become spaces so the preview stays on one line; an empty
        // intro ends the text after the label and its space, with no VIEW link.
        String content = mIntro.replaceAll("\\\\n", " ");
        if (TextUtils.isEmpty(content)) return spannableStringBuilder;
        String[] array = content.split(" ");
        if (CommonUtil.isTablet(this)) {
            if (array.length >= 25) {
                // length adds up the characters of the first words, and that many characters from
                // the start of content are kept and then trimmed.
                int length = 0;
                for (int i = 0; i < 25; i++) {
                    length += array[i].length();
                }
                spannableStringBuilder.append(content.substring(0, length).trim());
            } else {
                spannableStringBuilder.append(content);
            }
        } else {
            if (array.length >= 15) {
                int length = 0;
                for (int i = 0; i < 15; i++) {
                    length += array[i].length();
                }
                spannableStringBuilder.append(content.substring(0, length).trim());
            } else {
                spannableStringBuilder.append(content);
            }
        }
        if (array.length > 15) {
            spannableStringBuilder.append("... ");
        } else {
            spannableStringBuilder.append(" ");
        }

        // All four spans run from here to the end, so only VIEW. is styled and clickable.
        int startViewPosition = spannableStringBuilder.length();
        spannableStringBuilder.append(getString(R.string.view).toUpperCase());
        spannableStringBuilder.append(".");
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startViewPosition,
                spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.base_blue)), startViewPosition, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new UnderlineSpan(), startViewPosition, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span only receives taps because initData sets LinkMovementMethod on the text view.
        spannableStringBuilder.setSpan(clickableSpan, startViewPosition,
                spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    private boolean isRequiredSignature;
    private boolean mHasSign;

    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        // Multiple-stroke mode lets a signature be made of several separate strokes within one
        // gesture.
        goSignatureGestureView.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        tvDisclaimer.setText(getFormatTextDisclaimer());
        tvDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background that LinkMovementMethod draws behind a
        // tapped link.
        tvDisclaimer.setHighlightColor(Color.TRANSPARENT);
        if (mNumbers == null) return;
        // A currency that CommonUtil does not report as a symbol is replaced by the symbol
        // CommonUtil derives for it before it becomes the amount prefix.
        if (!CommonUtil.isCurrencyIsSymbol(mCurrency)) {
            mCurrency = CommonUtil.getCurrencyUnitSymbol(this, mCurrency);
        }
        tvAmount.setPrefix(mCurrency);
        tvAmount.setTextWithPrefix(CommonUtil.double2Str(mTotal));
        tvAmount.setVisibility(isShowPrice && !isViewMode ? View.VISIBLE : View.INVISIBLE);
        tvDisclaimer.setVisibility(isViewMode ? View.GONE : View.VISIBLE);
        btnSkip.setVisibility(isViewMode ? View.GONE : View.VISIBLE);
        // A required signature disables Skip and greys it; Save then also refuses until the pad
        // has been touched.
        if (isRequiredSignature) {
            btnSkip.setEnabled(false);
            btnSkip.setTextColor(getColor(R.color.titanium_silver_metallic_354));
        }
        btnSave.setVisibility(isViewMode ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mImageURl)) {
            // The loading dialog is dismissed in both callbacks, so a failed load does not leave
            // it showing.
            showLoading();
            ImageLoader.load(this, AmazonS3.getS3PhotoLink(mImageURl), new ImageLoader.ImageLoaderListener() {
                @Override
                public void onCompleted(Bitmap hiresBitmap, String url) {
                    ivSignature.setImageBitmap(hiresBitmap);
                    hideLoading();
                }

                @Override
                public void onFailed() {
                    hideLoading();
                }
            });
        }

        tvTitle.setText(getString(isViewMode ? R.string.view_signature : R.string.signature));
        btnSave.setText(getString(isViewMode ? R.string.done_text : R.string.save));
        tvClearSignature.setVisibility(isViewMode ? View.GONE : View.VISIBLE);
        updateLayoutSignature();
        tvAmount.setVisibility(isShowPrice ? View.VISIBLE : View.INVISIBLE);
        // Drawing is allowed only outside view mode and when no saved image was passed.
        goSignatureGestureView.setEnabled(isViewMode ? false : TextUtils.isEmpty(mImageURl));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {
        // The back arrow finishes with RESULT_CANCELED and no data.
        ivBack.setOnClickListener(v -> closeActivity(null, false));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A required signature blocks saving until the pad has been touched since the last
                // clear.
                if (isRequiredSignature && !mHasSign) {
                    showInfoDialog(getString(R.string.to_continue), getString(R.string.vehicle_required_field_format,
                            getString(R.string.signature)), null);
                    return;
                }
                handleSaveSignature();
            }
        });
        tvClearSignature.setOnClickListener(v -> {
            mHasSign = false;
            // clear(false) removes the strokes at once, without the fade-out animation.
            goSignatureGestureView.clear(false);
        });

        if (TextUtils.isEmpty(mImageURl) && !isViewMode) {
            // Any touch counts as signing; returning false passes the event on to the overlay, so
            // the stroke is still drawn.
            goSignatureGestureView.setOnTouchListener((v, event) -> {
                mHasSign = true;
                return false;
            });
        }

        // Long-pressing the amount toggles its visibility, and closeActivity reports the final
        // state to the caller; returning false leaves the long click unconsumed.
        flAmount.setOnLongClickListener(v -> {
            tvAmount.setVisibility(tvAmount.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            return false;
        });
        btnSkip.setOnClickListener(v -> closeActivity(null, true));
    }

    /**
     * With no pad to draw on, Save just closes as cancelled. Otherwise an untouched pad gets a
     * notice, and a touched one is uploaded only when online. A thrown exception hides the loader
     * and is printed.
     */
    private void handleSaveSignature() {
        if (isViewMode || !goSignatureGestureView.isEnabled()) {
            closeActivity(null, false);
            return;
        }

        if (mHasSign) {
            try {
                if (checkInternetConnection()) {
                    showLoading();
                    saveSignature();
                } else {
                    onShowInfoDialog(getString(R.string.oops), getString(R.string.no_internet_network));
                }
            } catch (Exception e) {
                hideLoading();
                e.printStackTrace();
            }
        } else {
            showInfoDialog(getString(R.string.notify_not_signature), null);
        }
    }

    private void updateLayoutSignature() {
        goSignatureGestureView.setPadding(20, 0, 20, 0);
    }

    /**
     * Skip with isCloseInvoice gives code 291, an uploaded file name gives RESULT_OK with the name
     * under KEY_SIGNATURE_S3, and anything else gives RESULT_CANCELED. The SIGNATURE_SHOW_PRICE
     * flag is returned only in the first two cases, because the cancelled result is set without
     * the intent.
     */
    private void closeActivity(String data, boolean isSkip) {
        Intent intent = new Intent();
        intent.putExtra("SIGNATURE_SHOW_PRICE", tvAmount.getVisibility() == View.VISIBLE);
        if (isSkip && isCloseInvoice) {
            setResult(291, intent);
        } else if (data != null) {
            intent.putExtra("KEY_SIGNATURE_S3", data);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter before the presenter's own teardown.
        mPresenter.detachView();
        mPresenter.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // A stacked fragment such as the intro viewer is popped first, so Back closes it rather
        // than the activity; only an empty stack leaves the screen, without going through
        // closeActivity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Copies the pad's drawing cache into a bitmap, writes it to a PNG file and uploads that file
     * under its own file name. A completed transfer with bytes sent hides the loader, returns the
     * name to the caller and deletes the local copy; otherwise the loader is hidden and the upload
     * failure notice is shown.
     */
    public void saveSignature() throws Exception {
        goSignatureGestureView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(goSignatureGestureView.getDrawingCache());
        File file = saveToInternalStorage(bitmap);
        AmazonS3 amazonS3 = new AmazonS3(this);
        amazonS3.push(file, file.getName(), event -> {
            if (event.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE && event.getBytesTransferred() > 0) {
                hideLoading();
                closeActivity(file.getName(), false);
                if (file != null) {
                    file.delete();
                }
            } else {
                hideLoading();
                showInfoDialog(getString(R.string.notify_signature_upload_fail), null);
            }
        });
    }

    /**
     * Writes the bitmap as PNG into the app-private imageDir directory and returns that file, or
     * null if opening or writing the stream throws IOException. The quality value 100 has no
     * effect on PNG, which is lossless.
     */
    private File saveToInternalStorage(Bitmap bitmapImage) throws Exception {
        ContextWrapper cw = new ContextWrapper(this);
        // getDir creates the directory when it is missing and keeps it private to the app.
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File myPath = FileUtils.createTempFile(directory, "imageDir", "signature_", "");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myPath);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                // a failed close still leaves the written file usable
            }
        }
        return myPath;
    }

    /**
     * showLoading and hideLoading show and dismiss the shared loading dialog around image loads
     * and uploads.
     */
    public void showLoading() {
        showDialog(getString(R.string.loading));
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }
}
