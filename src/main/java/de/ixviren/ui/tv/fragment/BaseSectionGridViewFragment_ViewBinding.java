/*
 * Binds the single vertical grid of a BaseSectionGridViewFragment from the given root view and
 * clears it on unbind(). unbind() may run only once per binding instance, and a second call throws
 * IllegalStateException.
 */
package de.ixviren.ui.tv.fragment;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import viewbinding.ButterKnifeUtils;

public class BaseSectionGridViewFragment_ViewBinding implements Unbinder {
  private BaseSectionGridViewFragment target;

  public BaseSectionGridViewFragment_ViewBinding(BaseSectionGridViewFragment target, View view) {
    this.target = target;

    target.verticalGrid = ButterKnifeUtils.findRequiredViewAsType(view, R.id.vertical_grid, "field 'verticalGrid'", VerticalGridView.class);
  }

  @Override
  public void unbind() {
    BaseSectionGridViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first is what makes repeat calls fail.
    this.target = null;

    target.verticalGrid = null;
  }
}
