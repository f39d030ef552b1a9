/*
 * A photo slot that combines an image button, a label, a progress spinner, a cancel icon and a
 * note icon. Images come either from a URL string, turned into an S3 link and loaded through
 * ImageLoader, or from a local file. isHasImage decides whether tapping the photo asks the
 * listener to capture a photo or to open an options menu. isUploading blocks photo taps and
 * enables the cancel icon. Child views are injected by ButterKnife in initView. The label stays
 * read-only until enableEditLabel(true) is called.
 */
package com.garvetor.mobiletechbooks.customview.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customviewphone.OnTextChangeListener;

import java.io.File;
import java.util.Objects;

public class PhotoCustomView extends FrameLayout {

    @BindView(R.id.ivPhoto)
    AppCompatImageButton mPhoto;

    @BindView(R.id.tvLabel)
    EditTextWithClearIcon mLabel;

    @BindView(R.id.plLoading)
    ProgressBar mPlLoading;

    @BindView(R.id.ivCancel)
    AppCompatImageView mCancel;

    @BindView(R.id.iv_root)
    RelativeLayout mPhotoRoot;

    @BindView(R.id.ivNote)
    AppCompatImageView ivNote;

    private OnPhotoItemListener mOnPhotoItemListener;

    /**
     * While true, taps and long presses on the photo are ignored and the cancel icon is active.
     */
    private boolean isUploading = false;

    /**
     * Chooses which listener call a photo tap makes. Set after file loads and completed URL loads;
     * cleared by failed URL loads and by setDefaultImage.
     */
    private boolean isHasImage = false;

    public EditTextWithClearIcon getmLabel() {
        return mLabel;
    }

    public interface OnPhotoItemListener {
        void onAddPhotoLib(@NonNull PhotoCustomView v);

        void onCapturePhoto(@NonNull PhotoCustomView v);

        void openOptionMenu(@NonNull PhotoCustomView v);

        void cancelUpload(@NonNull PhotoCustomView v);

        void onOpenNote(@NonNull PhotoCustomView v);
    }

    public PhotoCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // inflate attaches the layout to this view; binding must follow before any injected field
        // is used.
        View view = inflate(context, R.layout.layout_photo_custom, this);
        ButterKnife.bind(this, view);

