package app.di2;

import de.ixviren.mobile.fsk.FskConfig;
import gx.d_2;
import gx.e_2;
import py.Country;

public final class FskProvider implements e_2 {
  /**
   * The FskConfig comes from provideFskService for the given country.
   */
  public static FskConfig provideFsk(FskModule module, Country country) {
    return d_2.c(module.provideFskService(country));
  }
}
