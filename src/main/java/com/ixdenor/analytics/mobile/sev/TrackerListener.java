/*
 * Start, start-failure and stop callbacks, each given the ad view id.
 */
package com.ixdenor.analytics.mobile.sev;

public interface TrackerListener {

  void onTrackingStarted(String adViewId);

  void onTrackingFailedToStart(String adViewId);

  void onTrackingStopped(String adViewId);
}
