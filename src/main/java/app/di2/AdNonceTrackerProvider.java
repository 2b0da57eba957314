package app.di2;

import ads.nonce.AdNonceTracker;
import android.content.Context;
import gx.d_2;
import gx.e_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AdNonceTrackerProvider implements e_2 {
  /**
   * The given dispatcher goes to provideNonceClient together with the context, in that order.
   */
  public static AdNonceTracker provideDispatcher(PlaybackAnalyticsModule module, Context context,
      CoroutineDispatcher dispatcher) {
    return d_2.c(module.provideNonceClient(context, dispatcher));
  }
}
