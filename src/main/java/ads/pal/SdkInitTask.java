/*
 * Builds a fixed set of options with the mu_2 builder, creates an mp_2 from the stored context,
 * the executor and those options, and passes it to the callback.
 */
package ads.pal;

import android.content.Context;

import com.google.android.gms.internal.pal.ks_2;
import com.google.android.gms.internal.pal.mp_2;
import com.google.android.gms.internal.pal.mu_2;

import java.util.concurrent.ExecutorService;

/** Implementation of {@link Runnable} which runs the SDK initialization logic. */
public final class SdkInitTask implements Runnable {

  public final Context context;
  public final ExecutorService executor;
  public final remote.ResultCallback callback;

  public SdkInitTask(Context context, ExecutorService executor, remote.ResultCallback callback) {
    this.context = context;
    this.executor = executor;
    this.callback = callback;
  }

  @Override
  public final void run() {
    int mode = NonceLoaderImpl.mode;
    // Every option set below is a constant, so each run produces identical options.
    ks_2 optionsBuilder = mu_2.D();
    optionsBuilder.q(2);
    optionsBuilder.p("h.3.2.2/n.android.3.2.2");
    optionsBuilder.m(false);
    optionsBuilder.n(false);
    mp_2 pal = new mp_2(context, executor, (mu_2) optionsBuilder.i());
    // The callback runs on whichever thread executes run, right after the mp_2 is constructed.
    callback.onResult(pal);
  }
}
