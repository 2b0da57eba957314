// Stand-in for a renamed Hilt/Dagger runtime class:
// FragmentGetContextFix (yw.a_2); isContextReady is isFragmentGetContextFixDisabled.
package contextfix;

import android.content.Context;

public final class ContextUtils {
  private ContextUtils() {
  }

  public static boolean isContextReady(Context context) {
    return yw.a_2.a(context);
  }
}
