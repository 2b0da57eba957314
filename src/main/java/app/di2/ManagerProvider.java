package app.di2;

import android.content.Context;

import app.util.BundleFileStore;
import gx.d_2;
import gx.e_2;

public final class ManagerProvider implements e_2 {
  /**
   * The BundleFileStore comes from providePlayerFileHandler, given only the context.
   */
  public static BundleFileStore provideManager(PlayerModule module, Context context) {
    return d_2.c(module.providePlayerFileHandler(context));
  }
}
