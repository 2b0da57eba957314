/*
 * Supplies the ErrorReportRegistry from the platform module, taking no further inputs, and rejects
 * null.
 */
package app.di2;

import app.nonfatal.ErrorReportRegistry;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ProviderHolder implements e_2 {
  public static ErrorReportRegistry provideHolder(PlatformModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePlatformSettings());
  }
}
