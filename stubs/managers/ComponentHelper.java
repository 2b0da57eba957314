// Stand-in for a renamed Hilt/Dagger runtime class:
// FragmentComponentManager (cx.g_2): createContextWrapper and createInflaterContext give the fragment's
// context wrapper, unwrapActivity finds the activity behind a context.
package managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;

public class ComponentHelper extends cx.g_2 {
  public ComponentHelper(Fragment fragment) {
    super(fragment);
  }

  public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
    return cx.g_2.b(base, fragment);
  }

  public static ContextWrapper createInflaterContext(LayoutInflater inflater, Fragment fragment) {
    return cx.g_2.c(inflater, fragment);
  }

  public static Context unwrapActivity(Context context) {
    return cx.g_2.d(context);
  }
}
