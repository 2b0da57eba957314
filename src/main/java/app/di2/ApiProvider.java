package app.di2;

import featureflags.FeatureFlags;
import gx.d_2;
import gx.e_2;
import discovery.SportsHomeToggle;

public final class ApiProvider implements e_2 {
  /**
   * The toggle is derived from the feature flags by the shared AppModule instance.
   */
  public static SportsHomeToggle provideApi(FeatureFlags featureFlags) {
    return d_2.c(AppModule.INSTANCE.provideSportsHomeToggle(featureFlags));
  }
}
