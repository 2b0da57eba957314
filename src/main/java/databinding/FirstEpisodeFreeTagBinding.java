/*
 * Binds first_episode_free_tag, whose root LinearLayout is also the only bound view: bind casts
 * the root once and stores that same object as both rootView and tagContainer. inflate inflates
 * detached, adds the root to the parent on request, then binds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.renmezo.prirodor.R;

/**
 * Binding for first_episode_free_tag: the tag's container is the layout's root.
 */
public final class FirstEpisodeFreeTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout tagContainer;

  private FirstEpisodeFreeTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tagContainer) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstEpisodeFreeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.first_episode_free_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstEpisodeFreeTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout; no child lookup is made, so
    // bind never fails with a missing-ID message.
    LinearLayout tagContainer = (LinearLayout) rootView;
    return new FirstEpisodeFreeTagBinding(tagContainer, tagContainer);
  }
}
