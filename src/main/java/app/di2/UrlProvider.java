/*
 * Returns the client key String from the client key module, throwing if it is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import gx.e_2;

public final class UrlProvider implements e_2 {
  public static String provideUrl(ClientKeyModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideClientKey());
  }
}
