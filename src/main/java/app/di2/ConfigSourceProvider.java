/*
 * Yields the default Country from the tenant module, throwing rather than injecting a null
 * country.
 */
package app.di2;

import dagger.internal.Preconditions;
import gx.e_2;
import py.Country;

public final class ConfigSourceProvider implements e_2 {
  public static Country provideConfigSource(TenantModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDefaultTenant());
  }
}
