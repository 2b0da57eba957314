/*
 * Binds the next-video teaser layout: a LinearLayout root holding a thumbnail, a play timer
 * progress bar, a play icon and three text views. Either inflate overload creates the layout and
 * hands it to bind. bind looks up the six children in a fixed order and throws a
 * NullPointerException naming the first one missing. The one-argument inflate returns a detached
 * view, which the caller must add to a hierarchy itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

/**
 * Binding for next_video_teaser, the layout of nextvideo.NextVideoTeaserView.
 */
public final class NextVideoTeaserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ProgressBar playTimer;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView subtitle;

  private NextVideoTeaserBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnail,
      @NonNull ProgressBar playTimer, @NonNull ImageView playIcon, @NonNull TextView title,
      @NonNull TextView description, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.playTimer = playTimer;
    this.playIcon = playIcon;
    this.title = title;
    this.description = description;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextVideoTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout params for the root, so its layout_
    // attributes take effect only if the caller supplies params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextVideoTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it by hand after
    // inflation.
    View root = inflater.inflate(R.layout.next_video_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextVideoTeaserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit: a missing child breaks out with id holding
    // the failed lookup. For example, a layout that has the thumbnail and the timer but lacks the
    // play icon is reported as play_icon.
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      id = R.id.play_timer;
      ProgressBar playTimer = ViewBindings.findChildViewById(rootView, id);
      if (playTimer == null) {
        break missingId;
      }
      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new NextVideoTeaserBinding((LinearLayout) rootView, thumbnail, playTimer, playIcon,
          title, description, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
