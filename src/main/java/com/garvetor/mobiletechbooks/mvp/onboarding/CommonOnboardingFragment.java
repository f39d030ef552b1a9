/*
 * Shows one onboarding page: a full-screen background image loaded with Glide, plus an
 * OnboardingDialog popup whose icon, title and description come from the arguments set by
 * newInstance. The dialog is built once in onAttach, with a width derived from the screen size. It
 * is then shown in onResume and dismissed in onPause, so it is visible only while the page is
 * resumed. The arguments are the only source of content; without them, neither the dialog nor the
 * background is set up.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import dagger.android.support.DaggerFragment;

public class CommonOnboardingFragment extends DaggerFragment {
  @BindView(R.id.ivBackground)
  AppCompatImageView ivBackground;
  /**
   * Created at most once, in onAttach. It stays null when the fragment has no arguments, and then
   * onResume and onPause leave it alone.
   */
  private OnboardingDialog mOnboardingDialog;

  /**
   * The resource ids travel in the argument Bundle under the ext_ keys, which are read back in
   * onAttach and onViewCreated.
   */
  public static CommonOnboardingFragment newInstance(@DrawableRes int background, @DrawableRes int popupIcon, @StringRes int popupTitle, @StringRes int popupDescription) {
    Bundle bundle = new Bundle();
    bundle.putInt("ext_background", background);
    bundle.putInt("ext_popup_icon", popupIcon);
    bundle.putInt("ext_popup_title", popupTitle);
    bundle.putInt("ext_popup_description", popupDescription);
    CommonOnboardingFragment fragment = new CommonOnboardingFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Skips rebuilding when the fragment is attached again and already holds a dialog.
    if (getArguments() == null || mOnboardingDialog != null) return;
    // Reads the display size through the host's window manager; the cast on the next line requires
    // the host context to be a MainActivity.
    DisplayMetrics displayMetrics = new DisplayMetrics();
    ((MainActivity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int height = displayMetrics.heightPixels;
    int width = displayMetrics.widthPixels;
    int originalHeight = 750;
    int originalWidth = 1624;
    // Scales the screen height by 750/1624 using integer arithmetic; for example, a height of 1920
    // gives 1920 * 750 / 1624 = 886.
    int currentHeight = height * originalHeight / originalWidth;
    // The dialog width is the smaller of that scaled value and the screen width, minus a 20dp
    // margin on each side. With a width of 1080, the example value 886 is smaller, so the dialog
    // width becomes 886 minus twice the pixel size of 20dp.
    int finalWidth = (currentHeight < width) ? currentHeight - (CommonUtil.convertDpToPx(getContext(), 20) * 2) : width - (CommonUtil.convertDpToPx(getContext(), 20) * 2);
    mOnboardingDialog = new OnboardingDialog(getContext(), getArguments().getInt("ext_popup_icon"),
            getArguments().getInt("ext_popup_title"),
            getArguments().getInt("ext_popup_description"),
            finalWidth);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanced) {
    return inflater.inflate(R.layout.fragment_common_onboarding, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding has to come before the Glide call, because ivBackground stays null until ButterKnife
    // fills it.
    ButterKnife.bind(this, view);
    if (getArguments() == null) return;
    // The background drawable id from the arguments is loaded straight into the image view.
    Glide.with(getContext()).load(getArguments().getInt("ext_background")).into(ivBackground);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!isAdded()) return;
    // Paired with the dismiss in onPause, so the dialog appears each time the page resumes and is
    // hidden whenever it pauses.
    if (mOnboardingDialog != null) mOnboardingDialog.show();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (!isAdded()) return;
    if (mOnboardingDialog != null) mOnboardingDialog.dismiss();
  }
}
