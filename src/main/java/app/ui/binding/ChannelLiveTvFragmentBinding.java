/*
 * Binds the live TV channel screen: a ConstraintLayout root with a loading spinner and a
 * RecyclerView, both required. Inflation goes through the three-argument inflate, which delegates
 * to bind for the lookups and for the error on a missing child.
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

public final class ChannelLiveTvFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LoadingSpinner progressBar;

  public final RecyclerView recyclerView;

  private ChannelLiveTvFragmentBinding(ConstraintLayout rootView, LoadingSpinner progressBar,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * progressBar is looked up first, so if it is missing the exception names it even when
   * recyclerView is missing too. The root cast follows both lookups, so a root that is not a
   * ConstraintLayout fails with ClassCastException only when both children exist.
   */
  public static ChannelLiveTvFragmentBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.progressBar;
      LoadingSpinner progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ChannelLiveTvFragmentBinding((ConstraintLayout) view,
          progressBar, recyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChannelLiveTvFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChannelLiveTvFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, addView throws; the single-argument overload
    // avoids this by passing false.
    View root = inflater.inflate(R.layout.fragment_channel_live_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
