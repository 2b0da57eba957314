/*
 * Gives typed access to the views of an inflated epg_tiles_lane layout, whose root must be an
 * EpgTilesLaneView, through six required child views held in final fields. Callers either call
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree that already
 * exists. bind looks up each child id in a fixed order and creates the instance only when every
 * one is found. The private constructor sets each field once, so a binding keeps the same views
 * for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.epg.lane.EpgTilesLaneView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.renmezo.prirodor.R;

public final class EpgTilesLaneBinding implements ViewBinding {
  @NonNull
  private final EpgTilesLaneView root;

  @NonNull
  public final ImageView epgBrandLogo;

  @NonNull
  public final View epgBrandLogoBackground;

  @NonNull
  public final TextView epgHdAvailable;

  @NonNull
  public final AppCompatImageView epgOdcIcon;

  @NonNull
  public final RecyclerView epgTilesRecyclerView;

  @NonNull
  public final PremiumTagView premiumTag;

  private EpgTilesLaneBinding(@NonNull EpgTilesLaneView rootView, @NonNull ImageView epgBrandLogo,
      @NonNull View epgBrandLogoBackground, @NonNull TextView epgHdAvailable,
      @NonNull AppCompatImageView epgOdcIcon, @NonNull RecyclerView epgTilesRecyclerView,
      @NonNull PremiumTagView premiumTag) {
    this.root = rootView;
    this.epgBrandLogo = epgBrandLogo;
    this.epgBrandLogoBackground = epgBrandLogoBackground;
    this.epgHdAvailable = epgHdAvailable;
    this.epgOdcIcon = epgOdcIcon;
    this.epgTilesRecyclerView = epgTilesRecyclerView;
    this.premiumTag = premiumTag;
  }

  @Override
  @NonNull
  public EpgTilesLaneView getRoot() {
    return root;
  }

  @NonNull
  public static EpgTilesLaneBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id it was looking
    // for, and only a full pass reaches the return. Because the checks run in order, only the
    // first missing view is reported: if epg_hd_available and premium_tag are both absent, the
    // search stops at epg_hd_available and its name alone appears in the exception.
    missingId: {
      id = R.id.epg_brand_logo;
      ImageView epgBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (epgBrandLogo == null) {
        break missingId;
      }

      id = R.id.epg_brand_logo_background;
      View epgBrandLogoBackground = ViewBindings.findChildViewById(rootView, id);
      if (epgBrandLogoBackground == null) {
        break missingId;
      }

      id = R.id.epg_hd_available;
      TextView epgHdAvailable = ViewBindings.findChildViewById(rootView, id);
      if (epgHdAvailable == null) {
        break missingId;
      }

      id = R.id.epg_odc_icon;
      AppCompatImageView epgOdcIcon = ViewBindings.findChildViewById(rootView, id);
      if (epgOdcIcon == null) {
        break missingId;
      }

      id = R.id.epg_tiles_recyclerview;
      RecyclerView epgTilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epgTilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not an
      // EpgTilesLaneView fails here with ClassCastException rather than with the missing-view
      // message.
      return new EpgTilesLaneBinding((EpgTilesLaneView) rootView, epgBrandLogo,
          epgBrandLogoBackground, epgHdAvailable, epgOdcIcon, epgTilesRecyclerView, premiumTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EpgTilesLaneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets the parent supply layout params while
    // leaving attachment to this method, which adds the view only when attachToParent is true;
    // bind runs on the new root in both cases.
    View root = inflater.inflate(R.layout.epg_tiles_lane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
