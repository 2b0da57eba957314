/*
 * Holds typed references to the views of the favourite_channel_list_item_view layout, so callers
 * reach them through final fields instead of looking each one up again. An instance comes from
 * inflate, which inflates the layout and hands the root to bind, or from bind called directly on a
 * root that is already inflated. The private constructor runs only after bind has found every
 * required child. The root serves as favoriteChannelContainer too, so that field and rootView
 * refer to the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import de.renmezo.prirodor.R;
import s8.a_2;
import s8.b_2;

/**
 * Satisfies a_2 through getRoot, which returns the root that bind received.
 */
public final class FavouriteChannelItemBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final ConstraintLayout favoriteChannelContainer;

  @NonNull
  public final ImageView favoriteChannelLogo;

  @NonNull
  public final TextView favoriteChannelTitle;

  @NonNull
  public final ImageView icFavourite;

  @NonNull
  public final Guideline startMarginGuideline;

  private FavouriteChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endMarginGuideline, @NonNull ConstraintLayout favoriteChannelContainer,
      @NonNull ImageView favoriteChannelLogo, @NonNull TextView favoriteChannelTitle,
      @NonNull ImageView icFavourite, @NonNull Guideline startMarginGuideline) {
    this.rootView = rootView;
    this.endMarginGuideline = endMarginGuideline;
    this.favoriteChannelContainer = favoriteChannelContainer;
    this.favoriteChannelLogo = favoriteChannelLogo;
    this.favoriteChannelTitle = favoriteChannelTitle;
    this.icFavourite = icFavourite;
    this.startMarginGuideline = startMarginGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater builds layout params from
    // parent without attaching the view. Attaching is a separate step, so both cases share one
    // path.
    View root = inflater.inflate(R.layout.favourite_channel_list_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteChannelItemBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if the end guideline is found but favorite_channel_logo is absent, id equals
    // R.id.favorite_channel_logo and the exception names that resource.
    missingId: {
      id = R.id.end_margin_guideline;
      Guideline endMarginGuideline = (Guideline) b_2.a(rootView, id);
      if (endMarginGuideline == null) {
        break missingId;
      }

      // The container is not looked up because it is the root itself. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout favoriteChannelContainer = (ConstraintLayout) rootView;

      id = R.id.favorite_channel_logo;
      ImageView favoriteChannelLogo = (ImageView) b_2.a(rootView, id);
      if (favoriteChannelLogo == null) {
        break missingId;
      }

      id = R.id.favorite_channel_title;
      TextView favoriteChannelTitle = (TextView) b_2.a(rootView, id);
      if (favoriteChannelTitle == null) {
        break missingId;
      }

      id = R.id.ic_favourite;
      ImageView icFavourite = (ImageView) b_2.a(rootView, id);
      if (icFavourite == null) {
        break missingId;
      }

      id = R.id.start_margin_guideline;
      Guideline startMarginGuideline = (Guideline) b_2.a(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      return new FavouriteChannelItemBinding((ConstraintLayout) rootView, endMarginGuideline,
          favoriteChannelContainer, favoriteChannelLogo, favoriteChannelTitle, icFavourite,
          startMarginGuideline);
    }
    // getResourceName gives the full package:type/entry name, so the message names a readable
    // resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
