/*
 * Single callback that receives the type of each reported video ad event.
 */
package com.ixdenor.analytics.mobile.sev;

public interface VideoTrackerListener {

  void onVideoEventReported(MoatAdEventType eventType);
}
