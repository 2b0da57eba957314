/*
 * Finds the five views of a live card holder by id and stores them on the holder. Text and image
 * views are cast to TextView or ImageView on the way in. unbind nulls them all.
 */
package de.ixviren.ui.tv.presenter.cards.at;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ixviren.ui.R;

public final class LiveCardPresenterAT$ViewHolder_ViewBinding implements Unbinder {
    private LiveCardPresenterAT.ViewHolder target;

    public LiveCardPresenterAT$ViewHolder_ViewBinding(LiveCardPresenterAT.ViewHolder target, View rootView) {
        this.target = target;
        // findRequiredView throws if the id is missing from rootView, so a layout lacking any of
        // these ids fails when the holder is built. The premium_tag id is stored in
        // premiumTagView.
        target.vibrantBackgroundView = Utils.findRequiredView(rootView, R.id.vibrant_background_view, "field 'vibrantBackgroundView'");
        target.titleText = Utils.findRequiredViewAsType(rootView, R.id.title_text, "field 'titleText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(rootView, R.id.time_text, "field 'timeText'", TextView.class);
        target.laneItemBrandLogoImage = Utils.findRequiredViewAsType(rootView, R.id.lane_item_brand_logo_image, "field 'laneItemBrandLogoImage'", ImageView.class);
        target.premiumTagView = Utils.findRequiredViewAsType(rootView, R.id.premium_tag, "field 'premiumTagView'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveCardPresenterAT.ViewHolder target = this.target;
        // A repeated unbind throws instead of silently clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vibrantBackgroundView = null;
        target.titleText = null;
        target.timeText = null;
        target.laneItemBrandLogoImage = null;
        target.premiumTagView = null;
    }
}
