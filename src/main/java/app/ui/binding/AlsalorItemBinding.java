/*
 * Inflates or wraps the item_alsalor layout and collects its child views into one object, so
 * callers use typed fields instead of repeated id lookups. inflate builds the view tree and passes
 * it to bind. bind looks up each view by id in a fixed order and fails on the first required view
 * that is absent. Only after that does it cast the root to CardView and build the holder, whose
 * fields are final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

/**
 * Holds typed references to R.layout.item_alsalor with a CardView root. Only message may be
 * null; every other field is required by bind.
 */
public final class AlsalorItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button nowTestButton;

  @NonNull
  public final ImageView premiumTag;

  @NonNull
  public final ImageView premiumLogo;

  @NonNull
  public final TextView headline;

  /**
   * Null when the inflated layout has no alsalor_message view, so check before use.
   */
  @Nullable
  public final TextView message;

  /**
   * Private, so instances come only from bind, which has already found every required view.
   */
  private AlsalorItemBinding(@NonNull CardView rootView, @NonNull Button nowTestButton,
      @NonNull ImageView premiumTag, @NonNull ImageView premiumLogo, @NonNull TextView headline,
      @Nullable TextView message) {
    this.rootView = rootView;
    this.nowTestButton = nowTestButton;
    this.premiumTag = premiumTag;
    this.premiumLogo = premiumLogo;
    this.headline = headline;
    this.message = message;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlsalorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null, or the next
    // addView call throws.
    View root = inflater.inflate(R.layout.item_alsalor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlsalorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.now_test_button;
      // The lookup searches below rootView. Assigning the result to a typed local makes a view of
      // another class fail with ClassCastException here rather than yield null.
      Button nowTestButton = ViewBindings.findChildViewById(rootView, id);
      if (nowTestButton == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      ImageView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.premium_alsalor_logo_modern;
      ImageView premiumLogo = ViewBindings.findChildViewById(rootView, id);
      if (premiumLogo == null) {
        break missingId;
      }

      id = R.id.alsalor_headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // The message view is optional in this layout.
      TextView message = ViewBindings.findChildViewById(rootView, R.id.alsalor_message);

      // The CardView cast runs only after all four required views were found, so a root of another
      // type surfaces as ClassCastException only when no view is missing.
      return new AlsalorItemBinding((CardView) rootView, nowTestButton, premiumTag, premiumLogo,
          headline, message);
    }
    // Names the first absent view in lookup order. For example, if premium_tag and headline are
    // both absent, the name ends in id/premium_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
