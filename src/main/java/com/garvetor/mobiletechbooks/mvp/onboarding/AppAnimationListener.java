package com.garvetor.mobiletechbooks.mvp.onboarding;

import android.view.animation.Animation;

/**
 * Animation listener with empty callbacks, so a caller overrides only the one it needs.
 */
public abstract class AppAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
