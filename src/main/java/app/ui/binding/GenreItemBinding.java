/*
 * Binds the item_genre layout, a card with a shadow, cover image, cover mask and title, into typed
 * fields. inflate creates the layout and forwards its root to bind. bind finds each child by id in
 * a fixed order and returns a binding when all five exist; otherwise it throws with the name of
 * the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

/**
 * A view binding class which provides type-safe access to Views in a layout.
 */
public final class GenreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so any view class carrying this id is accepted; the same holds for
   * coverMask.
   */
  @NonNull
  public final View cardShadow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View coverMask;

  @NonNull
  public final TextView title;

  private GenreItemBinding(@NonNull ConstraintLayout rootView, @NonNull View cardShadow,
      @NonNull CardView cardView, @NonNull ImageView coverImage, @NonNull View coverMask,
      @NonNull TextView title) {
    this.rootLayout = rootView;
    this.cardShadow = cardShadow;
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.coverMask = coverMask;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params come from it; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null, so if cover_image and the title are both missing, only
    // cover_image is named.
    missingId: {
      id = R.id.card_shadow;
      View cardShadow = ViewBindings.findChildViewById(rootView, id);
      if (cardShadow == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_mask;
      View coverMask = ViewBindings.findChildViewById(rootView, id);
      if (coverMask == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from another package's generated R class; whatever
      // value it holds is both the id searched for and the one named if the view is missing.
      id = com.npaw.plugin.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new GenreItemBinding((ConstraintLayout) rootView, cardShadow, cardView, coverImage,
          coverMask, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
