// Stand-in for a renamed Hilt/Dagger runtime class:
// FragmentGetContextFix (yw.a_2); isDisabled is isFragmentGetContextFixDisabled.
package contextfix;

import android.content.Context;

public final class ContextFixDetector {
  private ContextFixDetector() {
  }

  public static boolean isDisabled(Context context) {
    return yw.a_2.a(context);
  }
}