        mLabel.setAddClearIcon(false);
        // A null key listener keeps the label from being typed into.
        mLabel.setKeyListener(null);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PhotoCustomView,
                    0, 0);
            if (typedArray != null) {
                // first attribute of the PhotoCustomView styleable holds the label text
                CharSequence label = typedArray.getText(0);
                mLabel.setText(label);
            }
        }
    }

    public void setImage(@Nullable String url, int width, int height) {
        loadImageFromUrl(url, width, height);
    }

    public void setImage(@Nullable String url) {
        // Uses mPhoto's current size, which is 0 by 0 before the first layout pass.
        loadImageFromUrl(url, mPhoto.getWidth(), mPhoto.getHeight());
    }

    private void loadImageFromUrl(@Nullable String url, int width, int height) {
        // A null or empty URL shows the placeholder instead of loading.
        if (TextUtils.isEmpty(url)) {
            setDefaultImage();
            return;
        }
        String s3PhotoLink = AmazonS3.getS3PhotoLink(url);
        // The spinner stays visible until one of the callbacks below hides it.
        mPlLoading.setVisibility(View.VISIBLE);
        ImageLoader.displayUseBitmap(getContext(), s3PhotoLink, width, height, mPhoto,
                new ImageLoader.ImageLoaderDrawableListener() {
                    @Override
                    public void onCompleted() {
                        isHasImage = true;
                        mPlLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailed() {
                        isHasImage = false;
                        mPlLoading.setVisibility(View.GONE);
                    }
                });
    }

    public void setImage(@NonNull File file) {
        // No completion listener is passed, so isHasImage becomes true at once rather than when
        // loading finishes.
        ImageLoader.displayUseBitmap(getContext(), ImageView.ScaleType.CENTER_CROP, Uri.fromFile(file), mPhoto.getWidth(), mPhoto.getHeight(), mPhoto, null);
        isHasImage = true;
    }

    public void setImage(@NonNull File file, int width, int height) {
        ImageLoader.displayRezise(getContext(), file, mPhoto, width, height);
        isHasImage = true;
    }

    public String getLabel() {
        // Objects.requireNonNull throws NullPointerException if getText returns null.
        return Objects.requireNonNull(mLabel.getText()).toString();
    }

    public String getLabelWithPanelName(String panelName) {
        // e.g. panel "Front" with label "Door" gives "Front_Door".
        return panelName + "_" + mLabel.getText();
    }

    public void setLabel(String text) {
        mLabel.setText(text);
    }

    public void setLabelBackground(@ColorRes int resId) {
        mLabel.setBackgroundResource(resId);
    }

    public void enableEditLabel(boolean isEnable) {
        mLabel.setEnabled(isEnable);
        if (isEnable) {
            mLabel.setAddClearIcon(true);
            // Typing is re-enabled with sentence capitalisation and no auto-text.
            mLabel.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.SENTENCES, false));
        } else {
            mLabel.setAddClearIcon(false);
            mLabel.setKeyListener(null);
        }
    }

    public void setTextChangeListener(OnTextChangeListener onTextChangeListener) {
        mLabel.setOnTextChangeListener(onTextChangeListener);
    }

    public void setOnPhotoItemListener(OnPhotoItemListener mOnPhotoItemListener) {
        this.mOnPhotoItemListener = mOnPhotoItemListener;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;

        // The spinner and the cancel icon always follow the upload flag together.
        mPlLoading.setVisibility(uploading ? VISIBLE : GONE);

        mCancel.setVisibility(uploading ? VISIBLE : GONE);
    }

    @OnClick(R.id.ivPhoto)
    public void onClick() {
        // Without a listener, or during an upload, the tap is ignored. Otherwise an empty slot
        // requests a capture and a filled slot requests the options menu.
        if (mOnPhotoItemListener != null && !isUploading) {
            if (!isHasImage) {
                mOnPhotoItemListener.onCapturePhoto(this);
            } else {
                mOnPhotoItemListener.openOptionMenu(this);
            }
        }
    }

    @OnLongClick(R.id.ivPhoto)
    public boolean onLongClick() {
        if (mOnPhotoItemListener != null && !isUploading) {
            mOnPhotoItemListener.onAddPhotoLib(this);
            // Returns true only when the long press was handled; false lets normal long-press
            // handling continue.
            return true;
        }
        return false;
    }

    @OnClick(R.id.ivNote)
    public void onNoteClick() {
        if (mOnPhotoItemListener != null) {
            mOnPhotoItemListener.onOpenNote(this);
        }
    }

    public void setDefaultImage() {
        mPhoto.setImageResource(R.drawable.ic_photo_white);
        mCancel.setVisibility(GONE);
        isHasImage = false;
    }

    @OnClick(R.id.ivCancel)
    public void onCancel() {
        // The cancel icon acts only while an upload is marked in progress.
        if (isUploading) {
            if (mOnPhotoItemListener != null) {
                mOnPhotoItemListener.cancelUpload(this);
            }
        }
    }

    public void cancelUploading() {
        // Clears the upload state first, then resets the image, so the spinner and cancel icon are
        // hidden and the next tap asks for a capture.
        setUploading(false);
        setDefaultImage();
    }

    public void updateLayoutByWidth(int width) {
        ViewGroup.LayoutParams layoutParams = mPhotoRoot.getLayoutParams();
        layoutParams.width = width;
        // Keeps a fixed aspect ratio; e.g. width 300 gives 300 / 0.9057 ≈ 331.2, truncated to 331.
        layoutParams.height = (int) (width / 0.9057F);

        mPhotoRoot.setLayoutParams(layoutParams);
    }

    public void showNote(boolean isShow) {
        if (isShow) {
            ivNote.setVisibility(View.VISIBLE);
        } else {
            ivNote.setVisibility(View.GONE);
        }
    }

    public AppCompatImageButton getmPhoto() {
        return mPhoto;
    }
}
