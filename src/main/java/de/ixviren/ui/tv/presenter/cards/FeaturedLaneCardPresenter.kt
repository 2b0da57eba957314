/*
 * Presents featured-lane cover cards for a Leanback row: it inflates and binds each card, posts
 * open-details events when an item is selected or confirmed with a button press, and animates a
 * detail area in or out as focus moves. Focus changes don't animate at once; they post an
 * ExpandRunnable or CollapseRunnable on the card view with a 50 ms delay. The ViewHolder's
 * pendingExpand and pendingCollapse fields hold those runnables so that a newer focus change can
 * cancel an older one. Each runnable sets the view's hovered state and calls animateExpandState,
 * which fades detailInfo and animates the title's bottom padding through applyTitlePadding.
 * Unbinding cancels the pending runnables and clears the holder, so a recycled view starts with no
 * stale schedule.
 */
package de.ixviren.ui.tv.presenter.cards

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.ItemAlignmentFacet
import androidx.leanback.widget.Presenter
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.KeywordsTextView
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.CoverItemFactory
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.artLogoUrl
import de.renmezo.pluggable.core.cover.descriptionText
import de.renmezo.pluggable.core.cover.imageUrl
import de.renmezo.pluggable.core.cover.logoUrl
import de.renmezo.pluggable.core.cover.titleText
import dm0.c_2
import e80.LaneItemContent
import e80.LaneItemWrapper
import ff0.isButtonDown
import ff0.toHtmlSpanned
import gc.g_2
import gg0.bind
import gg0.bindArtLogo
import gg0.hide
import gg0.loadLogo
import gg0.setVisible
import gg0.show
import kj0.ContentItem
import mh0.DetailsTarget
import mh0.OpenCompilationDetailsEvent
import mh0.OpenMovieDetailsEvent
import mh0.OpenSeriesDetailsEvent
import sj0.toTrackingEvent
import timber.log.Timber
import kotlin.math.min

/**
 * When activateByDefault is true, every bound card view is marked activated. Nothing in this class
 * ever resets it to false.
 */
