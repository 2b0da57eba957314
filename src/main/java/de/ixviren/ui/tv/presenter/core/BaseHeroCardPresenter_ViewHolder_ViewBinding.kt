/*
 * Connects the hero card holder's view fields to the views in the inflated card by resource id,
 * and later clears them. The constructor looks up every required view in the source view and
 * assigns it to the holder, checking its type where one is given. unbind may be called only once;
 * it drops the held target and sets each view field back to null. After that, reading any of those
 * lateinit properties on the holder throws.
 */
package de.ixviren.ui.tv.presenter.core

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import butterknife.Unbinder
import butterknife.internal.Utils
import de.ixviren.ui.R
import de.ixviren.ui.tv.view.HeroGradientOverlay
import de.ixviren.ui.tv.view.HeroSportGradientOverlay
import de.ixviren.ui.tv.view.HeroSportTopGradientOverlay

class `BaseHeroCardPresenter$ViewHolder_ViewBinding`(
    target: BaseHeroCardPresenter.ViewHolder<*>,
    source: View,
) : Unbinder {
    /**
     * Nullable so unbind can detect a second call.
     */
    private var target: BaseHeroCardPresenter.ViewHolder<*>?

    init {
        this.target = target
        // Utils throws when a required id is missing; the quoted field name goes into that error
        // message.
        target.laneCardDarkOverlay = Utils.findRequiredView(source, R.id.lane_card_dark_overlay, "field 'laneCardDarkOverlay'")
        // The typed lookup also fails when the found view is not of the given class.
        target.laneGradientOverlay = Utils.findRequiredViewAsType(source, R.id.lane_gradient_overlay, "field 'laneGradientOverlay'", HeroGradientOverlay::class.java)
        target.laneItemImage = Utils.findRequiredViewAsType(source, R.id.lane_item_image, "field 'laneItemImage'", ImageView::class.java)
        target.laneItemArtLogoImage = Utils.findRequiredViewAsType(source, R.id.lane_item_art_logo_image, "field 'laneItemArtLogoImage'", ImageView::class.java)
        target.laneItemBrandLogoImage = Utils.findRequiredViewAsType(source, R.id.lane_item_brand_logo_image, "field 'laneItemBrandLogoImage'", ImageView::class.java)
        target.laneItemTitle = Utils.findRequiredViewAsType(source, R.id.lane_item_title, "field 'laneItemTitle'", TextView::class.java)
        target.premiumTag = Utils.findRequiredViewAsType(source, R.id.premium_tag, "field 'premiumTag'", ImageView::class.java)
        target.laneItemProgress = Utils.findRequiredViewAsType(source, R.id.lane_item_progress, "field 'laneItemProgress'", ProgressBar::class.java)
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView::class.java)
        target.keywords = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'keywords'", TextView::class.java)
        target.sportItemLaneImageStart = Utils.findRequiredViewAsType(source, R.id.sport_item_image_start_guideline, "field 'sportItemLaneImageStart'", Guideline::class.java)
        target.sportTopGradientOverlay = Utils.findRequiredViewAsType(source, R.id.hero_sport_top_gradient_overlay, "field 'sportTopGradientOverlay'", HeroSportTopGradientOverlay::class.java)
        target.sportGradientOverlay = Utils.findRequiredViewAsType(source, R.id.hero_sport_gradient_overlay, "field 'sportGradientOverlay'", HeroSportGradientOverlay::class.java)
        // Bound as a plain View because only its visibility and background are used.
        target.previewTag = Utils.findRequiredView(source, R.id.preview_tag, "field 'previewTag'")
    }

    override fun unbind() {
        // A second unbind fails with this error instead of clearing again.
        val target = target ?: error("Bindings already cleared.")
        this.target = null
        // lateinit properties cannot be set to null from Kotlin, so their backing fields are cleared directly
        val holderClass = BaseHeroCardPresenter.ViewHolder::class.java
        // getField finds each backing field because it is public on the ViewHolder class, which
        // also works for subclass instances.
        holderClass.getField("laneCardDarkOverlay").set(target, null)
        holderClass.getField("laneGradientOverlay").set(target, null)
        holderClass.getField("laneItemImage").set(target, null)
        holderClass.getField("laneItemArtLogoImage").set(target, null)
        holderClass.getField("laneItemBrandLogoImage").set(target, null)
        holderClass.getField("laneItemTitle").set(target, null)
        holderClass.getField("premiumTag").set(target, null)
        holderClass.getField("laneItemProgress").set(target, null)
        holderClass.getField("description").set(target, null)
        holderClass.getField("keywords").set(target, null)
        holderClass.getField("sportItemLaneImageStart").set(target, null)
        holderClass.getField("sportTopGradientOverlay").set(target, null)
        holderClass.getField("sportGradientOverlay").set(target, null)
        holderClass.getField("previewTag").set(target, null)
    }
}
