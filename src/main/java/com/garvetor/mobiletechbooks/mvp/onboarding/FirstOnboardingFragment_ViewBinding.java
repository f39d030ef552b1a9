/*
 * Binds the youtubePlayerView field of FirstOnboardingFragment to the layout's
 * youtube_player_view, and throws if that view is missing or is not a YouTubePlayerView. unbind
 * clears the field and may be called only once per binding.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class FirstOnboardingFragment_ViewBinding implements Unbinder {
  private FirstOnboardingFragment target;

  @UiThread
  public FirstOnboardingFragment_ViewBinding(FirstOnboardingFragment target, View source) {
    this.target = target;

    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstOnboardingFragment target = this.target;
    // A repeat unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youtubePlayerView = null;
  }
}
