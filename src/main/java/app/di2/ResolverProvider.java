/*
 * Derives the SettingsConfig from feature flags through AppModule; RequestProvider takes a
 * SettingsConfig to build the SettingsProvider, and a null result throws.
 */
package app.di2;

import app.settings.inject.SettingsConfig;
import featureflags.FeatureFlags;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ResolverProvider implements e_2 {
  public static SettingsConfig provideResolver(FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsConfig(featureFlags));
  }
}
