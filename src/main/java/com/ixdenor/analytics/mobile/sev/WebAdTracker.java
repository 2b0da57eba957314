/*
 * Contract for tracking a web ad: listener setup, start and stop, and a deprecated activity
 * setter.
 */
package com.ixdenor.analytics.mobile.sev;

import android.app.Activity;

public interface WebAdTracker {

  @Deprecated
  void setActivity(Activity activity);

  void setListener(TrackerListener listener);

  void removeListener();

  void startTracking();

  void stopTracking();
}
