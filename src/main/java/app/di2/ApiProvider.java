/*
 * Supplies the SportsHomeToggle from the AppModule singleton, derived only from the feature flags,
 * and fails on a null result.
 */
package app.di2;

import featureflags.FeatureFlags;
import dagger.internal.Preconditions;
import gx.e_2;
import discovery.SportsHomeToggle;

public final class ApiProvider implements e_2 {
  public static SportsHomeToggle provideApi(FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSportsHomeToggle(featureFlags));
  }
}
