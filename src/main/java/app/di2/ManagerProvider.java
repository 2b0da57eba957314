/*
 * Builds a BundleFileStore from the context through the player module; PlayerProvider and
 * HttpClientProvider both take a BundleFileStore as input.
 */
package app.di2;

import android.content.Context;

import app.util.BundleFileStore;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ManagerProvider implements e_2 {
  public static BundleFileStore provideManager(PlayerModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerFileHandler(context));
  }
}
