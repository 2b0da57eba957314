/*
 * Obtains the ContinueWatchingConfig from the DeeplinkModule singleton, built from the
 * StringSource; a null result throws during injection.
 */
package app.di2;

import app.continuewatching.ContinueWatchingConfig;
import app.ui.util.StringSource;
import dagger.internal.Preconditions;
import gx.e_2;

public final class AuthProvider implements e_2 {
  public static ContinueWatchingConfig provideAuth(StringSource resourceProvider) {
    return Preconditions.checkNotNullFromProvides(DeeplinkModule.INSTANCE.provideDeeplinkConfig(resourceProvider));
  }
}
