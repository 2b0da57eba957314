/*
 * Builds IMA tracker managers on request. create hands ProxyFactory.resolve a supplier that logs
 * and returns a new IMATrackerManagerImpl for the stored partner code, while createNoOp returns a
 * manager whose two methods do nothing.
 */
package com.ixdenor.analytics.mobile.sev;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.ixdenor.analytics.mobile.sev.base.functional.Optional;

public class IMAMoatPlugin implements Factory<IMATrackerManager> {

  private final String partnerCode;

  public IMAMoatPlugin(String partnerCode) {
    this.partnerCode = partnerCode;
  }

  @Override
  public IMATrackerManager create() throws ErrorLogger {
    // The real manager is built inside the supplier's get rather than here, and
    // IMATrackerManager.class is passed alongside it to ProxyFactory.resolve.
    return ProxyFactory.resolve(
        new ProxyFactory.OptionalSupplier<IMATrackerManager>() {
          @Override
          public final Optional<IMATrackerManager> get() {
            DebugLog.log(
                Log.DEBUG, "IMAMoatPlugin", this, "Creating IMATrackerManager");
            DebugLog.info("[INFO] ", "Attempting to create IMATrackerManager");
            return Optional.of(new IMATrackerManagerImpl(partnerCode));
          }
        },
        IMATrackerManager.class);
  }

  @Override
  public IMATrackerManager createNoOp() {
    return new NoOpTrackerManager();
  }

  /**
   * Fallback returned by createNoOp: both callbacks are empty, so callers can use it without null
   * checks.
   */
  static final class NoOpTrackerManager implements IMATrackerManager {

    @Override
    public final void onNewAdsManager(AdsManager adsManager, View view) {}

    @Override
    public final void setActivity(Activity activity) {}
  }
}
