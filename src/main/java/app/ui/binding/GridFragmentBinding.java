/*
 * Gives typed access to the grid screen's views: an error view, a recycler view, a loading
 * spinner, a toolbar container and an included toolbar, all under a ConstraintLayout root. inflate
 * builds fragment_grid, optionally adds it to a parent and hands the root to bind. bind resolves
 * every id and fails on the first one missing. The included toolbar is found as a plain view and
 * then passed to ToolbarViewBinding.bind, so this holder keeps the nested binding rather than the
 * view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.toolbar.ToolbarViewBinding;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

public final class GridFragmentBinding implements ViewBinding {

  /**
   * Holds the layout root passed to bind; getRoot returns it.
   */
  private final ConstraintLayout swipeRoot;

  public final ErrorView errorView;

  public final RecyclerView gridRecyclerView;

  public final LoadingSpinner progressBar;

  public final FrameLayout toolbarContainer;

  public final ToolbarViewBinding toolbar;

  private GridFragmentBinding(ConstraintLayout rootView, ErrorView errorView,
      RecyclerView gridRecyclerView, LoadingSpinner progressBar, FrameLayout toolbarContainer,
      ToolbarViewBinding toolbar) {
    this.swipeRoot = rootView;
    this.errorView = errorView;
    this.gridRecyclerView = gridRecyclerView;
    this.progressBar = progressBar;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return swipeRoot;
  }

  public static GridFragmentBinding bind(View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.gridRecyclerView;
      RecyclerView gridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoadingSpinner progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the include's root was found, so the nested bind never receives null.
      ToolbarViewBinding binding_toolbar = ToolbarViewBinding.bind(toolbar);

      return new GridFragmentBinding((ConstraintLayout) rootView, errorView, gridRecyclerView,
          progressBar, toolbarContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GridFragmentBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved against any
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  public static GridFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets layout params generated for it; attachToRoot is
    // false, so the view is added below only on request.
    View root = inflater.inflate(R.layout.fragment_grid, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
