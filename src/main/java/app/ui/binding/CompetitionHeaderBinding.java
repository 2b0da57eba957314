/*
 * Binds a header view tree that the caller has already inflated. The static bind method looks up
 * three required children and three optional ones under the given root, then wraps them and the
 * root in an immutable holder. There is no inflate method, so the root must come from elsewhere,
 * and it may be any View type. A missing required child stops binding with a NullPointerException
 * that names its resource. A missing optional child leaves its field null.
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

import de.renmezo.prirodor.R;

public final class CompetitionHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View competitionArtLogo;

  @NonNull
  public final TextView competitionDescription;

  @NonNull
  public final TextView competitionFallbackTitle;

  /**
   * Null when the bound tree has no start_guideline, as are topGuideline and topMarginSpace when
   * their IDs are absent, so check these before use.
   */
  @Nullable
  public final Guideline startGuideline;

  @Nullable
  public final Guideline topGuideline;

  @Nullable
  public final Space topMarginSpace;

  private CompetitionHeaderBinding(@NonNull View rootView, @NonNull View competitionArtLogo,
      @NonNull TextView competitionDescription, @NonNull TextView competitionFallbackTitle,
      @Nullable Guideline startGuideline, @Nullable Guideline topGuideline,
      @Nullable Space topMarginSpace) {
    this.rootView = rootView;
    this.competitionArtLogo = competitionArtLogo;
    this.competitionDescription = competitionDescription;
    this.competitionFallbackTitle = competitionFallbackTitle;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.topMarginSpace = topMarginSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionHeaderBinding bind(@NonNull View rootView) {
    // Set before each required lookup so that, after a break out of the labeled block, it names
    // exactly the child that was not found.
    int id;
    missingId: {
      id = R.id.competition_art_logo;
      View competitionArtLogo = ViewBindings.findChildViewById(rootView, id);
      if (competitionArtLogo == null) {
        break missingId;
      }

      id = R.id.competition_description;
      TextView competitionDescription = ViewBindings.findChildViewById(rootView, id);
      if (competitionDescription == null) {
        break missingId;
      }

      id = R.id.competition_fallback_title;
      TextView competitionFallbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (competitionFallbackTitle == null) {
        break missingId;
      }

      // Optional views: present only in some layout variants
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.start_guideline);

      // The optional lookups never touch id and are never null-checked, so their absence cannot
      // reach the exception below.
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, R.id.top_guideline);

      Space topMarginSpace = ViewBindings.findChildViewById(rootView, R.id.top_margin_Space);

      return new CompetitionHeaderBinding(rootView, competitionArtLogo, competitionDescription,
          competitionFallbackTitle, startGuideline, topGuideline, topMarginSpace);
    }
    // Example: if competition_art_logo is found but competition_description is not, id still holds
    // R.id.competition_description, so the message ends with that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
