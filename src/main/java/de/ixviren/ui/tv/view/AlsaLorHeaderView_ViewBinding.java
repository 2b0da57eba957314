/*
 * Binds an AlsaLorHeaderView's four TextView fields to children of a given view by resource id,
 * then nulls them on unbind, which may be called only once per binding.
 */
package de.ixviren.ui.tv.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ixviren.ui.R;

public final class AlsaLorHeaderView_ViewBinding implements Unbinder {
  private AlsaLorHeaderView target;

  public AlsaLorHeaderView_ViewBinding(AlsaLorHeaderView target, View view) {
    this.target = target;

    // Each lookup throws if its id is absent or the found view is not a TextView, so a layout
    // missing any of these ids fails when binding.
    target.moduleTitle = Utils.findRequiredViewAsType(view, R.id.module_title, "field 'moduleTitle'", TextView.class);
    target.moduleDescription = Utils.findRequiredViewAsType(view, R.id.module_description, "field 'moduleDescription'", TextView.class);
    target.startButton = Utils.findRequiredViewAsType(view, R.id.start_button, "field 'startButton'", TextView.class);
    target.priceDurationText = Utils.findRequiredViewAsType(view, R.id.price_duration_text, "field 'priceDurationText'", TextView.class);
  }

  @Override
  public void unbind() {
    AlsaLorHeaderView target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleTitle = null;
    target.moduleDescription = null;
    target.startButton = null;
    target.priceDurationText = null;
  }
}
