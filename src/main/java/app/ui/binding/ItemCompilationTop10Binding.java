/*
 * Binds a compilation card layout whose root is a ConstraintLayout holding a nested CardView, two
 * number images, two guidelines, gradient views, logos, texts and tags. inflate creates the tree
 * from item_compilation_top10 and hands the root to bind. bind looks up sixteen children by ID and
 * casts the root once as rootContainer. The first child it cannot find ends the lookup with a
 * NullPointerException naming that ID, so the constructor receives only a fully populated set.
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
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;

public final class ItemCompilationTop10Binding implements ViewBinding {
  /**
   * Same object as rootContainer; both come from casting the bound root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlignableImageView artLogo;

  @NonNull
  public final AlignableImageView channelLogo;

  /**
   * A CardView child found by ID inside the root, not the root itself.
   */
  @NonNull
  public final CardView compilationItemContainerNewMetadata;

  @NonNull
  public final TextView compilationTitle;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Guideline guideline;

  /**
   * Border and fill are two separate required ImageViews; a layout that has only one of them fails
   * in bind.
   */
  @NonNull
  public final ImageView imgNumberBorder;

  @NonNull
  public final ImageView imgNumberFill;

  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * A second Guideline, looked up separately from guideline; both are invisible positioning aids.
   */
  @NonNull
  public final Guideline leftMarginSpace;

  @NonNull
  public final TextView numberOfItems;

  @NonNull
  public final PremiumTagView premiumTag;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View radialBackground;

  /**
   * The root itself, exposed under a second name alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View topGradient;

  @NonNull
  public final View vibrantGradient;

  @NonNull
  public final WithAdsTag withAdsTag;

  private ItemCompilationTop10Binding(@NonNull ConstraintLayout rootView,
      @NonNull AlignableImageView artLogo, @NonNull AlignableImageView channelLogo,
      @NonNull CardView compilationItemContainerNewMetadata, @NonNull TextView compilationTitle,
      @NonNull ImageView coverImage, @NonNull Guideline guideline,
      @NonNull ImageView imgNumberBorder, @NonNull ImageView imgNumberFill,
      @NonNull ConstraintLayout itemContainer, @NonNull Guideline leftMarginSpace,
      @NonNull TextView numberOfItems, @NonNull PremiumTagView premiumTag,
      @NonNull View radialBackground, @NonNull ConstraintLayout rootContainer,
      @NonNull View topGradient, @NonNull View vibrantGradient, @NonNull WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.artLogo = artLogo;
    this.channelLogo = channelLogo;
    this.compilationItemContainerNewMetadata = compilationItemContainerNewMetadata;
    this.compilationTitle = compilationTitle;
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.imgNumberBorder = imgNumberBorder;
    this.imgNumberFill = imgNumberFill;
    this.itemContainer = itemContainer;
    this.leftMarginSpace = leftMarginSpace;
    this.numberOfItems = numberOfItems;
    this.premiumTag = premiumTag;
    this.radialBackground = radialBackground;
    this.rootContainer = rootContainer;
    this.topGradient = topGradient;
    this.vibrantGradient = vibrantGradient;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompilationTop10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and does not attach, so it returns the
    // inflated root rather than parent. parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_compilation_top10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompilationTop10Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the labeled block it names
    // exactly the view that failed.
    int id;
    missingId: {
      id = R.id.art_logo;
      AlignableImageView artLogo = ViewBindings.findChildViewById(rootView, id);
      if (artLogo == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      AlignableImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      // Even this nested card is found by ID, so the layout must give it exactly this ID for bind
      // to succeed.
      id = R.id.compilation_item_container_new_metadata;
      CardView compilationItemContainerNewMetadata = ViewBindings.findChildViewById(rootView, id);
      if (compilationItemContainerNewMetadata == null) {
        break missingId;
      }

      id = R.id.compilation_title;
      TextView compilationTitle = ViewBindings.findChildViewById(rootView, id);
      if (compilationTitle == null) {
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

      id = R.id.imgNumberBorder;
      ImageView imgNumberBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgNumberBorder == null) {
        break missingId;
      }

      id = R.id.imgNumberFill;
      ImageView imgNumberFill = ViewBindings.findChildViewById(rootView, id);
      if (imgNumberFill == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.leftMarginSpace;
      Guideline leftMarginSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginSpace == null) {
        break missingId;
      }

      id = R.id.number_of_items;
      TextView numberOfItems = ViewBindings.findChildViewById(rootView, id);
      if (numberOfItems == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.radialBackground;
      View radialBackground = ViewBindings.findChildViewById(rootView, id);
      if (radialBackground == null) {
        break missingId;
      }

      // The root is cast, not searched for, and rootContainer and rootView become the same object.
      // The cast comes after thirteen successful lookups, so a root of the wrong type with all
      // those children present throws ClassCastException here, not the missing-ID exception.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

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

      // The second cast of rootView returns the same object already held in rootContainer.
      return new ItemCompilationTop10Binding((ConstraintLayout) rootView, artLogo, channelLogo,
          compilationItemContainerNewMetadata, compilationTitle, coverImage, guideline,
          imgNumberBorder, imgNumberFill, itemContainer, leftMarginSpace, numberOfItems, premiumTag,
          radialBackground, rootContainer, topGradient, vibrantGradient, withAdsTag);
    }
    // If imgNumberFill is missing, the lookups before it succeed, id holds R.id.imgNumberFill at
    // the break, and the message ends with :id/imgNumberFill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
