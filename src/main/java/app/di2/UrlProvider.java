package app.di2;

import gx.d_2;
import gx.e_2;

public final class UrlProvider implements e_2 {
  /**
   * The String returned is the client key from the given module.
   */
  public static String provideUrl(ClientKeyModule module) {
    return d_2.c(module.provideClientKey());
  }
}
