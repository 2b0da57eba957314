/*
 * Binds the view_header layout into a caller-supplied parent and exposes its two image views and
 * two text views. inflate adds the layout to the parent and binds the parent, so the parent
 * becomes this binding's root. bind looks up the action icon, action title, art logo and title in
 * that order. It throws with the resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;

/**
 * @noinspection ALL
 */
public final class HeaderViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent passed in, not a view
   * created by the inflation.
   */
  @NotNull
  private final View rootView;

  @NotNull
  public final ImageView actionIcon;

  @NotNull
  public final TextView actionTitle;

  @NotNull
  public final ImageView headerArtLogo;

  @NotNull
  public final TextView headerTitle;

  private HeaderViewBinding(@NotNull View rootView, @NotNull ImageView actionIcon,
      @NotNull TextView actionTitle, @NotNull ImageView headerArtLogo,
      @NotNull TextView headerTitle) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionTitle = actionTitle;
    this.headerArtLogo = headerArtLogo;
    this.headerTitle = headerTitle;
  }

  @Override
  @NotNull
  public View getRoot() {
    return rootView;
  }

  @NotNull
  public static HeaderViewBinding inflate(@NotNull LayoutInflater inflater,
      @NotNull ViewGroup parent) {
    // parent doubles as the binding's root, so a null parent is rejected with a named exception
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent itself.
    inflater.inflate(R.layout.view_header, parent);
    return bind(parent);
  }

  @NotNull
  public static HeaderViewBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id at that view's id and breaks out. For example, a missing
    // header_art_logo skips the title lookup, and the message names header_art_logo.
    missingId: {
      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.header_art_logo;
      ImageView headerArtLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerArtLogo == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so the root may be any View.
      return new HeaderViewBinding(rootView, actionIcon, actionTitle, headerArtLogo, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
