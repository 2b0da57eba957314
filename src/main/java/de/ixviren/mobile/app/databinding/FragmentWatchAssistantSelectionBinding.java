/*
 * Holds typed references to the children of the watch assistant selection layout. inflate inflates
 * it without attaching, optionally adds the root to the parent itself, and passes the root to
 * bind. bind looks up the six required children in a fixed order and either builds the binding or
 * throws, naming the first child it could not find.
 */
package de.ixviren.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.toolbar.ToolbarViewBinding;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.prirodor.R;

/** The view binding of fragment_watch_assistant_selection (the watch assistant's selection screen). */
public final class FragmentWatchAssistantSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A binding of its own for the included toolbar, made from the view found in bind.
   */
  public final ToolbarViewBinding toolbarInclude;

  public final TextView titleView;

  public final TextView descriptionView;

  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final ErrorView errorView;

  /**
   * Private: instances come only from bind, after every child was found.
   */
  private FragmentWatchAssistantSelectionBinding(LinearLayout rootView, ToolbarViewBinding toolbarInclude,
      TextView titleView, TextView descriptionView, RecyclerView recyclerView, ProgressBar progressBar,
      ErrorView errorView) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchAssistantSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout params apply to the root, while adding it is left
    // to the step below.
    View root = inflater.inflate(R.layout.fragment_watch_assistant_selection, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchAssistantSelectionBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a failed check it names the missing view.
    int id = R.id.toolbar_include;
    View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
    if (toolbarInclude != null) {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        id = R.id.description_view;
        TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionView != null) {
          id = R.id.recycler_view;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
              id = R.id.error_view;
              ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
              if (errorView != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new FragmentWatchAssistantSelectionBinding((LinearLayout) rootView,
                    ToolbarViewBinding.bind(toolbarInclude), titleView, descriptionView, recyclerView,
                    progressBar, errorView);
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
