/*
 * Holds typed references to six channel-search controls: two image buttons, a container, a text
 * field and two material buttons. inflate adds the children of epg_channel_new_view straight into
 * the caller's parent and then binds against that parent, so getRoot returns the parent rather
 * than a view this layout created. bind can also be called on any view that already contains these
 * six ids. All six are required, and the first one absent is named in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

public final class EpgChannelSearchBinding implements ViewBinding {

  /**
   * A plain View because it is whatever view bind received; after inflate it is the caller's
   * parent.
   */
  private final View rootView;

  public final ImageButton searchButton;

  public final ConstraintLayout searchContainer;

  public final TextInputEditText searchEditText;

  public final MaterialButton switchButton;

  public final ImageButton clearSearchButton;

  public final MaterialButton primeTimeButton;

  private EpgChannelSearchBinding(View rootView, ImageButton searchButton,
      ConstraintLayout searchContainer, TextInputEditText searchEditText,
      MaterialButton switchButton, ImageButton clearSearchButton, MaterialButton primeTimeButton) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.switchButton = switchButton;
    this.clearSearchButton = clearSearchButton;
    this.primeTimeButton = primeTimeButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The ids are checked in a fixed order, so when both the edit text and the clear button are
   * missing, only tv_channel_search_edit_text is reported.
   */
  public static EpgChannelSearchBinding bind(View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_channel_search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tv_channel_search_container;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_channel_search_edit_text;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.tv_channel_switch;
      MaterialButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.tv_prime_time;
      MaterialButton primeTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (primeTimeButton == null) {
        break missingId;
      }

      return new EpgChannelSearchBinding(rootView, searchButton, searchContainer, searchEditText,
          switchButton, clearSearchButton, primeTimeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires a non-null parent, because the layout's views go directly into it; a null parent
   * fails here with the message "parent" before anything is inflated.
   */
  public static EpgChannelSearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so no
    // separate addView is needed.
    inflater.inflate(R.layout.epg_channel_new_view, parent);
    // Binds parent, which after the attach holds the new views and becomes this binding's root.
    return bind(parent);
  }
}
