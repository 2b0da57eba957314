/*
 * Binds a CarouselHeroLaneView's grid, gradient, dots list and bottom spacer to views under the
 * given root, and clears all four on unbind(). The grid and gradient use hero-specific ids, not
 * the lane_view ids looked up by AbstractLaneView_ViewBinding and FeaturedLaneView_ViewBinding. So
 * this view's layout must supply hero_lane_view_grid and hero_lane_view_bg_gradient.
 */
package de.ixviren.ui.tv.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import de.ixviren.ui.tv.GradientImageView;
import viewbinding.ButterKnifeUtils;

public final class CarouselHeroLaneView_ViewBinding implements Unbinder {
  private CarouselHeroLaneView target;

  public CarouselHeroLaneView_ViewBinding(CarouselHeroLaneView target, View view) {
    this.target = target;

    target.laneGridView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.hero_lane_view_grid, "field 'laneGridView'", LaneGridView.class);
    target.gradient = ButterKnifeUtils.findRequiredViewAsType(view, R.id.hero_lane_view_bg_gradient, "field 'gradient'", GradientImageView.class);
    // The dots list is the only lookup here typed as RecyclerView.
    target.dotsRecycler = ButterKnifeUtils.findRequiredViewAsType(view, R.id.hero_lane_dots_recycler, "field 'dotsRecycler'", RecyclerView.class);
    // Plain View. The bottom_space_holder id is also bound by FeaturedLaneView, LandingHeaderView
    // and AlsaLorHeaderModuleView.
    target.bottomSpaceHolder = ButterKnifeUtils.findRequiredView(view, R.id.bottom_space_holder, "field 'bottomSpaceHolder'");
  }

  @Override
  public void unbind() {
    CarouselHeroLaneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind() throw instead of repeating the work.
    this.target = null;

    target.laneGridView = null;
    target.gradient = null;
    target.dotsRecycler = null;
    target.bottomSpaceHolder = null;
  }
}
