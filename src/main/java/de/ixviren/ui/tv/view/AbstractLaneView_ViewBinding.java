/*
 * Binds an AbstractLaneView's lane grid, title, art logo and background gradient to views under
 * the given root, and clears them on unbind(). The title and art logo use the optional lookup,
 * while the grid and gradient are required.
 */
package de.ixviren.ui.tv.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import de.ixviren.ui.tv.GradientImageView;
import viewbinding.ButterKnifeUtils;

public class AbstractLaneView_ViewBinding implements Unbinder {
  private AbstractLaneView target;

  public AbstractLaneView_ViewBinding(AbstractLaneView target, View view) {
    this.target = target;

    target.laneViewGrid = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lane_view_grid, "field 'laneViewGrid'", LaneGridView.class);
    // Code that reads laneViewTitle or laneArtLogo should allow for lane layouts that lack
    // lane_view_title or art_logo_image_view.
    target.laneViewTitle = ButterKnifeUtils.findOptionalViewAsType(view, R.id.lane_view_title, "field 'laneViewTitle'", TextView.class);
    target.laneArtLogo = ButterKnifeUtils.findOptionalViewAsType(view, R.id.art_logo_image_view, "field 'laneArtLogo'", ImageView.class);
    target.laneViewBgGradient = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lane_view_bg_gradient, "field 'laneViewBgGradient'", GradientImageView.class);
  }

  @Override
  public void unbind() {
    AbstractLaneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.laneViewGrid = null;
    target.laneViewTitle = null;
    target.laneArtLogo = null;
    target.laneViewBgGradient = null;
  }
}
