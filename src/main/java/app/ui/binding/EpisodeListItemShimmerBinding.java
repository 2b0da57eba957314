/*
 * Gives typed access to the views of the episode_list_item_shimmer layout, whose root is a
 * CardView. inflate builds the tree unattached, optionally adds it to the parent, then hands the
 * root to bind. bind finds the cover image and four text views by id in a fixed order and throws
 * on the first that is missing. Otherwise it casts the root and stores all references through the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @noinspection ALL
 */
public final class EpisodeListItemShimmerBinding implements ViewBinding {
  @NotNull
  private final CardView rootView;

  @NotNull
  public final ImageView coverImage;

  @NotNull
  public final TextView episodeDate;

  @NotNull
  public final TextView episodeDuration;

  @NotNull
  public final TextView episodeSubtitle;

  @NotNull
  public final TextView episodeTitle;

  private EpisodeListItemShimmerBinding(@NotNull CardView rootView, @NotNull ImageView coverImage,
      @NotNull TextView episodeDate, @NotNull TextView episodeDuration,
      @NotNull TextView episodeSubtitle, @NotNull TextView episodeTitle) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.episodeDate = episodeDate;
    this.episodeDuration = episodeDuration;
    this.episodeSubtitle = episodeSubtitle;
    this.episodeTitle = episodeTitle;
  }

  @Override
  @NotNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Callers must supply the parent (or null) and the attach flag. attachToParent true requires a
   * non-null parent, because addView is called on it after an unattached inflation.
   */
  @NotNull
  public static EpisodeListItemShimmerBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.episode_list_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static EpisodeListItemShimmerBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here, which skips the constructor call and falls through to the
    // exception with id left at the failing lookup.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.episode_date;
      TextView episodeDate = ViewBindings.findChildViewById(rootView, id);
      if (episodeDate == null) {
        break missingId;
      }

      id = R.id.episode_duration;
      TextView episodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (episodeDuration == null) {
        break missingId;
      }

      id = R.id.episode_subtitle;
      TextView episodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeSubtitle == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      // Casting to CardView happens last, so the root must be a CardView for bind to succeed even
      // when every child is present.
      return new EpisodeListItemShimmerBinding((CardView) rootView, coverImage, episodeDate,
          episodeDuration, episodeSubtitle, episodeTitle);
    }
    // Resolves the numeric id to its resource name for the message. If the episode subtitle is
    // missing, id was last set to R.id.episode_subtitle, and that name is reported while the title
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
