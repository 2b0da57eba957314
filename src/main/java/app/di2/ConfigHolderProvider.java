/*
 * Exposes the player module's BundleVersionResolver, which takes no inputs beyond the module, and
 * fails on null.
 */
package app.di2;

import app.util.BundleVersionResolver;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ConfigHolderProvider implements e_2 {
  public static BundleVersionResolver provideConfigHolder(PlayerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideVersionFinder());
  }
}
