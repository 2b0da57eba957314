// Stand-in for a renamed Hilt/Dagger runtime class:
// FragmentGetContextFix (yw.a_2); isWrapper is isFragmentGetContextFixDisabled.
package contexts;

import android.content.Context;

public final class ContextUtils {
  private ContextUtils() {
  }

  public static boolean isWrapper(Context context) {
    return yw.a_2.a(context);
  }
}