class FeaturedLaneCardPresenter(
    context: Context,
    val activateByDefault: Boolean = false
) : DesignTokens<FeaturedLaneCardPresenter.ViewHolder, Cover>(context) {

    /**
     * A null item leaves the holder untouched, so a recycled view keeps whatever it showed last.
     */
    override fun onBindItem(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: Cover?) {
        item?.let { holder.bindCover(it) }
    }

    /**
     * Each supported cover subtype posts its own open-details event, built from the cover's id and
     * path. Any other type, including null, is only logged.
     */
    override fun onItemSelected(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: Cover?) {
        super.onItemSelected(moduleDataWrapper, holder, item)

        when (item) {
            is SeriesCover -> {
                eventBus.post(OpenSeriesDetailsEvent(DetailsTarget(item.id, item.path)))
            }

            is CompilationCover -> {
                eventBus.post(OpenCompilationDetailsEvent(DetailsTarget(item.id, item.path)))
            }

            is MovieCover -> {
                eventBus.post(OpenMovieDetailsEvent(DetailsTarget(item.id, item.path)))
            }

            else -> Timber.a("unsupported data type [${item?.javaClass?.simpleName}]")
        }
    }

    /**
     * The view is inflated without attaching it to the parent, as Leanback presenters need. The
     * alignment facet is set once here rather than on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
            .inflate(R.layout.originals_lane_item, parent, false)

        return ViewHolder(view).apply {
            configureRowAlignment(this)
        }
    }

    override fun onItemFocused(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: Cover?) {
        super.onItemFocused(moduleDataWrapper, holder, item)

        // Focus shows the vibrant background and schedules an expand. Unfocus hides it and
        // schedules a collapse.
        item?.run { holder.showVibrantBackground() }
        // The expand is scheduled even when item is null. Only the vibrant background depends on
        // having an item.
        scheduleExpand(holder)
    }

    override fun onItemUnfocused(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: Cover?) {
        super.onItemUnfocused(moduleDataWrapper, holder, item)

        item?.run { holder.hideVibrantBackground() }
        // scheduleCollapse does nothing unless an expand was scheduled earlier for this holder.
        scheduleCollapse(holder)
    }

    override fun onItemKeyEvent(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: Cover?, event: KeyEvent): Boolean {
        // A button-down on a movie card is consumed here and never reaches the superclass. It
        // opens details, posts the wrapped content item and records a tracking event. Any other
        // key, or any non-movie cover, goes to the superclass.
        if (event.isButtonDown() && item is MovieCover) {
            eventBus.post(OpenMovieDetailsEvent(DetailsTarget(item.id, item.path)))
            eventBus.post(LaneItemWrapper(LaneItemContent(CoverItemFactory.buildContentItem(item))))
            trackMovieSelection(moduleDataWrapper, item)
            return true
        }

        return super.onItemKeyEvent(moduleDataWrapper, holder, item, event)
    }

    /**
     * Tracking runs only when the wrapper carries item data. A null wrapper or null itemData sends
     * nothing.
     */
    private fun trackMovieSelection(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, item: MovieCover) {
        moduleDataWrapper?.itemData?.let {
            val contentItem = it.content as? ContentItem

            // The first position argument is 1-based: if indexOf returns 2, it becomes 3. If there
            // is no position tracker, it is -1. If there is no ContentItem or id, the argument is
            // null. The last argument passes positionOf unchanged, or -1 without a tracker.
            eventTracker.track(
                item.toTrackingEvent(
                    contentItem?.title,
                    contentItem?.channel?.name,
                    contentItem?.id?.let { id ->
                        it.positionTracker?.let { tracker -> tracker.indexOf(id) + 1 } ?: -1
                    },
                    contentItem?.itemCount,
                    contentItem?.id?.let { id ->
                        it.positionTracker?.positionOf(id)
                            ?: -1
                    }
                )
            )
        }
    }

    override fun onUnbindItem(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: Cover?) {
        super.onUnbindItem(moduleDataWrapper, holder, item)
        // Removing the callbacks first stops a queued runnable from animating a view that has
        // already been handed to another item.
        cancelPendingCallbacks(holder)
        holder.clearState()
    }

    private fun configureRowAlignment(holder: ViewHolder) {
        holder.setFacet(ItemAlignmentFacet::class.java,
            ItemAlignmentFacet().apply {
                setAlignmentDefs(arrayOf(
                    ItemAlignmentFacet.ItemAlignmentDef().apply {
                        // context!! throws if the presenter has no context when a view holder is
                        // created.
                        setItemAlignmentOffset(context!!.resources.getDimensionPixelOffset(R.dimen.featured_lane_card_first_animation_item_alignment_offset))
                    }
                ))
            })
    }

    /**
     * Any queued expand or collapse is removed first, so only the latest focus change runs after
     * the 50 ms delay.
     */
    private fun scheduleExpand(holder: ViewHolder) {
        cancelPendingCallbacks(holder)
        val expandRunnable = ExpandRunnable(holder)
        holder.pendingExpand = expandRunnable
        holder.view.postDelayed(expandRunnable, 50)
    }

    private fun scheduleCollapse(holder: ViewHolder) {
        // Only collapse when an expand has been scheduled before
        if (holder.pendingExpand == null) return
        // pendingExpand is not cleared after the expand runs. It stays set until clearState, so
        // every later unfocus on a bound holder schedules a collapse.
        cancelPendingCallbacks(holder)
        val collapseRunnable = CollapseRunnable(holder)
        holder.pendingCollapse = collapseRunnable
        holder.view.postDelayed(collapseRunnable, 50)
    }

    /**
     * The runnables are only removed from the view's queue. The fields keep their references,
     * which scheduleCollapse relies on.
     */
    private fun cancelPendingCallbacks(holder: ViewHolder) {
        holder.pendingCollapse?.let { holder.view.removeCallbacks(it) }
        holder.pendingExpand?.let { holder.view.removeCallbacks(it) }
    }

    /**
     * Both animations start from the view's current values, alpha and bottom padding, rather than
     * from fixed ones. A change that interrupts an animation midway therefore continues from where
     * the view is.
     */
    private fun animateExpandState(holder: ViewHolder, expand: Boolean) {
        with(holder) {
            val alpha = ObjectAnimator.ofFloat(detailInfo, "alpha", detailInfo.alpha, when (expand) {
                true -> 1f
                false -> 0f
            })

            // If context is null, the padding target falls back to 0.
            val list = listOf(
                alpha,
                ValueAnimator.ofInt(titleHolder.paddingBottom,
                    context?.resources?.getDimensionPixelOffset(
                        when (expand) {
                            true -> R.dimen.featured_lane_title_expanded_bottom_padding
                            false -> R.dimen.featured_lane_title_collapsed_bottom_padding
                        }
                    ) ?: 0
                ).apply {
                    addUpdateListener { animator -> applyTitlePadding(holder, animator) }
                }
            )

            // The fade and the padding change run together over 200 ms with an
            // accelerate-decelerate curve.
            AnimatorSet().apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
                playTogether(list)
            }.start()
        }
    }

    /**
     * Views are bound by ButterKnife in init, so every lateinit view field is set before any bind
     * call.
     */
    inner class ViewHolder(view: View) : DesignTokens.CardViewHolder<Cover>(view) {
        @BindView(R.id.background_view) @SuppressLint("NonConstantResourceId") lateinit var backgroundView: View
        @BindView(R.id.bottom_gradient) @SuppressLint("NonConstantResourceId") lateinit var bottomGradient: View
        @BindView(R.id.vibrant_background_view) @SuppressLint("NonConstantResourceId") lateinit var vibrantBackgroundView: View
        @BindView(R.id.title_holder) @SuppressLint("NonConstantResourceId") lateinit var titleHolder: FrameLayout
        @BindView(R.id.cover_image) @SuppressLint("NonConstantResourceId") lateinit var coverImage: ImageView
        @BindView(R.id.lane_item_art_logo_image) @SuppressLint("NonConstantResourceId") lateinit var laneItemArtLogoImage: ImageView
        @BindView(R.id.originals_item_brand_logo_image) @SuppressLint("NonConstantResourceId") lateinit var originalsItemBrandLogoImage: ImageView
        @BindView(R.id.asset_title) @SuppressLint("NonConstantResourceId") lateinit var assetTitle: TextView
        @BindView(R.id.sub_title) @SuppressLint("NonConstantResourceId") lateinit var subTitle: KeywordsTextView
        @BindView(R.id.description) @SuppressLint("NonConstantResourceId") lateinit var description: TextView
        @BindView(R.id.premium_tag) @SuppressLint("NonConstantResourceId") lateinit var premiumTagView: ImageView
        @BindView(R.id.surface_container) @SuppressLint("NonConstantResourceId") lateinit var surfaceContainer: FrameLayout
        @BindView(R.id.detail_info) @SuppressLint("NonConstantResourceId") lateinit var detailInfo: LinearLayout

        /**
         * These fields are set by scheduleExpand and scheduleCollapse and cleared only by
         * clearState.
         */
        var pendingExpand: ExpandRunnable? = null
        var pendingCollapse: CollapseRunnable? = null

        private var expandAnimator = AnimatorSet()
        private var collapseAnimator = AnimatorSet()

        init {
            ButterKnife.bind(this, view)
        }

        fun bindCover(cover: Cover) {
            // Clearing the hovered state resets the focus look of a recycled view. The detailInfo
            // alpha and title padding are left as they were.
            view.isHovered = false
            if (activateByDefault) view.isActivated = true

            // The title is rendered from HTML markup. If there are no texts, it is null.
            assetTitle.text = cover.texts?.let { it.titleText() }
                ?.let { it.toHtmlSpanned() }

            val imageId = cover.images?.let { it.artLogoUrl(CoverImageType.FEATURED_LANE) }
            // A non-blank art logo URL hides the text title and shows the logo instead. A null or
            // blank URL does the reverse.
            val hasImageId = imageId.isNullOrBlank().not()
            laneItemArtLogoImage.setVisible(hasImageId)
            assetTitle.setVisible(!hasImageId)

            // The title is also passed as alt text, and assetTitle as the fallback, so bindArtLogo
            // can show the text when no logo URL exists.
            laneItemArtLogoImage.contentDescription = cover.texts?.let { it.titleText() }
            cover.images?.let { it.artLogoUrl(CoverImageType.FEATURED_LANE) }.let {
               laneItemArtLogoImage.bindArtLogo(it, fallback = assetTitle, altText = cover.texts?.let { it1 ->
                   it1.titleText()
               }, showFallIfNoUrlExists = true, border = false)
            }

            // Only the first brand is used. Its logo loads only when a logo URL exists.
            cover.brands?.firstOrNull()?.let { brand ->
                originalsItemBrandLogoImage.contentDescription = brand.title

                brand.images?.let { it.logoUrl() }?.let {
                    originalsItemBrandLogoImage.loadLogo(it)

                    // The brand's own logoOpacity wins. Otherwise the alpha comes from a float
                    // dimension resource.
                    originalsItemBrandLogoImage.alpha =
                        cover.brands?.firstOrNull()?.logoOpacity ?: ResourcesCompat.getFloat(
                            view.resources,
                            R.dimen.asset_cards_channel_logo_alpha
                        )
                }
            }

            setPremiumAsset(cover.isPremium)

            // At most three genres are shown as keywords: five genres give 3, and null genres give
            // 0.
            subTitle.setKeywords(cover.genres, min(3, cover.genres?.size ?: 0))
            description.text = cover.texts?.let { it.descriptionText() }

            bindCoverImage(cover)
        }

        fun showVibrantBackground() {
            vibrantBackgroundView.show()
        }

        fun hideVibrantBackground() {
            vibrantBackgroundView.hide()
        }

        override fun getFocusView(): View = backgroundView

        override fun getGradientView(): View = bottomGradient

        override fun getBadgeView(): ImageView = premiumTagView

        /**
         * Emptying surfaceContainer drops any child views that were added while the item was
         * bound.
         */
        fun clearState() {
            pendingExpand = null
            pendingCollapse = null
            surfaceContainer.removeAllViews()
        }

        private fun bindCoverImage(cover: Cover) {
            // The old drawable is cleared first, so a recycled card doesn't show the previous
            // cover while the new one loads.
            coverImage.setImageDrawable(null)
            coverImage.bind(
                cover.images?.let { it.imageUrl(CoverImageType.FEATURED_LANE) },
                imageOptions = createImageOptions() ?: g_2(),
                errorRes = R.drawable.elements_16_to_9_fallback
            )
        }

        /**
         * Returns null without a context, and bindCoverImage then uses a default g_2() instead.
         */
        private fun createImageOptions() =
            context?.let { ctx ->
                g_2().h0(
                    c_2(
                        ctx.resources.getDimensionPixelOffset(R.dimen.originals_lane_cover_image_width),
                        ctx.resources.getDimensionPixelOffset(R.dimen.originals_lane_cover_image_height),
                        c_2.b_2.TOP
                    )
                )
            }
    }

    /**
     * Runs 50 ms after focus, unless a later focus change removes it first.
     */
    inner class ExpandRunnable(private val holder: ViewHolder) : Runnable {
        override fun run() {
            holder.view.isHovered = true
            animateExpandState(holder, expand = true)
        }
    }

    /**
     * Runs 50 ms after unfocus, animating back to zero alpha and the collapsed padding.
     */
    inner class CollapseRunnable(private val holder: ViewHolder) : Runnable {
        override fun run() {
            holder.view.isHovered = false
            animateExpandState(holder, expand = false)
        }
    }

    companion object {
        /**
         * Only the bottom padding changes; left, top and right keep their current values. The cast
         * to Int holds because the animator is created with ValueAnimator.ofInt.
         */
        private fun applyTitlePadding(holder: FeaturedLaneCardPresenter.ViewHolder, animator: ValueAnimator?) {
          with(holder) {
            titleHolder.setPadding(
                titleHolder.paddingLeft,
                titleHolder.paddingTop,
                titleHolder.paddingRight,
                animator?.animatedValue as Int
                                  )
        }
        }
    }

}
