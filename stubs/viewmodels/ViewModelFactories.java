// Stand-in for a renamed Hilt/Dagger runtime class:
// DefaultViewModelFactories (bx.a_2): forFragment is getFragmentFactory, wrap getActivityFactory.
package viewmodels;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactories {
  private ViewModelFactories() {
  }

  public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
    return bx.a_2.b(fragment, delegate);
  }

  public static ViewModelProvider.Factory wrap(ComponentActivity activity, ViewModelProvider.Factory delegate) {
    return bx.a_2.a(activity, delegate);
  }
}
