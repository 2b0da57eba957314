package app.di2;

import app.prefs.AppPreferences;
import gx.d_2;
import gx.e_2;
import platform.Factory;
import py.Country;

public final class FactoryProvider implements e_2 {
  /**
   * The Factory comes from provideTenantId, using the stored preferences and country.
   */
  public static Factory provideFactory(TenantModule module, AppPreferences preferences, Country country) {
    return d_2.c(module.provideTenantId(preferences, country));
  }
}
