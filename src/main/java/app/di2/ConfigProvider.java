package app.di2;

import config.service.ConfigSource;
import gx.d_2;
import gx.e_2;

public final class ConfigProvider implements e_2 {
  /**
   * The ConfigSource comes from provideViewabilityProvider on the given module, not from a config
   * method.
   */
  public static ConfigSource provideConfig(PlaybackAnalyticsModule module) {
    return d_2.c(module.provideViewabilityProvider());
  }
}
