/*
 * Binds the card holder's twelve view fields to the views found by id under a given view, and
 * clears them again when asked. The constructor does all the lookups at once. unbind drops the
 * holder reference and sets all twelve fields to null, so a second call is detected and fails.
 */
package de.ixviren.ui.tv.presenter.cards

import android.view.View
import butterknife.Unbinder
import de.ixviren.ui.R
import p7.ButterKnifeUtils

/**
 * Binding happens entirely in the constructor, so the holder's fields are set as soon as an
 * instance exists.
 */
class HighlightsCardPresenterViewHolderViewBinding(target: HighlightsCardPresenter.ViewHolder, view: View) : Unbinder {

    /**
     * Kept nullable so unbind can tell whether it has already run.
     */
    private var target: HighlightsCardPresenter.ViewHolder? = target

    init {
        target.laneItemImage = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lane_item_image, "field 'laneItemImage'", android.widget.ImageView::class.java)
        target.laneItemBrandLogoImage = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lane_item_brand_logo_image, "field 'laneItemBrandLogoImage'", android.widget.ImageView::class.java)
        target.laneItemTitle = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lane_item_title, "field 'laneItemTitle'", android.widget.TextView::class.java)
        target.laneItemInfo = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lane_item_info, "field 'laneItemInfo'", android.widget.TextView::class.java)
        target.keywords = ButterKnifeUtils.findRequiredViewAsType(view, R.id.keywords_tv, "field 'keywords'", de.ixviren.ui.KeywordsTextView::class.java)
        target.premiumTagView = ButterKnifeUtils.findRequiredViewAsType(view, R.id.premium_tag, "field 'premiumTagView'", android.widget.ImageView::class.java)
        // bottomGradient and innerContainer are plain View fields, so they are looked up without a
        // type check.
        target.bottomGradient = ButterKnifeUtils.findRequiredView(view, R.id.bottom_gradient, "field 'bottomGradient'")
        target.availabilityFlag = ButterKnifeUtils.findRequiredViewAsType(view, R.id.availability_flag, "field 'availabilityFlag'", android.widget.TextView::class.java)
        target.laneItemProgress = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lane_item_progress, "field 'laneItemProgress'", android.widget.ProgressBar::class.java)
        target.itemFreeTag = ButterKnifeUtils.findRequiredViewAsType(view, R.id.item_free_tag, "field 'itemFreeTag'", android.widget.TextView::class.java)
        target.innerContainer = ButterKnifeUtils.findRequiredView(view, R.id.inner_container, "field 'innerContainer'")
        target.ageRatingTag = ButterKnifeUtils.findRequiredViewAsType(view, R.id.age_rating_tag, "field 'ageRatingTag'", android.widget.TextView::class.java)
    }

    override fun unbind() {
        // A second unbind throws IllegalStateException, because target is cleared on the first
        // call.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // After these assignments, any !! access in the holder throws NullPointerException until
        // the fields are bound again.
        target.laneItemImage = null
        target.laneItemBrandLogoImage = null
        target.laneItemTitle = null
        target.laneItemInfo = null
        target.keywords = null
        target.premiumTagView = null
        target.bottomGradient = null
        target.availabilityFlag = null
        target.laneItemProgress = null
        target.itemFreeTag = null
        target.innerContainer = null
        target.ageRatingTag = null
    }
}
