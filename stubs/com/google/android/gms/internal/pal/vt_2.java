// Stand-in for a minified name of the ad SDK's internals (not served): its Handler bound to a given Looper,
// handed on to android.os.Handler.
package com.google.android.gms.internal.pal;

import android.os.Handler;
import android.os.Looper;

public class vt_2 extends Handler {
  public vt_2(Looper looper) {
    super(looper);
  }
}
