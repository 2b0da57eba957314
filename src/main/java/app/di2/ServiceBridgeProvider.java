/*
 * Supplies the CacheConfig from the core module with no extra inputs, throwing on a null config.
 */
package app.di2;

import cache.CacheConfig;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ServiceBridgeProvider implements e_2 {
  public static CacheConfig provideServiceBridge(CoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCacheConfig());
  }
}
