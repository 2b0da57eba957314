/*
 * Connects a BaseDetailsFragment to the views of its layout. The constructor resolves six ids
 * under the given root view and writes the results into the fragment's fields, and unbind() nulls
 * them again. The binding keeps the fragment in its own field only so unbind() can find it, and
 * that call works once per binding.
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

public class BaseDetailsFragment_ViewBinding implements Unbinder {
  private BaseDetailsFragment target;

  public BaseDetailsFragment_ViewBinding(BaseDetailsFragment target, View view) {
    this.target = target;

    // Views are resolved under the passed root, so that root must be the layout that contains
    // these ids.
    target.detailsVerticalGrid = ButterKnifeUtils.findRequiredViewAsType(view, R.id.details_vertical_grid, "field 'detailsVerticalGrid'", VerticalGridView.class);
    target.detailsBackgroundImage = ButterKnifeUtils.findRequiredViewAsType(view, R.id.details_background_image, "field 'detailsBackgroundImage'", ImageView.class);
    target.detailsMainGradient = ButterKnifeUtils.findRequiredViewAsType(view, R.id.details_main_gradient, "field 'detailsMainGradient'", ImageView.class);
    target.detailsExpandableMenuView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.details_expandable_menu_view, "field 'detailsExpandableMenuView'", ExpandableMenuView.class);
    target.loadingView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.loading_view, "field 'loadingView'", LoadingSpinner.class);
    target.vibrantBackgroundView = ButterKnifeUtils.findRequiredView(view, R.id.vibrant_background_view, "field 'vibrantBackgroundView'");
  }

  @Override
  public void unbind() {
    BaseDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first turns any repeat call into the IllegalStateException above
    // instead of a second pass over the fields.
    this.target = null;

    target.detailsVerticalGrid = null;
    target.detailsBackgroundImage = null;
    target.detailsMainGradient = null;
    target.detailsExpandableMenuView = null;
    target.loadingView = null;
    target.vibrantBackgroundView = null;
  }
}
