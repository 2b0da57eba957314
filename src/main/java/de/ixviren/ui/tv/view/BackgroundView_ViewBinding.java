/*
 * Binds a BackgroundView's two DarkenedImageView covers and its gradient image to children of the
 * given root, and nulls them on unbind(). Each cover has its own id, background_cover_1 or
 * background_cover_2, which goes into the field with the matching number.
 */
package de.ixviren.ui.tv.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import viewbinding.ButterKnifeUtils;

public final class BackgroundView_ViewBinding implements Unbinder {
  private BackgroundView target;

  public BackgroundView_ViewBinding(BackgroundView target, View view) {
    this.target = target;

    target.backgroundCover1 = ButterKnifeUtils.findRequiredViewAsType(view, R.id.background_cover_1, "field 'backgroundCover1'", DarkenedImageView.class);
    target.backgroundCover2 = ButterKnifeUtils.findRequiredViewAsType(view, R.id.background_cover_2, "field 'backgroundCover2'", DarkenedImageView.class);
    // The gradient is looked up as AppCompatImageView rather than as a plain ImageView.
    target.backgroundGradient = ButterKnifeUtils.findRequiredViewAsType(view, R.id.background_gradient, "field 'backgroundGradient'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BackgroundView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds no target, so a repeat unbind() throws.
    this.target = null;

    target.backgroundCover1 = null;
    target.backgroundCover2 = null;
    target.backgroundGradient = null;
  }
}
