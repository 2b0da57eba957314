/*
 * Creates the PlayerDownloadStore from a BundleFileStore and a BundleVersionResolver through the
 * player module; HttpClientProvider takes a PlayerDownloadStore as an input to the JsPlayerLoader.
 */
package app.di2;

import app.util.BundleFileStore;
import app.util.BundleVersionResolver;
import de.ixviren.player.core.js.PlayerDownloadStore;
import dagger.internal.Preconditions;
import gx.e_2;

public final class PlayerProvider implements e_2 {
  public static PlayerDownloadStore providePlayer(PlayerModule module, BundleFileStore fileStore,
      BundleVersionResolver versionResolver) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerStore(fileStore, versionResolver));
  }
}
