/*
 * Gives typed access to the fragment_personalization_selection_info layout, which is rooted at a
 * ConstraintLayout. inflate creates the tree unattached, optionally adds it to the parent, then
 * passes the root to bind. bind requires the close icon, art logo, description and title, throwing
 * with the resource name of the first missing one. The two guidelines are looked up without checks
 * and may be stored as null. The constructor only stores what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @noinspection ALL
 */
public final class PersonalizationInfoBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final ImageView actionClose;

  @NotNull
  public final ImageView artLogo;

  @NotNull
  public final TextView description;

  /**
   * May be null, because bind stores the lookup result without checking it; callers must test it
   * before use. The same holds for startGuideline.
   */
  @Nullable
  public final Guideline endGuideline;

  @Nullable
  public final Guideline startGuideline;

  @NotNull
  public final TextView title;

  private PersonalizationInfoBinding(@NotNull ConstraintLayout rootView,
      @NotNull ImageView actionClose, @NotNull ImageView artLogo, @NotNull TextView description,
      @Nullable Guideline endGuideline, @Nullable Guideline startGuideline,
      @NotNull TextView title) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.artLogo = artLogo;
    this.description = description;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static PersonalizationInfoBinding inflate(@NotNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static PersonalizationInfoBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personalization_selection_info, parent, false);
    // attachToParent true needs a non-null parent, because the view is added by hand with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static PersonalizationInfoBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_close;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.personalization_info_art_logo;
      ImageView artLogo = ViewBindings.findChildViewById(rootView, id);
      if (artLogo == null) {
        break missingId;
      }

      id = R.id.personalization_info_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The guidelines are optional and may be absent.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView,
          R.id.personalization_info_end_guideline);

      // id is not updated for the guideline lookups, since a null result never reaches the error
      // path. It keeps the description's id until the title lookup overwrites it.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView,
          R.id.personalization_info_start_guideline);

      // The title is checked after the guidelines, so a missing title is reported even when both
      // guidelines were absent.
      id = R.id.personalization_info_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all required lookups, so a missing child is reported
      // before a wrong root type.
      return new PersonalizationInfoBinding((ConstraintLayout) rootView, actionClose, artLogo,
          description, endGuideline, startGuideline, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
