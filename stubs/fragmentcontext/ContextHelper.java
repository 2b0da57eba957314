// Stand-in for a renamed Hilt/Dagger runtime class:
// FragmentComponentManager (cx.g_2): wrapContext and wrapInflaterContext give the fragment's context
// wrapper, findActivity finds the activity behind a context.
package fragmentcontext;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;

public class ContextHelper extends cx.g_2 {
  public ContextHelper(Fragment fragment) {
    super(fragment);
  }

  public static ContextWrapper wrapContext(Context base, Fragment fragment) {
    return cx.g_2.b(base, fragment);
  }

  public static ContextWrapper wrapInflaterContext(LayoutInflater inflater, Fragment fragment) {
    return cx.g_2.c(inflater, fragment);
  }

  public static Context findActivity(Context context) {
    return cx.g_2.d(context);
  }
}
