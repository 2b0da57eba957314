/*
 * Binds the channel assets screen, whose ConstraintLayout root holds a grid RecyclerView and a
 * loading spinner. Both inflate overloads end in bind, which either returns a binding with both
 * children set or throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;

public final class ChannelAssetsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView gridRecyclerView;

  public final LoadingSpinner progressBar;

  private ChannelAssetsFragmentBinding(ConstraintLayout rootView, RecyclerView gridRecyclerView,
      LoadingSpinner progressBar) {
    this.rootView = rootView;
    this.gridRecyclerView = gridRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * gridRecyclerView is checked before progressBar, so if both are missing the message names
   * gridRecyclerView.
   */
  public static ChannelAssetsFragmentBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.gridRecyclerView;
      RecyclerView gridRecyclerView = ViewBindings.findChildViewById(view, id);
      if (gridRecyclerView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      LoadingSpinner progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }
      return new ChannelAssetsFragmentBinding((ConstraintLayout) view,
          gridRecyclerView, progressBar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must place it.
   */
  public static ChannelAssetsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChannelAssetsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, so bind receives the inflated root rather than
    // parent, and addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.fragment_channel_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
