/*
 * Inflates or binds the teaser header layout R.layout.epg_teaser_header_layout. That layout needs
 * a ConstraintLayout root and five required children: a linear body background, a logo image, a
 * logo background view and two texts. inflate creates the tree and hands its root to bind. bind
 * looks the children up in that order and returns an immutable holder, or throws a
 * NullPointerException naming the first child it could not find. Nothing here is optional, so
 * every public field is non-null once binding succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

public final class EpgTeaserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout epgBrandBodyBackground;

  @NonNull
  public final ImageView epgBrandLogo;

  @NonNull
  public final View epgBrandLogoBackground;

  @NonNull
  public final TextView teaserText;

  @NonNull
  public final TextView teaserTitleText;

  private EpgTeaserHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout epgBrandBodyBackground, @NonNull ImageView epgBrandLogo,
      @NonNull View epgBrandLogoBackground, @NonNull TextView teaserText,
      @NonNull TextView teaserTitleText) {
    this.rootView = rootView;
    this.epgBrandBodyBackground = epgBrandBodyBackground;
    this.epgBrandLogo = epgBrandLogo;
    this.epgBrandLogoBackground = epgBrandLogoBackground;
    this.teaserText = teaserText;
    this.teaserTitleText = teaserTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgTeaserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only to supply layout params, because attaching is left to addView
    // below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.epg_teaser_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgTeaserHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first missing child. The code after it runs only on failure,
    // because the success path returns from inside the block.
    missingId: {
      id = R.id.epg_brand_body_background;
      LinearLayout epgBrandBodyBackground = ViewBindings.findChildViewById(rootView, id);
      if (epgBrandBodyBackground == null) {
        break missingId;
      }

      id = R.id.epg_brand_logo;
      ImageView epgBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (epgBrandLogo == null) {
        break missingId;
      }

      id = R.id.epg_brand_logo_background;
      View epgBrandLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (epgBrandLogoBackground == null) {
        break missingId;
      }

      id = R.id.teaser_text;
      TextView teaserText = ViewBindings.findChildViewById(rootView, id);
      if (teaserText == null) {
        break missingId;
      }

      id = R.id.teaser_title_text;
      TextView teaserTitleText = ViewBindings.findChildViewById(rootView, id);
      if (teaserTitleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed.
      return new EpgTeaserHeaderBinding((ConstraintLayout) rootView, epgBrandBodyBackground,
          epgBrandLogo, epgBrandLogoBackground, teaserText, teaserTitleText);
    }
    // Example: if teaser_text is absent, id was last set to R.id.teaser_text, so teaser_title_text
    // is never checked and the message names teaser_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
