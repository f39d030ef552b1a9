/*
 * A photo tile with a caption, a progress spinner, a cancel icon and a note icon, inflated from
 * custom_caradas_photo_custom. Two flags drive its behavior. isUploading, set by setUploading,
 * blocks taps and long-presses on the photo and is required before cancel is forwarded. isHasImage
 * decides whether a tap asks the listener to capture a photo or to open an option menu. Every user
 * action goes through one OnPhotoItemListener, and nothing is reported while none is set.
 */
package com.garvetor.mobiletechbooks.customview.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;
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

public class CaradasPhotoCustomView extends FrameLayout {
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
    /**
     * While true, taps and long-presses on the photo are ignored, and only then does the cancel
     * icon forward to cancelUpload.
     */
    private boolean isUploading = false;
    /**
     * Becomes true when a URL load completes or a file is shown, and false on a failed load or in
     * setDefaultImage.
     */
    private boolean isHasImage = false;
    private OnPhotoItemListener mOnPhotoItemListener;

    public CaradasPhotoCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EditTextWithClearIcon getmLabel() {
        return mLabel;
    }

    private void initView(Context context, AttributeSet attrs) {

        // Binding must run first, since mLabel and the other view fields are only assigned by
        // ButterKnife.
        ButterKnife.bind(this, inflate(context, R.layout.custom_caradas_photo_custom, this));
        // label
        mLabel.setAddClearIcon(false);
        // With no key listener the label takes no typed input until enableEditLabel(true) installs
        // one.
        mLabel.setKeyListener(null);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PhotoCustomView, 0, 0);
            if (a != null) {
                // Index 0 of R.styleable.PhotoCustomView supplies the initial label text.
                CharSequence photoLabel = a.getText(0);
                mLabel.setText(photoLabel);
            }
        }
    }

    public void setImage(@Nullable String url) {
        // The button's current size is the target size, and before the first layout pass both
        // values are 0.
        loadImageFromUrl(url, mPhoto.getWidth(), mPhoto.getHeight());
    }


    private void loadImageFromUrl(@Nullable String url, int width, int height) {
        // A null or empty url resets to the placeholder icon instead of loading.
        if (TextUtils.isEmpty(url)) {
            setDefaultImage();
            return;
        }
        // The stored url is turned into an S3 link. The spinner stays visible until the loader
        // calls back with either result.
        String s3PhotoLink = AmazonS3.getS3PhotoLink(url);
        mPlLoading.setVisibility(VISIBLE);
        ImageLoader.displayUseBitmap(getContext(), s3PhotoLink, width, height, mPhoto, new ImageLoader.ImageLoaderDrawableListener() {
            @Override
            public void onCompleted() {
                isHasImage = true;
                mPlLoading.setVisibility(GONE);
            }

            @Override
            public void onFailed() {
                isHasImage = false;
                mPlLoading.setVisibility(GONE);
            }
        });
    }

    public void setImage(@NonNull File file) {
        // No listener is passed here, so isHasImage is set at once rather than when loading
        // completes.
        ImageLoader.displayUseBitmap(getContext(), ImageView.ScaleType.CENTER_CROP, Uri.fromFile(file), mPhoto.getWidth(), mPhoto.getHeight(), mPhoto, null);
        isHasImage = true;
    }

    public String getLabel() {
        return Objects.requireNonNull(mLabel.getText()).toString();
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    public void setLabelBackground(@ColorRes int color) {
        mLabel.setBackgroundResource(color);
    }

    public void enableEditLabel(boolean isEnabled) {
        mLabel.setEnabled(isEnabled);
        if (isEnabled) {
            mLabel.setAddClearIcon(true);
            // Editing uses sentence capitalization without auto-text. The else branch drops the
            // listener again to return the label to read-only.
            mLabel.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.SENTENCES, false));
        } else {
            mLabel.setAddClearIcon(false);
            mLabel.setKeyListener(null);
        }
    }

    public void setTextChangeListener(OnTextChangeListener listener) {
        mLabel.setOnTextChangeListener(listener);
    }

    public void setOnPhotoItemListener(OnPhotoItemListener onPhotoItemListener) {
        this.mOnPhotoItemListener = onPhotoItemListener;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
        mPlLoading.setVisibility(uploading ? VISIBLE : GONE);
        mCancel.setVisibility(uploading ? VISIBLE : GONE);
    }

    public void setDefaultImage() {
        mPhoto.setImageResource(R.drawable.ic_photo_white);
        mCancel.setVisibility(GONE);
        isHasImage = false;
    }

    @OnClick(R.id.ivPhoto)
    public void onClick() {
        // For example, with a listener set and isUploading false, a tap calls openOptionMenu when
        // isHasImage is true and onCapturePhoto when it is false.
        if (mOnPhotoItemListener != null && !isUploading) {
            if (!isHasImage) {
                mOnPhotoItemListener.onCapturePhoto(CaradasPhotoCustomView.this);
            } else {
                mOnPhotoItemListener.openOptionMenu(CaradasPhotoCustomView.this);
            }
        }
    }

    @OnLongClick(R.id.ivPhoto)
    public boolean onLongClick() {
        // Returning true consumes the long-press so no click follows. Returning false lets the
        // event carry on.
        if (mOnPhotoItemListener != null && !isUploading) {
            mOnPhotoItemListener.onAddPhotoLib(CaradasPhotoCustomView.this);
            return true;
        }
        return false;
    }

    @OnClick(R.id.ivNote)
    public void onNoteClick() {
        // Unlike the photo taps, the note icon still reports during an upload.
        if (mOnPhotoItemListener != null) {
            mOnPhotoItemListener.onOpenNote(CaradasPhotoCustomView.this);
        }
    }

    @OnClick(R.id.ivCancel)
    public void onCancel() {
        if (isUploading && mOnPhotoItemListener != null) {
            mOnPhotoItemListener.cancelUpload(CaradasPhotoCustomView.this);
        }
    }

    public void cancelUploading() {
        // Clearing the upload state hides the spinner and the cancel icon. setDefaultImage then
        // restores the placeholder and resets isHasImage.
        setUploading(false);
        setDefaultImage();
    }

    public void showNote(boolean isNote) {
        if (isNote) {
            ivNote.setVisibility(VISIBLE);
        } else {
            ivNote.setVisibility(GONE);
        }
    }

    public AppCompatImageButton getmPhoto() {
        return mPhoto;
    }

    public interface OnPhotoItemListener {
        void onCapturePhoto(@NonNull CaradasPhotoCustomView view);

        void cancelUpload(@NonNull CaradasPhotoCustomView view);

        void openOptionMenu(@NonNull CaradasPhotoCustomView view);

        void onAddPhotoLib(@NonNull CaradasPhotoCustomView view);

        void onOpenNote(@NonNull CaradasPhotoCustomView view);
    }
}
