/*
 * Binds the two views of episodes_shimmer_layout, which is inflated directly into a
 * caller-supplied parent. inflate attaches the layout's contents to the parent and then binds the
 * parent itself, so getRoot returns that parent rather than a separate layout root. bind requires
 * both the content layout and the shimmer layout, and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;

/**
 * @noinspection ALL
 */
public final class EpisodesShimmerBinding implements ViewBinding {
  @NotNull
  private final View rootView;

  @NotNull
  public final LinearLayout contentLayout;

  @NotNull
  public final ShimmerFrameLayout shimmerLayout;

  private EpisodesShimmerBinding(@NotNull View rootView, @NotNull LinearLayout contentLayout,
      @NotNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NotNull
  public View getRoot() {
    return rootView;
  }

  @NotNull
  public static EpisodesShimmerBinding inflate(@NotNull LayoutInflater inflater,
      @NotNull ViewGroup parent) {
    // Checked up front because the parent is both the attach target below and the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views into parent,
    // so no addView call is needed.
    inflater.inflate(R.layout.episodes_shimmer_layout, parent);
    return bind(parent);
  }

  @NotNull
  public static EpisodesShimmerBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // No cast is needed since the root is kept as a plain View, so any view type is accepted.
      return new EpisodesShimmerBinding(rootView, contentLayout, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
