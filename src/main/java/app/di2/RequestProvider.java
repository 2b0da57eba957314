/*
 * Builds the SettingsProvider from the SettingsConfig, which ResolverProvider derives from feature
 * flags, and throws on a null result.
 */
package app.di2;

import app.settings.inject.SettingsConfig;
import dagger.internal.Preconditions;
import gx.e_2;
import ralsaria.SettingsProvider;

public final class RequestProvider implements e_2 {
  public static SettingsProvider provideRequest(SettingsConfig settingsConfig) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsProvider(settingsConfig));
  }
}
