/*
 * Shows a popup that cannot be cancelled, with an icon, a title and a description passed in as
 * resource ids. The constructor only stores the ids and the width. onCreate inflates the layout,
 * sizes and sets up the window, binds the views through ButterKnife and then fills them, so the
 * view fields are usable only after the dialog has been created. The window is not touch-modal and
 * does not dim what lies behind it, so the screen underneath stays visible and keeps getting
 * touches outside the popup.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvetor.mobiletechbooks.R;

public class OnboardingDialog extends Dialog {

    @BindView(R.id.tvPopUpTitle)
    AppCompatTextView tvPopUpTitle;

    @BindView(R.id.tvPopUpDescription)
    AppCompatTextView tvPopUpDescription;

    @BindView(R.id.ivPopUpIcon)
    AppCompatImageView ivPopUpIcon;

    @DrawableRes
    private int popUpIcon;

    @StringRes
    private int popUpTitle;

    @StringRes
    private int popUpDescription;

    /**
     * Passed straight to Window.setLayout as the width, so it is either pixels or a LayoutParams
     * constant; the height always wraps its content.
     */
    private int widthDialog;

    OnboardingDialog(@NonNull Context context, @DrawableRes int popUpIcon, @StringRes int popUpTitle,
                     @StringRes int popUpDescription, int widthDialog) {
        super(context, R.style.OnboardingDialog);
        this.popUpIcon = popUpIcon;
        this.popUpTitle = popUpTitle;
        this.popUpDescription = popUpDescription;
        this.widthDialog = widthDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_onboarding);
        getWindow().setLayout(widthDialog, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With FLAG_NOT_TOUCH_MODAL, touches outside the dialog's bounds go to the windows behind
        // it instead of being swallowed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back presses no longer dismiss the dialog, so whoever shows it must call dismiss.
        setCancelable(false);

        // The three view fields are null until this bind, so anything that reads them has to come
        // after it.
        ButterKnife.bind(this);
        // Glide loads the drawable id into the image view.
        Glide.with(getContext()).load(popUpIcon).into(ivPopUpIcon);
        tvPopUpTitle.setText(popUpTitle);
        tvPopUpDescription.setText(popUpDescription);
    }

}
