/*
 * Binds the activity_player layout, whose root is a FragmentContainerView with no other bound
 * children. inflate creates the layout, and bind wraps its root, exposing it both through getRoot
 * and as fragmentContainerCopy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import de.renmezo.prirodor.R;

/**
 * A view binding class which provides type-safe access to Views in a layout.
 */
public final class PlayerActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * This is the same object as the root, set by casting rather than by an id lookup.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerCopy;

  private PlayerActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerCopy) {
    this.rootView = rootView;
    this.fragmentContainerCopy = fragmentContainerCopy;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this null guard is the only check; a non-null root of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
    return new PlayerActivityBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
