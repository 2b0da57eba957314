/*
 * Binds a FeaturedLaneView's grid, its title, and its top and bottom spacers to views under the
 * given root, and clears them on unbind(). It uses the same lane_view_grid and lane_view_title ids
 * as AbstractLaneView_ViewBinding. Here, though, the title is a required lookup, while that
 * binding treats it as optional.
 */
package de.ixviren.ui.tv.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import viewbinding.ButterKnifeUtils;

public final class FeaturedLaneView_ViewBinding implements Unbinder {
  private FeaturedLaneView target;

  public FeaturedLaneView_ViewBinding(FeaturedLaneView target, View view) {
    this.target = target;

    target.laneGridView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lane_view_grid, "field 'laneGridView'", LaneGridView.class);
    target.laneViewTitle = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lane_view_title, "field 'laneViewTitle'", TextView.class);
    // Both spacers are bound with no class argument.
    target.topSpaceHolder = ButterKnifeUtils.findRequiredView(view, R.id.top_space_holder, "field 'topSpaceHolder'");
    target.bottomSpaceHolder = ButterKnifeUtils.findRequiredView(view, R.id.bottom_space_holder, "field 'bottomSpaceHolder'");
  }

  @Override
  public void unbind() {
    FeaturedLaneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.laneGridView = null;
    target.laneViewTitle = null;
    target.topSpaceHolder = null;
    target.bottomSpaceHolder = null;
  }
}
