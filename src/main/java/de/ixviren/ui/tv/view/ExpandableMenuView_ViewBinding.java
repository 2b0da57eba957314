/*
 * Connects an ExpandableMenuView to its five child views: the open-menu indicator and its text,
 * the menu, a backdrop and a collapsed-state bottom gradient. All five are required lookups under
 * the given root. unbind() nulls each one along with the stored target, so it works once per
 * binding.
 */
package de.ixviren.ui.tv.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import viewbinding.ButterKnifeUtils;

public final class ExpandableMenuView_ViewBinding implements Unbinder {
  private ExpandableMenuView target;

  public ExpandableMenuView_ViewBinding(ExpandableMenuView target, View view) {
    this.target = target;

    target.openMenuIndicatorText = ButterKnifeUtils.findRequiredViewAsType(view, R.id.open_menu_indicator_text, "field 'openMenuIndicatorText'", TextView.class);
    target.menuView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.menu_view, "field 'menuView'", MenuView.class);
    // backdropView and collapsedBottomGradient are bound with no class argument, unlike the three
    // typed lookups around them.
    target.backdropView = ButterKnifeUtils.findRequiredView(view, R.id.backdrop_view, "field 'backdropView'");
    target.collapsedBottomGradient = ButterKnifeUtils.findRequiredView(view, R.id.collapsed_bottom_gradient, "field 'collapsedBottomGradient'");
    target.openMenuIndicatorView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.open_menu_indicator_view, "field 'openMenuIndicatorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpandableMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openMenuIndicatorText = null;
    target.menuView = null;
    target.backdropView = null;
    target.collapsedBottomGradient = null;
    target.openMenuIndicatorView = null;
  }
}
