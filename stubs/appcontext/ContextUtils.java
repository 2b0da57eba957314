// Stand-in for a renamed Hilt/Dagger runtime class:
// FragmentGetContextFix (yw.a_2); hasAppContext is isFragmentGetContextFixDisabled.
package appcontext;

import android.content.Context;

public final class ContextUtils {
  private ContextUtils() {
  }

  public static boolean hasAppContext(Context context) {
    return yw.a_2.a(context);
  }
}
