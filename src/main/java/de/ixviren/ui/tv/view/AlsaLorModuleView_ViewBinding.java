/*
 * Binds an AlsaLorModuleView's two spacer views and its AlsaLorView child to children of a given
 * view by resource id, and nulls those fields on unbind.
 */
package de.ixviren.ui.tv.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ixviren.ui.R;

public final class AlsaLorModuleView_ViewBinding implements Unbinder {
  private AlsaLorModuleView target;

  public AlsaLorModuleView_ViewBinding(AlsaLorModuleView target, View view) {
    this.target = target;

    // The spacers are fetched as plain Views with no type check; only the AlsaLorView lookup
    // casts, and each lookup throws if its id is absent.
    target.topSpaceHolder = Utils.findRequiredView(view, R.id.top_space_holder, "field 'topSpaceHolder'");
    target.bottomSpaceHolder = Utils.findRequiredView(view, R.id.bottom_space_holder, "field 'bottomSpaceHolder'");
    target.alsaLorView = Utils.findRequiredViewAsType(view, R.id.up_selling_view, "field 'alsaLorView'", AlsaLorView.class);
  }

  @Override
  public void unbind() {
    AlsaLorModuleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topSpaceHolder = null;
    target.bottomSpaceHolder = null;
    target.alsaLorView = null;
  }
}
