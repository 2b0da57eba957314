/*
 * Builds the SubscriptionStore from feature flags through the subscription module, throwing a
 * NullPointerException instead of injecting null.
 */
package app.di2;

import app.subscription.flow.SubscriptionStore;
import features.FeatureFlags;
import dagger.internal.Preconditions;
import gx.e_2;

public final class StoreProvider implements e_2 {
  public static SubscriptionStore provideStore(SubscriptionModule module, FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionFlags(featureFlags));
  }
}
