/*
 * Builds the FskConfig for the given Country through FskModule, and throws if none is produced.
 */
package app.di2;

import de.ixviren.mobile.fsk.FskConfig;
import dagger.internal.Preconditions;
import gx.e_2;
import py.Country;

public final class FskProvider implements e_2 {
  public static FskConfig provideFsk(FskModule module, Country country) {
    return Preconditions.checkNotNullFromProvides(module.provideFskService(country));
  }
}
