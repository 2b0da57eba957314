/*
 * Contract for IMA ad tracking: each new AdsManager is handed over together with its view, plus a
 * deprecated activity setter.
 */
package com.ixdenor.analytics.mobile.sev;

import android.app.Activity;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdsManager;

public interface IMATrackerManager {

  @Deprecated
  void setActivity(Activity activity);

  void onNewAdsManager(AdsManager adsManager, View view);
}
