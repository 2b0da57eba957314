// Stand-in for a renamed Hilt/Dagger runtime class:
// DefaultViewModelFactories (bx.a_2); wrapFactory is getFragmentFactory.
package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactories {
  private DefaultViewModelFactories() {
  }

  public static ViewModelProvider.Factory wrapFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
    return bx.a_2.b(fragment, delegate);
  }
}
