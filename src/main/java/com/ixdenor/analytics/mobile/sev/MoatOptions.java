/*
 * Mutable flag set passed to MoatAnalytics.start(MoatOptions, Application); the constructor sets
 * all four flags to false, which is also Java's field default.
 */
package com.ixdenor.analytics.mobile.sev;

public class MoatOptions {

  public boolean disableAdIdCollection;
  public boolean autoTrackGMAInterstitials;
  public boolean disableLocationServices;
  public boolean loggingEnabled;

  public MoatOptions() {
    disableAdIdCollection = false;
    autoTrackGMAInterstitials = false;
    disableLocationServices = false;
    loggingEnabled = false;
  }
}
