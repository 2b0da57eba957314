/*
 * Holds the views of one movie card from R.layout.item_movie, whose root must be a CardView.
 * inflate creates that tree and calls bind. bind resolves eleven required children by ID in a
 * fixed order, casts the root and builds an immutable holder whose public fields are all non-null.
 * The first child not found ends binding with a NullPointerException carrying its resource name.
 * The root is stored twice: as the private card returned by getRoot and as the public rootCard,
 * both taken from rootView.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.KeywordsTextView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;

public final class MovieItemBinding implements ViewBinding {
  /**
   * The same object as rootCard; getRoot returns this field.
   */
  @NonNull
  private final CardView card;

  @NonNull
  public final AlignableImageView artLogo;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AlignableImageView movieChannelLogo;

  @NonNull
  public final KeywordsTextView movieGenres;

  /**
   * Not looked up by ID: bind fills it with rootView itself, cast to CardView.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final PremiumTagView premiumTag;

  @NonNull
  public final View topGradient;

  @NonNull
  public final View vibrantGradient;

  @NonNull
  public final WithAdsTag withAdsTag;

  private MovieItemBinding(@NonNull CardView card, @NonNull AlignableImageView artLogo,
      @NonNull ImageView coverImage, @NonNull Guideline guideline,
      @NonNull ConstraintLayout itemContainer, @NonNull AlignableImageView movieChannelLogo,
      @NonNull KeywordsTextView movieGenres, @NonNull CardView rootCard,
      @NonNull TextView movieTitle, @NonNull PremiumTagView premiumTag, @NonNull View topGradient,
      @NonNull View vibrantGradient, @NonNull WithAdsTag withAdsTag) {
    this.card = card;
    this.artLogo = artLogo;
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.itemContainer = itemContainer;
    this.movieChannelLogo = movieChannelLogo;
    this.movieGenres = movieGenres;
    this.rootCard = rootCard;
    this.movieTitle = movieTitle;
    this.premiumTag = premiumTag;
    this.topGradient = topGradient;
    this.vibrantGradient = vibrantGradient;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return card;
  }

  @NonNull
  public static MovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieItemBinding bind(@NonNull View rootView) {
    // Set before each required lookup so that, after a break, it identifies the child that was
    // absent.
    int id;
    missingId: {
      id = R.id.art_logo;
      AlignableImageView artLogo = ViewBindings.findChildViewById(rootView, id);
      if (artLogo == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.movie_channel_logo;
      AlignableImageView movieChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (movieChannelLogo == null) {
        break missingId;
      }

      id = R.id.movie_genres;
      KeywordsTextView movieGenres = ViewBindings.findChildViewById(rootView, id);
      if (movieGenres == null) {
        break missingId;
      }

      // This cast falls midway, after movie_genres and before movie_title. A root that is not a
      // CardView therefore throws ClassCastException once the first six children are found, and
      // the remaining five are never checked.
      CardView rootCard = (CardView) rootView;

      id = R.id.movie_title;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.vibrant_gradient;
      View vibrantGradient = ViewBindings.findChildViewById(rootView, id);
      if (vibrantGradient == null) {
        break missingId;
      }

      id = R.id.with_ads_tag;
      WithAdsTag withAdsTag = ViewBindings.findChildViewById(rootView, id);
      if (withAdsTag == null) {
        break missingId;
      }

      // Casting rootView a second time yields the same object as rootCard, so card and rootCard
      // always refer to one view.
      return new MovieItemBinding((CardView) rootView, artLogo, coverImage, guideline,
          itemContainer, movieChannelLogo, movieGenres, rootCard, movieTitle, premiumTag,
          topGradient, vibrantGradient, withAdsTag);
    }
    // Example: if premium_tag is absent, id holds R.id.premium_tag and the message ends with its
    // package:type/entry name. top_gradient, vibrant_gradient and with_ads_tag are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
