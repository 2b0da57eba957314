/*
 * Binds seven fields of an AlsaLorView (four TextViews, an ImageView, a GradientImageView and a
 * plain back-cover View) to children of a given view by resource id, then nulls them all on
 * unbind. Its four text fields use the same ids as the header binding, so both layouts must carry
 * those ids.
 */
package de.ixviren.ui.tv.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ixviren.ui.R;
import de.ixviren.ui.image.view.GradientImageView;

public final class AlsaLorView_ViewBinding implements Unbinder {
  private AlsaLorView target;

  public AlsaLorView_ViewBinding(AlsaLorView target, View view) {
    this.target = target;

    target.moduleTitle = Utils.findRequiredViewAsType(view, R.id.module_title, "field 'moduleTitle'", TextView.class);
    target.moduleDescription = Utils.findRequiredViewAsType(view, R.id.module_description, "field 'moduleDescription'", TextView.class);
    target.startButton = Utils.findRequiredViewAsType(view, R.id.start_button, "field 'startButton'", TextView.class);
    target.priceDurationText = Utils.findRequiredViewAsType(view, R.id.price_duration_text, "field 'priceDurationText'", TextView.class);
    target.alsaLorImage = Utils.findRequiredViewAsType(view, R.id.up_selling_image, "field 'alsaLorImage'", ImageView.class);
    target.gradientView = Utils.findRequiredViewAsType(view, R.id.gradient_view, "field 'gradientView'", GradientImageView.class);
    target.backCoverHolder = Utils.findRequiredView(view, R.id.back_cover_holder, "field 'backCoverHolder'");
  }

  @Override
  public void unbind() {
    // Copying the target into a local and clearing the field before nulling means a repeat unbind
    // sees null and throws, while this call still clears all seven fields.
    AlsaLorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleTitle = null;
    target.moduleDescription = null;
    target.startButton = null;
    target.priceDurationText = null;
    target.alsaLorImage = null;
    target.gradientView = null;
    target.backCoverHolder = null;
  }
}
