/*
 * Looks up the two child views of an AlsaLorHeaderModuleView by id under the supplied root, both
 * as required lookups. unbind() nulls them again and throws if the binding was already cleared.
 */
package de.ixviren.ui.tv.view;

import android.view.View;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import viewbinding.ButterKnifeUtils;

/**
 * Binds the spacer and the AlsaLorHeaderView of an AlsaLorHeaderModuleView.
 */
public final class AlsaLorHeaderModuleView_ViewBinding implements Unbinder {
  private AlsaLorHeaderModuleView target;

  public AlsaLorHeaderModuleView_ViewBinding(AlsaLorHeaderModuleView target, View view) {
    this.target = target;

    target.bottomSpaceHolder = ButterKnifeUtils.findRequiredView(view, R.id.bottom_space_holder, "field 'bottomSpaceHolder'");
    // Field alsaLorView maps to id up_selling_header_view.
    target.alsaLorView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.up_selling_header_view, "field 'alsaLorView'", AlsaLorHeaderView.class);
  }

  @Override
  public void unbind() {
    AlsaLorHeaderModuleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what lets the null check above reject a repeat call.
    this.target = null;

    target.bottomSpaceHolder = null;
    target.alsaLorView = null;
  }
}
