/*
 * Supplies a BuildFlavor from AppModule's provideDeGoogleIntegrationConfig, throwing if that
 * returns null.
 */
package app.di2;

import build.flavor.BuildFlavor;
import dagger.internal.Preconditions;
import gx.e_2;

public final class LoggerProvider implements e_2 {
  public static BuildFlavor provideLogger() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeGoogleIntegrationConfig());
  }
}
