/*
 * Derives the AssetConfig from feature flags through AppModule; ServiceProvider takes an
 * AssetConfig for its repository, and a null result throws.
 */
package app.di2;

import app.catalog2.AssetConfig;
import featureflags.FeatureFlags;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ServiceFactoryProvider implements e_2 {
  public static AssetConfig provideServiceFactory(FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAssetConfig(featureFlags));
  }
}
