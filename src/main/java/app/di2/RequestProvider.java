package app.di2;

import app.settings.inject.SettingsConfig;
import gx.d_2;
import gx.e_2;
import ralsaria.SettingsProvider;

public final class RequestProvider implements e_2 {
  /**
   * The SettingsProvider is built from the given SettingsConfig by the shared AppModule.
   */
  public static SettingsProvider provideRequest(SettingsConfig settingsConfig) {
    return d_2.c(AppModule.INSTANCE.provideSettingsProvider(settingsConfig));
  }
}
