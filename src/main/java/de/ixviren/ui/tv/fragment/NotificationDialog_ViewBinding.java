/*
 * Attaches a NotificationDialog to its layout. The button grid, the icon, and the title and
 * message text views are each resolved by id under the supplied root view and stored in the
 * dialog's fields. unbind() drops all four along with the stored dialog reference, and it rejects
 * a second call.
 */
package de.ixviren.ui.tv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import viewbinding.ButterKnifeUtils;

public final class NotificationDialog_ViewBinding implements Unbinder {
  private NotificationDialog target;

  public NotificationDialog_ViewBinding(NotificationDialog target, View view) {
    this.target = target;

    // All four are required lookups, and none of them reads a field set by another, so their order
    // carries no dependency.
    target.buttonHolderGrid = ButterKnifeUtils.findRequiredViewAsType(view, R.id.button_holder_grid, "field 'buttonHolderGrid'", HorizontalGridView.class);
    target.dialogIcon = ButterKnifeUtils.findRequiredViewAsType(view, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
    target.dialogMessage = ButterKnifeUtils.findRequiredViewAsType(view, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
    target.dialogTitle = ButterKnifeUtils.findRequiredViewAsType(view, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonHolderGrid = null;
    target.dialogIcon = null;
    target.dialogMessage = null;
    target.dialogTitle = null;
  }
}
