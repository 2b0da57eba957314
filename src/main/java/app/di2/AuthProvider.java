package app.di2;

import app.continuewatching.ContinueWatchingConfig;
import app.ui.util.StringSource;
import gx.d_2;
import gx.e_2;

public final class AuthProvider implements e_2 {
  /**
   * The ContinueWatchingConfig comes from DeeplinkModule, not AppModule.
   */
  public static ContinueWatchingConfig provideAuth(StringSource resourceProvider) {
    return d_2.c(DeeplinkModule.INSTANCE.provideDeeplinkConfig(resourceProvider));
  }
}
