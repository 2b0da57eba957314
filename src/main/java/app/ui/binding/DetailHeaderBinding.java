/*
 * Wraps a detail header tree that the caller has already inflated. bind checks four required
 * children in a fixed order (art logo, description, fallback title, keywords) and then picks up
 * two optional ones. Only bind exists, so the caller supplies the root, which may be any View
 * type. The first required child not found ends binding with a NullPointerException naming that
 * child's resource. Optional children simply end up null in the returned holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.ui.view.KeywordsTextView;
import de.renmezo.prirodor.R;

public final class DetailHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlignableImageView artLogo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fallbackTitle;

  @NonNull
  public final KeywordsTextView headerKeywords;

  /**
   * May be null, as may topMarginSpace; code using either must handle its absence.
   */
  @Nullable
  public final Guideline startGuideline;

  @Nullable
  public final Space topMarginSpace;

  private DetailHeaderBinding(@NonNull View rootView, @NonNull AlignableImageView artLogo,
      @NonNull TextView description, @NonNull TextView fallbackTitle,
      @NonNull KeywordsTextView headerKeywords, @Nullable Guideline startGuideline,
      @Nullable Space topMarginSpace) {
    this.rootView = rootView;
    this.artLogo = artLogo;
    this.description = description;
    this.fallbackTitle = fallbackTitle;
    this.headerKeywords = headerKeywords;
    this.startGuideline = startGuideline;
    this.topMarginSpace = topMarginSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    // Reassigned before each required lookup, so on the failure path the last value names the
    // missing ID.
    int id;
    missingId: {
      id = R.id.art_logo;
      AlignableImageView artLogo = ViewBindings.findChildViewById(rootView, id);
      if (artLogo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fallback_title;
      TextView fallbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (fallbackTitle == null) {
        break missingId;
      }

      id = R.id.header_keywords;
      KeywordsTextView headerKeywords = ViewBindings.findChildViewById(rootView, id);
      if (headerKeywords == null) {
        break missingId;
      }

      // Optional views: present only in some layout variants
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.start_guideline);

      // Neither optional lookup updates id or is null-checked, so a layout without start_guideline
      // or top_margin_Space still binds.
      Space topMarginSpace = ViewBindings.findChildViewById(rootView, R.id.top_margin_Space);

      return new DetailHeaderBinding(rootView, artLogo, description, fallbackTitle, headerKeywords,
          startGuideline, topMarginSpace);
    }
    // Example: with art_logo and description present but fallback_title absent, the block is left
    // at the third check and getResourceName resolves R.id.fallback_title for the message.
    // header_keywords is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
