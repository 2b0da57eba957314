/*
 * Supplies the ConfigSource from the playback analytics module without extra inputs, throwing if
 * it returns null.
 */
package app.di2;

import config.service.ConfigSource;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ConfigProvider implements e_2 {
  public static ConfigSource provideConfig(PlaybackAnalyticsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideViewabilityProvider());
  }
}
