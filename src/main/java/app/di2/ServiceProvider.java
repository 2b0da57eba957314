/*
 * Builds the ContentResourceRepository through the player tracking module from the client, the
 * AnalyticsSink, the EpgRepository and the AssetConfig, throwing if the module returns null.
 */
package app.di2;

import analytics.AnalyticsSink;
import app.catalog.EpgRepository;
import app.catalog2.AssetConfig;
import content.ContentResourceRepository;
import dagger.internal.Preconditions;
import gx.e_2;
import ob.c_2;

public final class ServiceProvider implements e_2 {
  public static ContentResourceRepository provideService(
      PlaybackAnalyticsModule.PlayerTrackingModule module, c_2 client, AnalyticsSink analyticsSink,
      EpgRepository epgRepository, AssetConfig assetConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideEpgEventsPlayerTracker(client, analyticsSink, epgRepository, assetConfig));
  }
}
