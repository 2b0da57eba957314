/*
 * Creates the JsPlayerLoader through the player module, combining preferences, context, the player
 * download store, bundle version resolver, bundle file store, OkHttp client and user agent
 * provider.
 */
package app.di2;

import android.content.Context;

import app.galtano.JsPlayerLoader;
import app.useragent.UserAgentProvider;
import app.util.BundleFileStore;
import app.util.BundleVersionResolver;
import de.ixviren.player.core.js.PlayerDownloadStore;
import dagger.internal.Preconditions;
import gx.e_2;
import okhttp3.OkHttpClient;
import preferences.PreferencesProvider;

public final class HttpClientProvider implements e_2 {
  public static JsPlayerLoader provideHttpClient(PlayerModule module, PreferencesProvider preferences,
      Context context, PlayerDownloadStore downloadStore, BundleVersionResolver versionResolver,
      BundleFileStore fileStore, OkHttpClient client, UserAgentProvider userAgentProvider) {
    // Arguments pass straight through in their declared order; a null loader makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(module.createJsPlayerLoader(preferences, context, downloadStore, versionResolver,
        fileStore, client, userAgentProvider));
  }
}
