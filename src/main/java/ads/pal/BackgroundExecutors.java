/*
 * Holds one cached thread pool, created once at class load and returned to every caller; its
 * ThreadFactory comes from dx_2 after it is given the pattern palsdk-%d.
 */
package ads.pal;

import com.google.android.gms.internal.pal.dx_2;
import com.google.android.gms.internal.pal.ri_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class BackgroundExecutors implements ri_2 {
  private static final ExecutorService cachedThreadPool;

  static {
    dx_2 d = new dx_2();
    d.a("palsdk-%d");
    cachedThreadPool = Executors.newCachedThreadPool(d.b());
  }

  public static final ExecutorService cachedThreadPool() {
    return cachedThreadPool;
  }
}
