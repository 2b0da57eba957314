/*
 * Contract for tracking a video ad played through an Android MediaPlayer, given string metadata
 * and a view. Ad events, target view changes and volume changes are pushed through it, and
 * tracker-state and video-event listeners are set and removed separately.
 */
package com.ixdenor.analytics.mobile.sev;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import java.util.Map;

public interface NativeVideoTracker {

  @Deprecated
  void setActivity(Activity activity);

  void setListener(final TrackerListener listener);

  void removeListener();

  void setVideoListener(final VideoTrackerListener videoTrackerListener);

  void removeVideoListener();

  boolean trackVideoAd(
      Map<String, String> metadata, MediaPlayer mediaPlayer, View view);

  void stopTracking();

  void dispatchEvent(MoatAdEvent adEvent);

  void changeTargetView(View view);

  void setPlayerVolume(Double volume);
}
