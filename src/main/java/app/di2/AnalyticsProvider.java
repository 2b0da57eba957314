/*
 * Produces the PlaybackAnalyticsTracker from the player tracking module, passing all six
 * collaborators through unchanged and in the order received.
 */
package app.di2;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.nonce.AdNonceTracker;
import app.tracking10.LegacyTracker;
import features.FeatureFlags;
import dagger.internal.Preconditions;
import gx.e_2;
import performance.metrics.PerformanceMetricsReporter;
import tracking.playback.NielsenSessionTracker;
import tracking.playback.PlaybackAnalyticsTracker;

public final class AnalyticsProvider implements e_2 {
  public static PlaybackAnalyticsTracker provideAnalytics(
      PlaybackAnalyticsModule.PlayerTrackingModule module, FirebaseAnalytics firebaseAnalytics,
      LegacyTracker legacyTracker, FeatureFlags featureFlags, PerformanceMetricsReporter metricsReporter,
      AdNonceTracker nonceTracker, NielsenSessionTracker.SessionTrackerFactory sessionTrackerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so a
    // null tracker fails at injection time instead of later in playback code.
    return Preconditions.checkNotNullFromProvides(module.provideJoynPlayerTracker(firebaseAnalytics, legacyTracker, featureFlags,
        metricsReporter, nonceTracker, sessionTrackerFactory));
  }
}
