/*
 * Produces the SubscriptionConfig through the subscription module from flavor flags, the
 * BuildFlavor and feature flags, passed in that order; a null config makes the precondition check
 * throw.
 */
package app.di2;

import app.billing2.SubscriptionConfig;
import build.flavor.BuildFlavor;
import build.flavor.FlavorFlags;
import features.FeatureFlags;
import dagger.internal.Preconditions;
import gx.e_2;

public final class SessionProvider implements e_2 {
  public static SubscriptionConfig provideSession(SubscriptionModule module, FlavorFlags flavorFlags,
      BuildFlavor buildFlavor, FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionConfig(flavorFlags, buildFlavor, featureFlags));
  }
}
