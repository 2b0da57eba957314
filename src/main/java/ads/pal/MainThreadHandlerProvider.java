/*
 * Supplies a Handler bound to the main thread's Looper, creating a new vt_2 instance on every
 * call.
 */
package ads.pal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.pal.ri_2;
import com.google.android.gms.internal.pal.vt_2;

final class MainThreadHandlerProvider implements ri_2 {
  public static final Handler provide() {
    return new vt_2(Looper.getMainLooper());
  }
}
