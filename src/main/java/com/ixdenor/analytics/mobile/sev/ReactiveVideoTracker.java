/*
 * Contract for tracking video without a player object: trackVideoAd takes an initial Integer
 * volume, and the caller later reports ad events, Double volume changes and view changes itself.
 */
package com.ixdenor.analytics.mobile.sev;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface ReactiveVideoTracker {

  @Deprecated
  void setActivity(Activity activity);

  void setListener(final TrackerListener listener);

  void removeListener();

  void setVideoListener(final VideoTrackerListener videoTrackerListener);

  void removeVideoListener();

  public boolean trackVideoAd(
      Map<String, String> metadata, Integer initialPlayerVolume, View view);

  public void stopTracking();

  public void dispatchEvent(MoatAdEvent adEvent);

  public void changeTargetView(final View view);

  void setPlayerVolume(Double volume);
}
