/*
 * Extends the standard card binding with four more views for a ResumeCardViewHolder. Construction
 * runs the superclass binding first, so the standard card fields are set before the availability
 * flag, the progress bar and the two tags. unbind() goes the other way, clearing these four before
 * handing off to the superclass.
 */
package de.ixviren.ui.tv.presenter.cards;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.ixviren.ui.R;
import viewbinding.ButterKnifeUtils;

public class ResumeCardViewHolder_ViewBinding extends StandardCardViewHolder_ViewBinding {
  /**
   * This is a typed copy of the target, kept apart from the private one in the superclass, so that
   * the unbind() guard at this level works on its own.
   */
  private ResumeCardViewHolder target;

  public ResumeCardViewHolder_ViewBinding(ResumeCardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.availabilityFlag = ButterKnifeUtils.findRequiredViewAsType(source, R.id.availability_flag, "field 'availabilityFlag'", TextView.class);
    target.laneItemProgress = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lane_item_progress, "field 'laneItemProgress'", ProgressBar.class);
    target.itemFreeTag = ButterKnifeUtils.findRequiredViewAsType(source, R.id.item_free_tag, "field 'itemFreeTag'", TextView.class);
    target.ageRatingTag = ButterKnifeUtils.findRequiredViewAsType(source, R.id.age_rating_tag, "field 'ageRatingTag'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availabilityFlag = null;
    target.laneItemProgress = null;
    target.itemFreeTag = null;
    target.ageRatingTag = null;

    super.unbind();
  }
}
