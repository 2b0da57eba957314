package app.di2;

import analytics.AnalyticsSink;
import dagger.internal.Preconditions;
import gx.e_2;
import tracking.playback.PlaybackAnalyticsTracker;

public final class ClientProvider implements e_2 {
  /**
   * The AnalyticsSink is whatever providePrineNixTracker builds around the given tracker.
   */
  public static AnalyticsSink provideClient(PlaybackAnalyticsModule.PlayerTrackingModule module,
      PlaybackAnalyticsTracker tracker) {
    return Preconditions.checkNotNullFromProvides(module.providePrineNixTracker(tracker));
  }
}
