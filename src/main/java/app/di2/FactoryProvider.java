/*
 * Derives the Factory from stored app preferences and the Country through the tenant module; a
 * null result throws at injection.
 */
package app.di2;

import app.prefs.AppPreferences;
import dagger.internal.Preconditions;
import gx.e_2;
import platform.Factory;
import py.Country;

public final class FactoryProvider implements e_2 {
  public static Factory provideFactory(TenantModule module, AppPreferences preferences, Country country) {
    return Preconditions.checkNotNullFromProvides(module.provideTenantId(preferences, country));
  }
}
