// Stand-in for a renamed Hilt/Dagger runtime class:
// FragmentGetContextFix (yw.a_2); isAvailable is isFragmentGetContextFixDisabled.
package compat;

import android.content.Context;

public final class ContextUtils {
  private ContextUtils() {
  }

  public static boolean isAvailable(Context context) {
    return yw.a_2.a(context);
  }
}
