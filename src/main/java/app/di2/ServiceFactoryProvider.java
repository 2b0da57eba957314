package app.di2;

import app.catalog2.AssetConfig;
import featureflags.FeatureFlags;
import gx.d_2;
import gx.e_2;

public final class ServiceFactoryProvider implements e_2 {
  /**
   * The AssetConfig is derived from the feature flags by the shared AppModule instance.
   */
  public static AssetConfig provideServiceFactory(FeatureFlags featureFlags) {
    return d_2.c(AppModule.INSTANCE.provideAssetConfig(featureFlags));
  }
}
