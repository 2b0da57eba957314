/*
 * Binds a LandingFragment's grid container and loading spinner to views under the given root, then
 * releases both on unbind(). The grid uses the required lookup and the spinner uses the optional
 * one.
 */
package de.ixviren.ui.tv.fragment;

import android.view.View;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import de.ixviren.ui.tv.view.ModularGridView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import viewbinding.ButterKnifeUtils;

public class LandingFragment_ViewBinding implements Unbinder {
  private LandingFragment target;

  public LandingFragment_ViewBinding(LandingFragment target, View view) {
    this.target = target;

    target.gridContainerView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.grid_container_view, "field 'gridContainerView'", ModularGridView.class);
    // Because this is the optional lookup, code that uses loadingView should allow for layouts
    // that have no loading_view id.
    target.loadingView = ButterKnifeUtils.findOptionalViewAsType(view, R.id.loading_view, "field 'loadingView'", LoadingSpinner.class);
  }

  @Override
  public void unbind() {
    LandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridContainerView = null;
    target.loadingView = null;
  }
}
