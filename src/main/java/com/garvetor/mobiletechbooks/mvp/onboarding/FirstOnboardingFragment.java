/*
 * Hosts a YouTube player view for the first onboarding page, and pauses playback when the page is
 * paused. The player view is registered as an observer of this fragment's lifecycle, and the
 * player itself is captured once the library reports it ready.
 */
package com.garvetor.mobiletechbooks.mvp.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import dagger.android.support.DaggerFragment;

public class FirstOnboardingFragment extends DaggerFragment {
  @BindView(R.id.youtube_player_view)
  YouTubePlayerView youtubePlayerView;
  /**
   * Null until the ready callback runs, so a pause before then does nothing to the player.
   */
  private YouTubePlayer mYouTubePlayer;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_first_onboarding, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // Registering the view as a lifecycle observer lets it receive this fragment's lifecycle
    // events directly.
    getLifecycle().addObserver(youtubePlayerView);
    youtubePlayerView.getYouTubePlayerWhenReady(youTubePlayer -> {
      this.mYouTubePlayer = youTubePlayer;
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    if (!isAdded()) return;
    // Stops playback when the page goes into the paused state, for example when the user leaves
    // it.
    if (mYouTubePlayer != null) mYouTubePlayer.pause();
  }
}
