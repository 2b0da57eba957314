/*
 * Presents cover items as hero-lane cards in a Leanback row. The presenter inflates the
 * hero_lane_card layout, leaves holder construction to subclasses, and on bind hands the item to
 * the holder's bind. Focus and unfocus run opposing dark-overlay animations and switch the premium
 * tag's background; clearing and unbinding both call the holder's resetState hook. The holder
 * fills the image, title or art logo, brand logo, tags, description and keywords. Sport covers and
 * CoverItem cards get a different image ratio, different constraints and a background in the
 * vibrant colour. Other covers get back the layout and background saved on first use, so one
 * recycled holder can switch between both looks.
 */
package de.ixviren.ui.tv.presenter.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.Presenter
import app.AppComponent
import butterknife.BindView
import common.DeviceInfo
import common.hasText
import common.parseHtml
import de.ixviren.ui.R
import de.ixviren.ui.tv.startFocusAnimation
import de.ixviren.ui.tv.startUnfocusAnimation
import de.ixviren.ui.tv.view.HeroGradientOverlay
import de.ixviren.ui.tv.view.HeroSportGradientOverlay
import de.ixviren.ui.tv.view.HeroSportTopGradientOverlay
import de.renmezo.pluggable.core.apollo.parseColor
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.CoverItem
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.PageTeaserCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportCover
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.buildInfoItems
import de.renmezo.pluggable.core.cover.findArtLogoUrl
import de.renmezo.pluggable.core.cover.findBackupImageUrl
import de.renmezo.pluggable.core.cover.findDescription
import de.renmezo.pluggable.core.cover.findImageUrl
import de.renmezo.pluggable.core.cover.findLogoUrl
import de.renmezo.pluggable.core.cover.findSportImageUrl
import de.renmezo.pluggable.core.cover.findTitle
import di.ComponentLocator
import playback.ResumeProgress
import services.Component
import views.hide
import views.loadHeroImage
import views.loadImage
import views.loadImageOrText
import views.show

/**
 * Subclasses supply the concrete holder through createViewHolder; the item type must be a Cover so
 * the holder can read its images, texts and brands.
 */
