/*
 * Contract for tracking a native display ad: an optional state listener, start and stop calls, and
 * reports of touch or click interactions.
 */
package com.ixdenor.analytics.mobile.sev;

import android.app.Activity;

public interface NativeDisplayTracker {

  @Deprecated
  void setActivity(Activity activity);

  void setListener(final TrackerListener listener);

  void removeListener();

  void startTracking();

  void stopTracking();

  void reportUserInteractionEvent(MoatUserInteractionType moatUserInteractionType);

  public enum MoatUserInteractionType {
    TOUCH,
    CLICK
  }
}
