/*
 * Binds the image, logo, title, info, premium tag and gradient views of a StandardCardViewHolder,
 * on top of whatever VibrantBaseCardPresenterNewMeta$ViewHolder_ViewBinding binds. It sits between
 * that class and ResumeCardViewHolder_ViewBinding, so a resume card runs through all three
 * constructors starting from the base. Its unbind() calls run the other way, starting with the
 * most derived class, each calling up to the next.
 */
package de.ixviren.ui.tv.presenter.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.ixviren.ui.R;
import viewbinding.ButterKnifeUtils;

public class StandardCardViewHolder_ViewBinding extends VibrantBaseCardPresenterNewMeta$ViewHolder_ViewBinding {
  private StandardCardViewHolder target;

  public StandardCardViewHolder_ViewBinding(StandardCardViewHolder target, View source) {
    // Java requires the superclass constructor to run first, and it receives the same source view.
    super(target, source);

    this.target = target;

    target.laneItemImage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lane_item_image, "field 'laneItemImage'", ImageView.class);
    target.laneItemArtLogoImage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lane_item_art_logo_image, "field 'laneItemArtLogoImage'", ImageView.class);
    target.laneItemBrandLogoImage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lane_item_brand_logo_image, "field 'laneItemBrandLogoImage'", ImageView.class);
    target.laneItemTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lane_item_title, "field 'laneItemTitle'", TextView.class);
    target.laneItemInfo = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lane_item_info, "field 'laneItemInfo'", TextView.class);
    target.premiumTagView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.premium_tag, "field 'premiumTagView'", ImageView.class);
    // bottomGradient is the only field here bound with no class argument.
    target.bottomGradient = ButterKnifeUtils.findRequiredView(source, R.id.bottom_gradient, "field 'bottomGradient'");
  }

  @Override
  public void unbind() {
    StandardCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.laneItemImage = null;
    target.laneItemArtLogoImage = null;
    target.laneItemBrandLogoImage = null;
    target.laneItemTitle = null;
    target.laneItemInfo = null;
    target.premiumTagView = null;
    target.bottomGradient = null;

    // This call comes last, so this class's fields are cleared before the superclass clears its
    // own.
    super.unbind();
  }
}
