/*
 * Binds the fragment_favorite_channels_bottom_sheet layout, rooted at a ConstraintLayout, to eight
 * typed views, including a RecyclerView, an ErrorView and a LoadingSpinner. inflate builds the
 * layout against parent, optionally attaches it, and hands the result to bind. bind checks the ids
 * in order and either constructs the binding or throws an exception with the first missing id's
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;

public final class FavoriteChannelsBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * description and title come from addFavouritesDescription and addFavouritesTitle, and
   * resetFavourites comes from tv_reset_favourites. bind searches by these id names, not by the
   * field names.
   */
  public final TextView description;

  public final TextView title;

  public final RecyclerView channelsRecyclerView;

  public final TextView doneText;

  public final ErrorView errorView;

  /**
   * This field is declared as LoadingSpinner although it is named progressBar. The view under
   * R.id.progressBar must be that class, or the assignment in bind throws ClassCastException.
   */
  public final LoadingSpinner progressBar;

  public final NestedScrollView scrollView;

  public final TextView resetFavourites;

  private FavoriteChannelsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView title,
      @NonNull RecyclerView channelsRecyclerView, @NonNull TextView doneText,
      @NonNull ErrorView errorView, @NonNull LoadingSpinner progressBar,
      @NonNull NestedScrollView scrollView, @NonNull TextView resetFavourites) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.channelsRecyclerView = channelsRecyclerView;
    this.doneText = doneText;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.resetFavourites = resetFavourites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is always false here, so parent only supplies layout parameters. Attachment
   * happens through addView when attachToParent is true.
   */
  @NonNull
  public static FavoriteChannelsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_channels_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null lookup, in the order written. The ConstraintLayout cast happens only
   * at construction, so a wrongly typed root is detected only after every id has resolved.
   */
  @NonNull
  public static FavoriteChannelsBottomSheetBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.addFavouritesDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.addFavouritesTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.channels_recycler_view;
      RecyclerView channelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoadingSpinner progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_reset_favourites;
      TextView resetFavourites = ViewBindings.findChildViewById(rootView, id);
      if (resetFavourites == null) {
        break missingId;
      }

      return new FavoriteChannelsBottomSheetBinding((ConstraintLayout) rootView, description, title,
          channelsRecyclerView, doneText, errorView, progressBar, scrollView, resetFavourites);
    }
    // Only one id is ever reported: if errorView and scrollView were both absent, the message
    // names errorView, because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