abstract class BaseHeroCardPresenter<THolder : BaseHeroCardPresenter.ViewHolder<TItem>, TItem : Cover>(
    context: Context,
) : CardPresenter<THolder, TItem>(context) {
    override fun bindItem(
        holder: THolder,
        item: TItem?,
    ) {
        super.bindItem(holder, item)
        // Item may be null, in which case the holder's bind leaves the views untouched.
        holder.bind(item)
    }

    override fun onItemFocused(
        moduleDataWrapper: ModuleDataWrapper?,
        holder: THolder,
        item: TItem?,
    ) {
        super.onItemFocused(moduleDataWrapper, holder, item)
        holder.animateIn()
        // Focus and unfocus are symmetric: focus clears the premium tag background, unfocus tints
        // it with the item's parsed vibrant colour, which may be null when the cover has none.
        clearImageBackground(holder.premiumTag)
    }

    override fun onItemUnfocused(
        moduleDataWrapper: ModuleDataWrapper?,
        holder: THolder,
        item: TItem?,
    ) {
        super.onItemUnfocused(moduleDataWrapper, holder, item)
        holder.animateOut()
        setImageBackground(
            holder.premiumTag,
            item?.vibrantColor?.parseColor(),
        )
    }

    override fun onItemCleared(
        moduleDataWrapper: ModuleDataWrapper?,
        holder: THolder,
        item: TItem?,
    ) {
        super.onItemCleared(moduleDataWrapper, holder, item)
        // Clearing and unbinding share the same resetState hook, which does nothing unless a
        // subclass overrides it.
        holder.resetState()
    }

    override fun onUnbindItem(
        holder: THolder,
        item: TItem?,
    ) {
        super.onUnbindItem(holder, item)
        holder.resetState()
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.hero_lane_card, parent, false)
        // The factory's holder is returned as-is, so it must match THolder for the typed callbacks
        // above to receive it.
        return createViewHolder(view)
    }

    abstract fun createViewHolder(view: View): ViewHolder<TItem>

    abstract class ViewHolder<TItem : Cover>(
        view: View,
    ) : BaseViewHolder(view) {
        // Both animators are kept so each direction can cancel the other before starting.
        private var animatorIn: ViewPropertyAnimator? = null

        private var animatorOut: ViewPropertyAnimator? = null

        // Set only when a resume position and a video id are both present; otherwise the earlier
        // value stays.
        private var resumeProgress: ResumeProgress? = null

        // Snapshot of the image's original layout params, taken on the first applyImageRatio call
        // before anything is changed; restoreImageRatio copies it back.
        private var regularImageParams: ConstraintLayout.LayoutParams? = null

        private var regularScaleType: ImageView.ScaleType? = null

        private var regularParentBackground: Drawable.ConstantState? = null

        // Separate flag because the saved constant state may itself be null, which must still
        // count as saved.
        private var parentBackgroundSaved = false

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_card_dark_overlay)
        lateinit var laneCardDarkOverlay: View

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_gradient_overlay)
        lateinit var laneGradientOverlay: HeroGradientOverlay

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_item_image)
        lateinit var laneItemImage: ImageView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_item_art_logo_image)
        lateinit var laneItemArtLogoImage: ImageView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_item_brand_logo_image)
        lateinit var laneItemBrandLogoImage: ImageView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_item_title)
        lateinit var laneItemTitle: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.premium_tag)
        lateinit var premiumTag: ImageView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.lane_item_progress)
        lateinit var laneItemProgress: ProgressBar

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.description)
        lateinit var description: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.keywords)
        lateinit var keywords: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.sport_item_image_start_guideline)
        lateinit var sportItemLaneImageStart: Guideline

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.hero_sport_top_gradient_overlay)
        lateinit var sportTopGradientOverlay: HeroSportTopGradientOverlay

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.hero_sport_gradient_overlay)
        lateinit var sportGradientOverlay: HeroSportGradientOverlay

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.preview_tag)
        lateinit var previewTag: View

        // Resolved once per holder from the application context and exposed to subclasses.
        protected val component: Component =
            ComponentLocator.get(view.context.applicationContext, AppComponent::class.java).component()

        private fun bindKeywords(cover: Cover) {
            // Only these four cover types carry an age rating; any other type yields no age label.
            val minAge =
                when (cover) {
                    is DetailsCover -> cover.ageRating?.minAge
                    is SportCover -> cover.ageRating?.minAge
                    is CoverItem -> cover.ageRating?.minAge
                    is PlaylistCover -> cover.ageRating?.minAge
                    else -> null
                }
            val ageLabel = minAge?.let {
                view.context.resources.getString(R.string.age_rating_label, it.toInt())
            }
            // At most three info items are shown; if buildInfoItems returns five, only the first
            // three are joined with the dot divider string.
            val infoParts = buildInfoItems(cover, ageLabel).take(3)
            val info = infoParts.joinToString(view.context.resources.getString(R.string.dot_divider))

            // An empty item list joins to an empty string, so the keywords view is hidden.
            if (info.hasText()) {
                keywords.text = info
                keywords.show()
            } else {
                keywords.hide()
            }
        }

        private fun bindPreviewTag(cover: TItem, vibrantColor: Int) {
            // Only a SeriesCover can be a preview; every other type hides the tag.
            val isPreview = when (cover) {
                is SeriesCover -> cover.isPreview
                else -> false
            }
            if (isPreview) {
                previewTag.show()
                // mutate() gives this view its own drawable state, so recolouring does not change
                // other views loaded from the same resource. The background must be a
                // LayerDrawable whose vibrant_color_item layer is a GradientDrawable, or the casts
                // throw.
                previewTag.background.let { background ->
                    val layerDrawable = (background.mutate() as LayerDrawable)
                    val shapeDrawable: GradientDrawable =
                        layerDrawable.findDrawableByLayerId(R.id.vibrant_color_item) as GradientDrawable
                    shapeDrawable.setColor(vibrantColor)
                }
            } else {
                previewTag.hide()
            }
        }

        private fun bindPremiumTag(cover: Cover) {
            if (cover.isPremium) {
                premiumTag.show()
            } else {
                premiumTag.hide()
            }
        }

        private fun applyImageRatio(isLowMemoryDevice: Boolean) {
            // Copied with the copy constructor so later changes to the live params do not alter
            // the snapshot.
            if (regularImageParams == null) {
                regularImageParams = ConstraintLayout.LayoutParams(laneItemImage.layoutParams as ConstraintLayout.LayoutParams)
                regularScaleType = laneItemImage.scaleType
            }
            // Low-memory devices get a different aspect ratio string for the image.
            val imageRatio = if (isLowMemoryDevice) "627:353" else "942:530"

            laneItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = laneItemImage.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = imageRatio
            laneItemImage.layoutParams = params
            // Zero width and height mean match-constraints, which lets the dimension ratio size
            // the image.
            laneItemImage.layoutParams.width = 0
            laneItemImage.layoutParams.height = 0

            val constraintLayout = laneItemImage.parent as ConstraintLayout

            // Re-anchors the image start to the sport guideline and its bottom to the parent,
            // replacing the regular start constraint.
            val set = ConstraintSet()
            set.clone(constraintLayout)
            set.clear(laneItemImage.id, ConstraintSet.START)
            set.connect(laneItemImage.id, ConstraintSet.START, sportItemLaneImageStart.id, ConstraintSet.START)
            set.connect(laneItemImage.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.applyTo(constraintLayout)
        }

        private fun applySportBackground(vibrantColor: Int) {
            laneGradientOverlay.hide()

            val imageParent = laneItemImage.parent as ViewGroup
            // The parent's original background is captured only once, before the first vibrant
            // fill replaces it.
            if (!parentBackgroundSaved) {
                regularParentBackground = imageParent.background?.constantState
                parentBackgroundSaved = true
            }
            imageParent.setBackgroundColor(vibrantColor)

            sportTopGradientOverlay.applyTopGradient()
            sportTopGradientOverlay.show()

            sportGradientOverlay.setGradient(vibrantColor)
            sportGradientOverlay.show()
        }

        private fun applyResumeProgress(
            resumePosition: Long?,
            videoId: String?,
            duration: Long,
        ) = resumePosition?.let { position ->
            val progress = ResumeProgress.calculatePercent(position, duration)
            videoId?.let { resumeProgress = ResumeProgress(it, position, progress) }

            // The bar only shows for 1 to 95 percent; 0 or 96 and above leave it hidden, as
            // bindPlayable hid it first.
            if (progress in 1..95) {
                laneItemProgress.show()
                laneItemProgress.progress = progress
                laneItemProgress.contentDescription = progress.toString()
            }
        }

        private fun isHeroCard(cover: Cover) = cover is CoverItem

        private fun restoreImageRatio() {
            // Does nothing if applyImageRatio never ran. A fresh copy is assigned so the snapshot
            // is not mutated by a later applyImageRatio; the copied params also carry the original
            // constraints.
            regularImageParams?.let { laneItemImage.layoutParams = ConstraintLayout.LayoutParams(it) }
            regularScaleType?.let { laneItemImage.scaleType = it }
        }

        private fun restoreRegularBackground() {
            laneGradientOverlay.show()
            sportTopGradientOverlay.hide()
            sportGradientOverlay.hide()
            // newDrawable builds a fresh drawable from the saved state; if the original background
            // was null, the parent ends up with none.
            if (parentBackgroundSaved) {
                (laneItemImage.parent as ViewGroup).background = regularParentBackground?.newDrawable()
            }
        }

        private fun isSportsCover(cover: Cover) =
            cover is TeaserCover && cover.isSports == true || cover is SportCover || cover is PageTeaserCover

        private fun bindBrandLogo(cover: Cover) {
            // Uses only the first brand; without brands the alpha falls back to the dimension
            // resource.
            laneItemBrandLogoImage.let {
                it.loadImage(
                    url = cover.brands?.firstOrNull()?.images?.findLogoUrl(),
                )
                it.alpha = cover.brands?.firstOrNull()?.logoOpacity
                    ?: ResourcesCompat.getFloat(view.resources, R.dimen.asset_cards_channel_logo_alpha)

                it.contentDescription = cover.brands?.firstOrNull()?.title
            }
        }

        private fun bindHeroImage(cover: Cover) {
            // Sport and hero cards take the sport image and the changed ratio; every other cover
            // restores the saved layout and uses the HERO_LANE_CUT image.
            if (isSportsCover(cover) || isHeroCard(cover)) {
                applyImageRatio(DeviceInfo.isLowMemoryDevice())
            } else {
                restoreImageRatio()
            }

            val imageUrl =
                if (isSportsCover(cover) || isHeroCard(cover)) {
                    cover.images?.findSportImageUrl()
                } else {
                    cover.images?.findImageUrl(
                        CoverImageType.HERO_LANE_CUT,
                    )
                }

            laneItemImage.loadHeroImage(
                url = imageUrl,
                backUpUrl = (cover as? CoverItem)?.images?.findBackupImageUrl(),
                fallBackRes = R.drawable.fallback_hero,
            )
        }

        private fun bindTitle(cover: Cover) {
            // The title text view is hidden first and handed to loadImageOrText as the text
            // fallback for the art logo.
            laneItemTitle.hide()

            laneItemArtLogoImage.show()
            laneItemArtLogoImage.contentDescription = cover.texts?.findTitle()?.parseHtml()
            laneItemArtLogoImage.loadImageOrText(
                url = cover.images?.findArtLogoUrl(CoverImageType.HERO_LANE),
                textView = laneItemTitle,
                text = cover.texts?.findTitle(),
                animate = false,
                showAsTextDefault = true,
            )

            // Both views get the parsed title as their content description, whichever one ends up
            // shown.
            laneItemTitle.contentDescription = cover.texts?.findTitle()?.parseHtml()
        }

        fun animateIn() {
            animatorOut?.cancel()
            // The dark overlay animation runs for 450 ms.
            animatorIn = laneCardDarkOverlay.startFocusAnimation(450L)
        }

        fun animateOut() {
            animatorIn?.cancel()
            animatorOut = laneCardDarkOverlay.startUnfocusAnimation(450L)
        }

        protected fun bindPlayable(cover: PlayableCover) {
            // Hidden first so a recycled holder does not keep an earlier bar. A missing duration
            // is passed as 1.
            laneItemProgress.hide()

            applyResumeProgress(
                resumePosition = cover.resumePosition?.positionMs,
                videoId = cover.playableId,
                duration = cover.duration ?: 1,
            )
        }

        open fun resetState() {}

        open fun bind(cover: TItem?) {
            // A null cover leaves every view as it was.
            cover?.let { item ->
                bindHeroImage(item)
                bindTitle(item)
                bindBrandLogo(item)
                bindPremiumTag(item)
                description.text = item.texts
                    ?.findDescription()
                    ?.parseHtml()
                bindKeywords(item)

                // A missing vibrant colour falls back to the colour resource, and the result
                // drives the preview tag, the gradients and the sport background.
                val vibrantColor = item.vibrantColor?.parseColor()
                    ?: ContextCompat.getColor(view.context, R.color.vibrant_color_fallback)

                bindPreviewTag(item, vibrantColor)

                if (isSportsCover(item) || isHeroCard(item)) {
                    applySportBackground(vibrantColor)
                } else {
                    // The regular background is restored before setGradient recolours the regular
                    // overlay.
                    restoreRegularBackground()
                    laneGradientOverlay.setGradient(vibrantColor)
                }
            }
        }

        companion object {
            const val DEFAULT_SPACING = 8
        }
    }
}
