/*
 * Turns the given AdSession into an AdPlayer through the playback analytics module, and refuses a
 * null result.
 */
package app.di2;

import ad.measurement2.AdSession;
import ads.AdPlayer;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ConnectorProvider implements e_2 {
  public static AdPlayer provideConnector(PlaybackAnalyticsModule module, AdSession adSession) {
    return Preconditions.checkNotNullFromProvides(module.provideOmSessionTracker(adSession));
  }
}
