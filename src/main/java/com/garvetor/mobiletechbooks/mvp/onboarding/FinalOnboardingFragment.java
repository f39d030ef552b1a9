/*
 * Plays the last onboarding page. On every resume, the schedule button slides in from below, the
 * top text slides in from above, and a fade overlay fades in. Tapping the top text, or the overlay
 * once its fade-in has finished, runs the reverse animations; when the overlay's fade-out ends,
 * the listener given to newInstance is called with null. The schedule button instead opens an
 * external page through an ACTION_VIEW intent.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

import dagger.android.support.DaggerFragment;

import java.util.function.Consumer;

public class FinalOnboardingFragment extends DaggerFragment {
  @BindView(R.id.tvTop)
  AppCompatTextView tvTop;
  @BindView(R.id.btnSchedule)
  AppCompatButton btnSchedule;
  @BindView(R.id.viewFade)
  View viewFade;
  @BindView(R.id.viewParent)
  FrameLayout viewParent;
  /**
   * Held only in this field rather than in the arguments; when it is null, finishing the animation
   * notifies nobody.
   */
  private Consumer mListener;

  public static FinalOnboardingFragment newInstance(Consumer listener) {
    FinalOnboardingFragment fragment = new FinalOnboardingFragment();
    fragment.mListener = listener;
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_final_onboarding, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // The listeners are set after binding, because the fields are null until then.
    btnSchedule.setOnClickListener(v -> openBrowser());
    tvTop.setOnClickListener(v -> finishAnimation());
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on each resume, so returning to the page replays the entrance animations.
    startAnimation();
  }

  private void animationTranslateView(View view, boolean reverseDirection, boolean show) {
    // Made visible first, because an earlier hide may have left the view GONE.
    view.setVisibility(View.VISIBLE);

    Animation translateAnimation;
    if (show) {
      // The entry starts one view-height away: below when reverseDirection is true, above
      // otherwise. fillAfter keeps the view at its end position.
      float fromY = reverseDirection ? view.getHeight() : - view.getHeight();
      translateAnimation = new TranslateAnimation(0, 0, fromY, 0);
      translateAnimation.setFillAfter(true);
    } else {
      final int scale = 2;
      // The exit moves twice the height; for example, a 100px button with reverseDirection true
      // ends 200px below its place. Heights are read when the animation is built, so a height of 0
      // gives no movement.
      float toY = reverseDirection ? view.getHeight() * scale : view.getHeight() * -1 * scale;
      translateAnimation = new TranslateAnimation(0, 0, 0, toY);
    }
    translateAnimation.setDuration(500);
    translateAnimation.setAnimationListener(new AppAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        // Only a hide sets GONE, and only while the fragment is still attached.
        if (!show && isAdded()) view.setVisibility(View.GONE);
      }
    });
    view.startAnimation(translateAnimation);
  }

  private void animationFadeView(View view, boolean show) {
    Animation alphaAnimation;
    if (show) {
      view.setVisibility(View.VISIBLE);

      alphaAnimation = new AlphaAnimation(0f, 1.0f);
      alphaAnimation.setInterpolator(new DecelerateInterpolator());
      alphaAnimation.setAnimationListener(new AppAnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
          // The overlay becomes tappable only after its fade-in completes, so a tap during the
          // entrance cannot start the exit through it.
          if (isAdded()) view.setOnClickListener(v -> finishAnimation());
        }
      });
    } else {
      alphaAnimation = new AlphaAnimation(1.0f, 0f);
      alphaAnimation.setInterpolator(new AccelerateInterpolator());
      alphaAnimation.setAnimationListener(new AppAnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
          if (isAdded()) view.setVisibility(View.GONE);
          // The 600 ms fade outlasts the 500 ms slides started alongside it, so the listener fires
          // after all exit animations have ended.
          if (mListener != null) mListener.accept(null);
        }
      });
    }
    alphaAnimation.setDuration(600);
    view.startAnimation(alphaAnimation);
  }

  private void startAnimation() {
    animationTranslateView(btnSchedule, true, true);
    animationTranslateView(tvTop, false, true);
    animationFadeView(viewFade , true);
  }

  private void finishAnimation() {
    // Mirrors startAnimation with show set to false, and all three animations start together.
    animationTranslateView(btnSchedule, true, false);
    animationTranslateView(tvTop, false, false);
    animationFadeView(viewFade , false);
  }

  private void openBrowser() {
    // If no app on the device handles ACTION_VIEW for this URI, startActivity throws
    // ActivityNotFoundException.
    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://scheduler.example/demo-booking"));
    startActivity(i);
  }
}
