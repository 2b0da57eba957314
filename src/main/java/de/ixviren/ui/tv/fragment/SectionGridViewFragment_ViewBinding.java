/*
 * Binds the expandable menu and the vertical grid of a SectionGridViewFragment from the given root
 * view, both as required lookups. unbind() nulls them and can be called only once.
 */
package de.ixviren.ui.tv.fragment;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import de.ixviren.ui.tv.view.ExpandableMenuView;
import viewbinding.ButterKnifeUtils;

public class SectionGridViewFragment_ViewBinding implements Unbinder {
  private SectionGridViewFragment target;

  public SectionGridViewFragment_ViewBinding(SectionGridViewFragment target, View view) {
    this.target = target;

    // The menu is looked up as ExpandableMenuView, a type whose own children have a separate
    // binding class, ExpandableMenuView_ViewBinding.
    target.expandableMenuView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.expandable_menu_view, "field 'expandableMenuView'", ExpandableMenuView.class);
    target.verticalGrid = ButterKnifeUtils.findRequiredViewAsType(view, R.id.vertical_grid, "field 'verticalGrid'", VerticalGridView.class);
  }

  @Override
  public void unbind() {
    SectionGridViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableMenuView = null;
    target.verticalGrid = null;
  }
}
