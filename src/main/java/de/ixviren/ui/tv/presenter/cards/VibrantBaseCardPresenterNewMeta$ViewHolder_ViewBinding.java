/*
 * Puts the view with id inner_container under rootView into the holder's innerContainer field and
 * keeps the holder so that unbind can null that field again later.
 */
package de.ixviren.ui.tv.presenter.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ixviren.ui.R;

public class VibrantBaseCardPresenterNewMeta$ViewHolder_ViewBinding implements Unbinder {
    private VibrantBaseCardPresenterNewMeta.ViewHolder target;

    public VibrantBaseCardPresenterNewMeta$ViewHolder_ViewBinding(VibrantBaseCardPresenterNewMeta.ViewHolder target,
            View rootView) {
        this.target = target;
        target.innerContainer = Utils.findRequiredView(rootView, R.id.inner_container, "field 'innerContainer'");
    }

    @Override
    public void unbind() {
        VibrantBaseCardPresenterNewMeta.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.innerContainer = null;
    }
}
