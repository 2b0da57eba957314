/*
 * Gives typed access to the item_sport_type layout, a CardView that holds a cover image, an inner
 * ConstraintLayout and a title. inflate builds the tree unattached, optionally adds it to the
 * parent, and passes the root to bind. bind requires all three children by id and throws naming
 * the first one missing. The constructor only stores the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @noinspection ALL
 */
public final class SportTypeItemBinding implements ViewBinding {
  @NotNull
  private final CardView rootView;

  @NotNull
  public final AlignableImageView coverImage;

  /**
   * Inner container found by id beneath the CardView root, and distinct from getRoot().
   */
  @NotNull
  public final ConstraintLayout sportTypeConstraintLayout;

  @NotNull
  public final TextView sportTypeTitle;

  private SportTypeItemBinding(@NotNull CardView rootView,
      @NotNull AlignableImageView coverImage,
      @NotNull ConstraintLayout sportTypeConstraintLayout,
      @NotNull TextView sportTypeTitle) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.sportTypeConstraintLayout = sportTypeConstraintLayout;
    this.sportTypeTitle = sportTypeTitle;
  }

  @Override
  @NotNull
  public CardView getRoot() {
    return rootView;
  }

  @NotNull
  public static SportTypeItemBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_sport_type, parent, false);
    // attachToParent true needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SportTypeItemBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the constructor to the exception, leaving id at the failed
    // lookup. For example, a missing title reports sport_type_title once the cover and container
    // were found.
    missingId: {
      id = R.id.cover_image;
      AlignableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.sport_type_constraint_layout;
      ConstraintLayout sportTypeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.sport_type_title;
      TextView sportTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeTitle == null) {
        break missingId;
      }

      // The CardView cast happens only after every child is found, so a missing view is reported
      // before a wrong root type.
      return new SportTypeItemBinding((CardView) rootView, coverImage, sportTypeConstraintLayout,
          sportTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
