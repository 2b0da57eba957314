/*
 * Builds the AlsalorController from the subscription module using the string provider; if the
 * module yields null, the Dagger precondition check throws.
 */
package app.di2;

import app.alsalor.AlsalorStringProvider;
import dagger.internal.Preconditions;
import gx.e_2;
import zalvalor.AlsalorController;

public final class ControllerProvider implements e_2 {
  /**
   * The AlsalorController comes from provideSubscriptionService on the given module.
   */
  public static AlsalorController provideController(SubscriptionModule module,
      AlsalorStringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionService(stringProvider));
  }
}
