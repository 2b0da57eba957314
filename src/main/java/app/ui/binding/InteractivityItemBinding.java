/*
 * Binds the item_interactivity layout, a CardView root that holds an inner image card, a cover
 * image with a gradient, a live tag, title and subtitle texts, and a ConstraintLayout container.
 * inflate creates the tree and passes its root to bind. bind looks up each required child by id in
 * order and stops at the first absent one with a NullPointerException naming it. The card field
 * and getRoot return the same CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InteractivityItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatImageView interactivityCoverImage;

  /**
   * A separate CardView inside the item, found by the id interactivity_image_card; it is not card,
   * which is the root.
   */
  @NonNull
  public final CardView interactivityImageCard;

  @NonNull
  public final View interactivityImageGradient;

  /**
   * Alias of root, filled from rootView by cast rather than by lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView interactivityLiveTag;

  @NonNull
  public final TextView interactivitySubtitle;

  @NonNull
  public final TextView interactivityTitle;

  @NonNull
  public final ConstraintLayout interactivityViewContainer;

  private InteractivityItemBinding(@NonNull CardView root,
      @NonNull AppCompatImageView interactivityCoverImage,
      @NonNull CardView interactivityImageCard, @NonNull View interactivityImageGradient,
      @NonNull CardView card, @NonNull AppCompatImageView interactivityLiveTag,
      @NonNull TextView interactivitySubtitle, @NonNull TextView interactivityTitle,
      @NonNull ConstraintLayout interactivityViewContainer) {
    this.root = root;
    this.interactivityCoverImage = interactivityCoverImage;
    this.interactivityImageCard = interactivityImageCard;
    this.interactivityImageGradient = interactivityImageGradient;
    this.card = card;
    this.interactivityLiveTag = interactivityLiveTag;
    this.interactivitySubtitle = interactivitySubtitle;
    this.interactivityTitle = interactivityTitle;
    this.interactivityViewContainer = interactivityViewContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static InteractivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout's root element must be a CardView, since bind casts it twice.
    View root = inflater.inflate(R.layout.item_interactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractivityItemBinding bind(@NonNull View rootView) {
    // Updated before every required lookup so that, on a break, it names the child that was
    // missing, e.g. interactivity_live_tag when every view before it was found.
    int id;
    missingId: {
      id = R.id.interactivity_cover_image;
      AppCompatImageView interactivityCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (interactivityCoverImage == null) {
        break missingId;
      }

      id = R.id.interactivity_image_card;
      CardView interactivityImageCard = ViewBindings.findChildViewById(rootView, id);
      if (interactivityImageCard == null) {
        break missingId;
      }

      id = R.id.interactivity_image_gradient;
      View interactivityImageGradient = ViewBindings.findChildViewById(rootView, id);
      if (interactivityImageGradient == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-CardView root fails with ClassCastException after
      // the first three views are found but before the live tag is checked.
      CardView card = (CardView) rootView;

      id = R.id.interactivity_live_tag;
      AppCompatImageView interactivityLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (interactivityLiveTag == null) {
        break missingId;
      }

      id = R.id.interactivity_subtitle;
      TextView interactivitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (interactivitySubtitle == null) {
        break missingId;
      }

      id = R.id.interactivity_title;
      TextView interactivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (interactivityTitle == null) {
        break missingId;
      }

      id = R.id.interactivity_view_container;
      // Typed as ConstraintLayout; a view with this id but of another class fails at the
      // assignment with ClassCastException rather than with the missing-id message.
      ConstraintLayout interactivityViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (interactivityViewContainer == null) {
        break missingId;
      }

      return new InteractivityItemBinding((CardView) rootView, interactivityCoverImage,
          interactivityImageCard, interactivityImageGradient, card, interactivityLiveTag,
          interactivitySubtitle, interactivityTitle, interactivityViewContainer);
    }
    // Only a break reaches this line, so id holds one of the seven required child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
