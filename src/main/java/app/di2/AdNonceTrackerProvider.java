/*
 * Builds the AdNonceTracker by handing the context and coroutine dispatcher to the playback
 * analytics module, and throws if the module returns null.
 */
package app.di2;

import ads.nonce.AdNonceTracker;
import android.content.Context;
import dagger.internal.Preconditions;
import gx.e_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AdNonceTrackerProvider implements e_2 {
  public static AdNonceTracker provideDispatcher(PlaybackAnalyticsModule module, Context context,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(module.provideNonceClient(context, dispatcher));
  }
}
