package app.di2;

import ad.measurement2.AdSession;
import ads.AdPlayer;
import gx.d_2;
import gx.e_2;

public final class ConnectorProvider implements e_2 {
  /**
   * The AdPlayer comes from provideOmSessionTracker for the given ad session.
   */
  public static AdPlayer provideConnector(PlaybackAnalyticsModule module, AdSession adSession) {
    return d_2.c(module.provideOmSessionTracker(adSession));
  }
}
