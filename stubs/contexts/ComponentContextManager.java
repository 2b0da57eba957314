// Stand-in for a renamed Hilt/Dagger runtime class:
// FragmentComponentManager's static part (cx.g_2): the fragment's context wrappers and the activity
// behind a context.
package contexts;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;

public final class ComponentContextManager {
  private ComponentContextManager() {
  }

  public static ContextWrapper createComponentContext(Context base, Fragment fragment) {
    return cx.g_2.b(base, fragment);
  }

  public static ContextWrapper createInflaterContext(LayoutInflater inflater, Fragment fragment) {
    return cx.g_2.c(inflater, fragment);
  }

  public static Context getActivity(Context context) {
    return cx.g_2.d(context);
  }
}
