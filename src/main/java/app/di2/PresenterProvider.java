/*
 * Assembles the PlaybackConfiguration through the playback module from the tenant country, build
 * type, feature flags, FSK config, preferences, connectivity state and user manager.
 */
package app.di2;

import app.connectivity.ConnectivityState;
import app.prefs.AppPreferences;
import app.session2.UserManager;
import build.BuildType;
import de.ixviren.mobile.fsk.FskConfig;
import featureflags.FeatureFlags;
import dagger.internal.Preconditions;
import gx.e_2;
import playback2.PlaybackConfiguration;
import py.Country;

public final class PresenterProvider implements e_2 {
  public static PlaybackConfiguration providePresenter(PlaybackModule module, Country country,
      BuildType buildType, FeatureFlags featureFlags, FskConfig fskConfig, AppPreferences preferences,
      ConnectivityState connectivityState, UserManager userManager) {
    // All seven arguments pass through unchanged in their declared order; a null configuration
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePlaybackConfig(country, buildType, featureFlags, fskConfig, preferences,
        connectivityState, userManager));
  }
}
