/*
 * Binds the trailer and clips screen: a ConstraintLayout root with an error view, a loading
 * spinner and a RecyclerView, all required. Both inflate overloads finish in bind, so every
 * returned binding has all three children set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;

public final class TrailerAndClipsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ErrorView errorView;

  public final LoadingSpinner progressBar;

  public final RecyclerView episodesRecyclerView;

  private TrailerAndClipsFragmentBinding(ConstraintLayout rootView, ErrorView errorView,
      LoadingSpinner progressBar, RecyclerView episodesRecyclerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.episodesRecyclerView = episodesRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is errorView, progressBar, rv_episodes. For example, if only the spinner is
   * missing, errorView is found first and the message then names progressBar.
   */
  public static TrailerAndClipsFragmentBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(view, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      LoadingSpinner progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }
      // Checked last; the root cast runs only after this lookup succeeds.
      id = R.id.rv_episodes;
      RecyclerView episodesRecyclerView = ViewBindings.findChildViewById(view, id);
      if (episodesRecyclerView == null) {
        break missingId;
      }
      return new TrailerAndClipsFragmentBinding((ConstraintLayout) view, errorView, progressBar,
          episodesRecyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent and no attachment; the returned root is left for the caller to place.
   */
  public static TrailerAndClipsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrailerAndClipsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Kept detached during inflation so that bind receives the layout root. addView then attaches
    // it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_trailer_and_clips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
