/*
 * Binds an existing watch assistant lane view to its children: an icon, a background view, an
 * optional subtitle, a title and a tooltip view. bind requires the root to be a
 * WatchAssistantLaneView and needs every child except the subtitle. It throws a
 * NullPointerException naming the first required id it cannot find. There is no inflate method, so
 * callers pass a root that already holds the layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.editorial.view.watchassistant.WatchAssistantLaneView;
import de.ixviren.mobile.app.legacyui.watchassistant.WatchAssistantTooltipView;
import de.renmezo.prirodor.R;

/**
 * Binding for layout_watch_assistant_lane: binds an existing WatchAssistantLaneView (the layout's
 * root) with its animated icon (c), gradient background (d), optional subtitle (e), title (f) and
 * tooltip (g).
 */
public final class WatchAssistantLaneBinding implements ViewBinding {
  @NonNull
  private final WatchAssistantLaneView rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final View d;

  /**
   * Nullable because bind accepts a layout without the subtitle, so readers must check it before
   * use.
   */
  @Nullable
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final WatchAssistantTooltipView g;

  private WatchAssistantLaneBinding(@NonNull WatchAssistantLaneView rootView, @NonNull ImageView c,
      @NonNull View d, @Nullable TextView e, @NonNull TextView f,
      @NonNull WatchAssistantTooltipView g) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public WatchAssistantLaneView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchAssistantLaneBinding bind(@NonNull View rootView) {
    int id;
    // The subtitle lookup sits inside this block but never breaks out, so only the other four
    // lookups can decide the reported id.
    missingId: {
      id = R.id.watch_assistant_icon;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.watch_assistant_background;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // The subtitle is optional: a layout without it leaves e null.
      TextView e = ViewBindings.findChildViewById(rootView, R.id.watch_assistant_subtitle);

      id = R.id.watch_assistant_title;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.watch_assistant_tooltip;
      WatchAssistantTooltipView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a WatchAssistantLaneView; a null
      // subtitle is passed through as is.
      return new WatchAssistantLaneBinding((WatchAssistantLaneView) rootView, c, d, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
