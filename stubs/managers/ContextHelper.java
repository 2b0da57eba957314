// Stand-in for a renamed Hilt/Dagger runtime class:
// FragmentComponentManager (cx.g_2): wrap and createInflaterContext give the fragment's context wrapper,
// unwrapActivity finds the activity behind a context.
package managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;

public final class ContextHelper {
  private ContextHelper() {
  }

  public static ContextWrapper wrap(Context base, Fragment fragment) {
    return cx.g_2.b(base, fragment);
  }

  public static ContextWrapper createInflaterContext(LayoutInflater inflater, Fragment fragment) {
    return cx.g_2.c(inflater, fragment);
  }

  public static Context unwrapActivity(Context context) {
    return cx.g_2.d(context);
  }
}
