/*
 * Wires the view fields of a BaseDetailsFragment_Migration to children of a given root view and
 * later clears them. The constructor looks up six ids under that root and assigns each result
 * straight into the target's fields, and unbind() reverses this once. The ids and field names are
 * the same ones bound for BaseDetailsFragment.
 */
package de.ixviren.ui.tv.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.leanback.widget.VerticalGridView;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import de.ixviren.ui.tv.view.ExpandableMenuView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import viewbinding.ButterKnifeUtils;

public class BaseDetailsFragment_Migration_ViewBinding implements Unbinder {
  private BaseDetailsFragment_Migration target;

  public BaseDetailsFragment_Migration_ViewBinding(BaseDetailsFragment_Migration target,
      View view) {
    this.target = target;

    // Each lookup passes the field name as a description string along with the expected class. The
    // target's fields cannot be private, because this class assigns them directly.
    target.detailsVerticalGrid = ButterKnifeUtils.findRequiredViewAsType(view, R.id.details_vertical_grid, "field 'detailsVerticalGrid'", VerticalGridView.class);
    target.detailsBackgroundImage = ButterKnifeUtils.findRequiredViewAsType(view, R.id.details_background_image, "field 'detailsBackgroundImage'", ImageView.class);
    target.detailsMainGradient = ButterKnifeUtils.findRequiredViewAsType(view, R.id.details_main_gradient, "field 'detailsMainGradient'", ImageView.class);
    target.detailsExpandableMenuView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.details_expandable_menu_view, "field 'detailsExpandableMenuView'", ExpandableMenuView.class);
    target.loadingView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.loading_view, "field 'loadingView'", LoadingSpinner.class);
    // Bound with no class argument, unlike the five lookups above.
    target.vibrantBackgroundView = ButterKnifeUtils.findRequiredView(view, R.id.vibrant_background_view, "field 'vibrantBackgroundView'");
  }

  @Override
  public void unbind() {
    BaseDetailsFragment_Migration target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a second unbind() call hits the check
    // above and throws.
    this.target = null;

    target.detailsVerticalGrid = null;
    target.detailsBackgroundImage = null;
    target.detailsMainGradient = null;
    target.detailsExpandableMenuView = null;
    target.loadingView = null;
    target.vibrantBackgroundView = null;
  }
}
