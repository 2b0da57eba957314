package app.di2;

import app.util.BundleVersionResolver;
import gx.d_2;
import gx.e_2;

public final class ConfigHolderProvider implements e_2 {
  /**
   * The BundleVersionResolver comes from provideVersionFinder on the given module.
   */
  public static BundleVersionResolver provideConfigHolder(PlayerModule module) {
    return d_2.c(module.provideVersionFinder());
  }
}
