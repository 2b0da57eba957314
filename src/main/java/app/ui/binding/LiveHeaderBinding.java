/*
 * Binds the live_header_view layout, a ConstraintLayout root, with two kinds of children: required
 * views such as the logos, image, tags, texts, action button and the epgViews group, and @Nullable
 * spacing and gradient views that may be absent. inflate builds the tree and hands its root to
 * bind. bind runs the lookups in declaration order, keeping optional results as found, and breaks
 * out on the first missing required view to throw a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.ButtonProgressBar;
import de.ixviren.mobile.app.legacyui.ClipImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @Nullable
  public final View blackGradient;

  @Nullable
  public final View bottomMarginSpace;

  @NonNull
  public final AlignableImageView brandLogo;

  @Nullable
  public final View brandLogoBottomMargin;

  @NonNull
  public final AppCompatImageView brandLogoSmall;

  @Nullable
  public final View buttonBottomSpace;

  /**
   * A ConstraintLayout Group, which controls the visibility and similar properties of the views it
   * references; bind still requires it.
   */
  @NonNull
  public final Group epgViews;

  @NonNull
  public final ButtonProgressBar liveActionButton;

  @NonNull
  public final ClipImageView liveItemImage;

  @NonNull
  public final ImageView liveTag;

  /**
   * Typed as plain View, so any element with id ll_logos_row is accepted.
   */
  @NonNull
  public final View llLogosRow;

  @Nullable
  public final View logoBottomSpace;

  @NonNull
  public final PremiumTagView premiumTag;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @Nullable
  public final View vibrantGradient;

  private LiveHeaderBinding(@NonNull ConstraintLayout root, @Nullable View blackGradient,
      @Nullable View bottomMarginSpace, @NonNull AlignableImageView brandLogo,
      @Nullable View brandLogoBottomMargin, @NonNull AppCompatImageView brandLogoSmall,
      @Nullable View buttonBottomSpace, @NonNull Group epgViews,
      @NonNull ButtonProgressBar liveActionButton, @NonNull ClipImageView liveItemImage,
      @NonNull ImageView liveTag, @NonNull View llLogosRow, @Nullable View logoBottomSpace,
      @NonNull PremiumTagView premiumTag, @NonNull TextView timeText, @NonNull TextView titleText,
      @Nullable View vibrantGradient) {
    this.root = root;
    this.blackGradient = blackGradient;
    this.bottomMarginSpace = bottomMarginSpace;
    this.brandLogo = brandLogo;
    this.brandLogoBottomMargin = brandLogoBottomMargin;
    this.brandLogoSmall = brandLogoSmall;
    this.buttonBottomSpace = buttonBottomSpace;
    this.epgViews = epgViews;
    this.liveActionButton = liveActionButton;
    this.liveItemImage = liveItemImage;
    this.liveTag = liveTag;
    this.llLogosRow = llLogosRow;
    this.logoBottomSpace = logoBottomSpace;
    this.premiumTag = premiumTag;
    this.timeText = timeText;
    this.titleText = titleText;
    this.vibrantGradient = vibrantGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root must be a ConstraintLayout, because bind casts it when building the binding.
    View root = inflater.inflate(R.layout.live_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHeaderBinding bind(@NonNull View rootView) {
    // Assigned only before required lookups; optional lookups pass their ids directly, so a break
    // never leaves an optional id here and the message always names a required view.
    int id;
    missingId: {
      // These spacing and gradient views are optional and may be absent from the layout
      View blackGradient = ViewBindings.findChildViewById(rootView, R.id.black_gradient);

      // Found or null, both accepted; no break follows, so a missing bottom_margin_Space never
      // stops binding.
      View bottomMarginSpace = ViewBindings.findChildViewById(rootView, R.id.bottom_margin_Space);

      id = R.id.brand_logo;
      AlignableImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      View brandLogoBottomMargin = ViewBindings.findChildViewById(rootView,
          R.id.brand_logo_bottom_margin);

      id = R.id.brand_logo_small;
      AppCompatImageView brandLogoSmall = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoSmall == null) {
        break missingId;
      }

      View buttonBottomSpace = ViewBindings.findChildViewById(rootView, R.id.button_bottom_space);

      // The id is spelled epgViews in camel case, unlike the snake-case ids around it, and must
      // match the layout exactly.
      id = R.id.epgViews;
      Group epgViews = ViewBindings.findChildViewById(rootView, id);
      if (epgViews == null) {
        break missingId;
      }

      id = R.id.live_action_button;
      ButtonProgressBar liveActionButton = ViewBindings.findChildViewById(rootView, id);
      if (liveActionButton == null) {
        break missingId;
      }

      id = R.id.live_item_image;
      ClipImageView liveItemImage = ViewBindings.findChildViewById(rootView, id);
      if (liveItemImage == null) {
        break missingId;
      }

      id = R.id.live_tag;
      ImageView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.ll_logos_row;
      View llLogosRow = ViewBindings.findChildViewById(rootView, id);
      if (llLogosRow == null) {
        break missingId;
      }

      // Optional lookups sit between required ones, so a required view missing later, such as
      // premium_tag, still fails after this null is stored.
      View logoBottomSpace = ViewBindings.findChildViewById(rootView, R.id.logo_bottom_space);

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      View vibrantGradient = ViewBindings.findChildViewById(rootView, R.id.vibrant_gradient);

      // The root is cast only here, after all lookups succeed, so a non-ConstraintLayout root
      // fails with ClassCastException only when every required child was found.
      return new LiveHeaderBinding((ConstraintLayout) rootView, blackGradient, bottomMarginSpace,
          brandLogo, brandLogoBottomMargin, brandLogoSmall, buttonBottomSpace, epgViews,
          liveActionButton, liveItemImage, liveTag, llLogosRow, logoBottomSpace, premiumTag,
          timeText, titleText, vibrantGradient);
    }
    // Example: if brand_logo is present but brand_logo_small is not, id was last set to
    // brand_logo_small, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
