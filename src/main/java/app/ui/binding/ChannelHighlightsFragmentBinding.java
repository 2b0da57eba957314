/*
 * Binds the channel highlights screen: a loading spinner and a RecyclerView that must exist, plus
 * an optional scroll view. Callers must check highlightScrollView for null. The other two fields
 * are always set once bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.ScrollAwareNestedScrollView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;

public final class ChannelHighlightsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ScrollAwareNestedScrollView highlightScrollView;

  public final LoadingSpinner progressBar;

  public final RecyclerView recyclerView;

  private ChannelHighlightsFragmentBinding(ConstraintLayout rootView,
      ScrollAwareNestedScrollView highlightScrollView, LoadingSpinner progressBar,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.highlightScrollView = highlightScrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The optional lookup never assigns id, so only progressBar or recyclerView can appear in the
   * exception message, and they are checked in that order.
   */
  public static ChannelHighlightsFragmentBinding bind(View view) {
    int id;
    missingId: {
      // Not required: may be null when the layout has no such view.
      ScrollAwareNestedScrollView highlightScrollView =
          ViewBindings.findChildViewById(view, R.id.highlightScrollView);
      // From here on, id is set before each lookup, so a break leaves the failing ID for the
      // message below.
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
      return new ChannelHighlightsFragmentBinding((ConstraintLayout) view,
          highlightScrollView, progressBar, recyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent or attachment; the caller places the returned root.
   */
  public static ChannelHighlightsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChannelHighlightsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root. parent, if given, only shapes the
    // root's layout params until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_channel_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
