// Stand-in for a renamed Hilt/Dagger runtime class (Hilt's own classes need hilt-core, which is not on the class path):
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
