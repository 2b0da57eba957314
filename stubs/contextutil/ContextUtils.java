// Stand-in for a renamed Hilt/Dagger runtime class:
// FragmentGetContextFix (yw.a_2); hasParentContext is isFragmentGetContextFixDisabled.
package contextutil;

import android.content.Context;

public final class ContextUtils {
  private ContextUtils() {
  }

  public static boolean hasParentContext(Context context) {
    return yw.a_2.a(context);
  }
}
