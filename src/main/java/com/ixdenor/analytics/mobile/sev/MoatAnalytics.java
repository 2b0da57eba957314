/*
 * Lazily creates one shared analytics instance behind an abstract start and native-display API.
 */
package com.ixdenor.analytics.mobile.sev;

import android.app.Application;

public abstract class MoatAnalytics {

  private static MoatAnalytics instance;

  public static synchronized MoatAnalytics getInstance() {
    if (instance == null) {
      // If the MoatAnalyticsImpl constructor throws, the error is logged and NoOp.MoatAnalytics is
      // stored instead, so later calls return that fallback and never retry.
      try {
        instance = new MoatAnalyticsImpl();
      } catch (Exception e) {
        ErrorLogger.log(e);
        instance = new NoOp.MoatAnalytics();
      }
    }

    return instance;
  }

  public abstract void start(Application app);

  public abstract void start(MoatOptions options, Application app);

  public abstract void prepareNativeDisplayTracking(String adUnitId);
}
