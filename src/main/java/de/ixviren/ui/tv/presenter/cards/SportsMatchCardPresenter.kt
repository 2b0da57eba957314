/*
 * Shows sports match covers as TV lane cards. The presenter inflates the card layout, chooses how
 * playback starts, and passes colors and cover data to the nested ViewHolder, which fills the
 * image, logo, title, stage line, tags and resume bar. A playback start that needs a stored resume
 * position subscribes to the feature config stream and adds that subscription to the
 * cardDisposables supplied by the caller, so clearing it is up to that caller. Card, vibrant and
 * default colors all pass through applyGradientColor, which recolors the bottom gradient and tints
 * the inner container.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.KeywordsTextView
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter.BaseViewHolder
import de.ixviren.ui.tv.presenter.core.CardPresenter.ModuleDataWrapper
import de.renmezo.pluggable.core.apollo.ColorParser
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.brandUrl
import de.renmezo.pluggable.core.cover.fallbackUrl
import de.renmezo.pluggable.core.cover.joinTexts
import de.renmezo.pluggable.core.cover.laneUrl
import ff0.TextUtils
import g10.ComponentLocator
import gg0.ImageBinder
import gg0.ViewUtils
import hf0.LicenseTypeUtils
import io.reactivex.disposables.CompositeDisposable
import nf0.ResumeProgress
import nj0.DateFormatter
import of0.ResumePosition
import pk0.Component
import rf0.ErrorReporter
import v60.AppComponent
import yl0.addTo
import bl0.MainThreadScheduler
import cj0.FeatureConfig
import java.util.Date

class SportsMatchCardPresenter(
    context: Context,
    private val cardDisposables: CompositeDisposable
) : CardPresenter<SportsMatchCardPresenter.ViewHolder, SportsMatchCover>(context) {

    /**
     * Looked up once in init and used only to read the fallback label for the stage line.
     */
    private val strings: Component
    /**
     * Only its resumePosition stream is used, in fetchResumePosition.
     */
    private val resumePositionRepository: FeatureConfig
    private val stageInfoFallbackLabel: String

    /**
     * The component is resolved from the application context. The fallback label is read once here
     * and handed to every ViewHolder this presenter creates.
     */
    init {
        val appComponent = ComponentLocator.get(context.applicationContext, AppComponent::class.java)
        strings = appComponent.strings()
        resumePositionRepository = appComponent.featureConfig()
        stageInfoFallbackLabel = strings.get("sports_card_stage_info_fallback_label")
    }

    override fun onBindItemData(moduleDataWrapper: ModuleDataWrapper, holder: ViewHolder, item: SportsMatchCover?) {
        super.onBindItemData(moduleDataWrapper, holder, item)
        holder.bindCover(item)
    }

    /**
     * There are three cases. A non-guest with a licensed type gets a resume action, seeded with
     * the cover's position or 0. Otherwise, a position of exactly 0 triggers a lookup of the
     * stored position before playback starts. Any other case, including a null resumePosition
     * (null == 0L is false), starts at the cover's position or 0 with no lookup.
     */
    override fun bindPlayback(moduleDataWrapper: ModuleDataWrapper, holder: ViewHolder, item: SportsMatchCover?) {
        super.bindPlayback(moduleDataWrapper, holder, item)
        item ?: return
        if (userSession.isGuest.not() && LicenseTypeUtils.isLicensed(item.licenseTypes)) {
            bindResumeAction(item, item.resumePosition?.positionMs ?: 0L, moduleDataWrapper, ::fetchResumePosition)
        } else if (item.resumePosition?.positionMs == 0L) {
            // A zero position may not be up to date yet, so the stored one is looked up first
            fetchResumePosition(item) {
                startPlayback(item, it, moduleDataWrapper)
            }
        } else {
            startPlayback(item, item.resumePosition?.positionMs ?: 0L, moduleDataWrapper)
        }
    }

    /**
     * Takes only the first emitted position. If the stream ends without emitting, firstOrError
     * raises an error, and onErrorReturn turns that into position 0 as well. The result is
     * observed on the main thread because the action starts playback.
     */
    private fun fetchResumePosition(cover: PlayableCover, action: (Long) -> Unit) {
        resumePositionRepository.resumePosition(cover.id)
            .firstOrError()
            // Start from the beginning when no position can be loaded
            .onErrorReturn { ResumePosition(cover.id, 0L) }
            .observeOn(MainThreadScheduler.get())
            .subscribe(
                { action(it.positionMs) },
                { ErrorReporter.report(it, "Failed to start playing sportsMatch ${cover.id}") }
            ).addTo(cardDisposables)
    }

    override fun createViewHolder(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lane_item_view_sports, parent, false)
        // The image is clipped to its view outline.
        return ViewHolder(view, stageInfoFallbackLabel).apply {
            laneItemImage.clipToOutline = true
        }
    }

    /**
     * When currentContext is null, no card color is applied at all.
     */
    override fun bindCardColor(moduleDataWrapper: ModuleDataWrapper, holder: ViewHolder, item: SportsMatchCover?) {
        super.bindCardColor(moduleDataWrapper, holder, item)
        currentContext?.let { ctx ->
            holder.applyGradientColor(ContextCompat.getColor(ctx, R.color.gray_dark_card))
        }
    }

    /**
     * Falls back to the dark gray card color in three cases: the item is not a Cover, vibrantColor
     * is null, or ColorParser returns null. In the last case the inner let yields null, so the
     * elvis branch runs.
     */
    override fun bindVibrantColor(moduleDataWrapper: ModuleDataWrapper, holder: ViewHolder, item: SportsMatchCover?) {
        super.bindVibrantColor(moduleDataWrapper, holder, item)
        (item as? Cover)?.vibrantColor?.let { vibrantColor ->
            ColorParser.parse(vibrantColor)?.let { color ->
                holder.applyGradientColor(color.toInt())
            }
        } ?: holder.applyGradientColor(ContextCompat.getColor(holder.itemView.context, R.color.gray_dark_card))
    }

    /**
     * Unbinding and recycling both end with the holder's release, so per-card cleanup belongs in
     * release.
     */
    override fun unbindItem(holder: ViewHolder, item: SportsMatchCover?) {
        super.unbindItem(holder, item)
        holder.release()
    }

    override fun recycleItem(moduleDataWrapper: ModuleDataWrapper, holder: ViewHolder, item: SportsMatchCover?) {
        super.recycleItem(moduleDataWrapper, holder, item)
        holder.release()
    }

    /**
     * stageFallbackLabel is shown in the info line whenever a cover has no stage text.
     */
    class ViewHolder(view: View, private val stageFallbackLabel: String) : BaseViewHolder(view) {

        @BindView(R.id.lane_item_image)
        @SuppressLint("NonConstantResourceId")
        lateinit var laneItemImage: ImageView

        @BindView(R.id.lane_item_brand_logo_image)
        @SuppressLint("NonConstantResourceId")
        lateinit var laneItemBrandLogoImage: ImageView

        @BindView(R.id.lane_item_title)
        @SuppressLint("NonConstantResourceId")
        lateinit var laneItemTitle: TextView

        @BindView(R.id.lane_item_info)
        @SuppressLint("NonConstantResourceId")
        lateinit var laneItemInfo: TextView

        @BindView(R.id.keywords_tv)
        @SuppressLint("NonConstantResourceId")
        lateinit var keywords: KeywordsTextView

        @BindView(R.id.premium_tag)
        @SuppressLint("NonConstantResourceId")
        lateinit var premiumTagView: ImageView

        @BindView(R.id.bottom_gradient)
        @SuppressLint("NonConstantResourceId")
        lateinit var bottomGradient: View

        @BindView(R.id.availability_flag)
        @SuppressLint("NonConstantResourceId")
        lateinit var availabilityFlag: TextView

        @BindView(R.id.lane_item_progress)
        @SuppressLint("NonConstantResourceId")
        lateinit var laneItemProgress: ProgressBar

        @BindView(R.id.item_free_tag)
        @SuppressLint("NonConstantResourceId")
        lateinit var itemFreeTag: TextView

        @BindView(R.id.inner_container)
        @SuppressLint("NonConstantResourceId")
        lateinit var innerContainer: View

        @BindView(R.id.age_rating_tag)
        @SuppressLint("NonConstantResourceId")
        lateinit var ageRatingTag: TextView

        /**
         * Set in bindProgress from the cover's playableId, position and computed percent, and only
         * when the cover has a resume position.
         */
        private var resumeProgress: ResumeProgress? = null

        init {
            // Must run before any lateinit view is touched. The apply block in createViewHolder
            // relies on this having happened in the constructor.
            ButterKnife.bind(this, view)
        }

        /**
         * The gradient, title, info text and free tag are reset before the null check, so a
         * recycled card bound to a null cover shows none of the previous title or info. Image,
         * logo and tags keep their earlier state in that case.
         */
        fun bindCover(cover: SportsMatchCover?) {
            applyGradientColor(ContextCompat.getColor(itemView.context, R.color.black_50))
            laneItemTitle.text = null
            laneItemInfo.text = null
            ViewUtils.hide(itemFreeTag)
            cover ?: return
            bindLaneImage(cover)
            bindBrandLogo(cover)
            bindAvailability(cover.availabilityEndsAt)
            bindPremiumTag(cover.isPremium)
            bindKeywords(cover)
            bindTitle(cover)
            bindStageInfo(cover.stageInfo?.text)
            bindProgress(cover)
            bindAgeRating(cover)
        }

        fun release() {
        }

        /**
         * mutate() makes the drawable's color change stay off other users of the same resource.
         * The stops transparent, color, color fade in at the top and stay solid below. The
         * background is cleared first, so a drawable that is not a GradientDrawable leaves no
         * background. innerContainer must already have a background for the filter call.
         */
        fun applyGradientColor(@ColorInt color: Int) {
            val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.sport_card_middle_gradient)
            val gradientDrawable = drawable?.mutate() as? GradientDrawable
            gradientDrawable?.colors = intArrayOf(Color.TRANSPARENT, color, color)
            bottomGradient.background = null
            if (gradientDrawable != null) {
                bottomGradient.background = gradientDrawable
            }
            // SRC_OVER paints the color over the existing background, so an opaque color hides
            // that background completely.
            innerContainer.background.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER))
        }

        private fun bindLaneImage(cover: Cover) {
            val url = cover.images?.laneUrl()
            ImageBinder.bindImage(
                laneItemImage,
                url,
                cover.images?.fallbackUrl()
            )
        }

        private fun bindBrandLogo(cover: Cover) {
            val brandImageUrl = cover.brands?.firstOrNull()?.images?.brandUrl()
            ImageBinder.bind(laneItemBrandLogoImage, brandImageUrl, shouldFade = true)
            // The title and opacity come from the same first brand as the logo URL.
            laneItemBrandLogoImage.contentDescription = cover.brands?.firstOrNull()?.title
            // A null brand list, an empty list or a null logoOpacity all fall back to the alpha
            // dimension resource.
            laneItemBrandLogoImage.alpha = cover.brands?.firstOrNull()?.logoOpacity
                ?: ResourcesCompat.getFloat(itemView.resources, R.dimen.asset_cards_channel_logo_alpha)
        }

        /**
         * The flag is shown with text only when a date is present and DateFormatter returns text
         * for it. Otherwise it is hidden.
         */
        private fun bindAvailability(videoAvailabilityEndsAt: Date?) {
            if (videoAvailabilityEndsAt != null) {
                DateFormatter.format(itemView.resources, videoAvailabilityEndsAt)
                    ?.let { text ->
                        availabilityFlag.text = text
                        ViewUtils.show(availabilityFlag)
                    } ?: ViewUtils.hide(availabilityFlag)
            } else {
                ViewUtils.hide(availabilityFlag)
            }
        }

        private fun bindPremiumTag(isVisible: Boolean) {
            if (isVisible) ViewUtils.show(premiumTagView) else ViewUtils.hide(premiumTagView)
        }

        private fun bindKeywords(cover: SportsMatchCover) {
            keywords.setKeywords(cover.keywords, 2)
        }

        private fun bindTitle(cover: SportsMatchCover) {
            laneItemTitle.text = cover.texts?.joinTexts()
        }

        /**
         * The bar starts hidden on every bind. A null duration is replaced by 1 ms before
         * computing the percent.
         */
        private fun bindProgress(cover: SportsMatchCover) {
            ViewUtils.hide(laneItemProgress)
            cover.resumePosition?.let {
                val positionMs = it.positionMs
                val durationMs = cover.duration ?: 1L
                val progress = ResumeProgress.progressPercent(positionMs, durationMs)
                resumeProgress = ResumeProgress(cover.playableId, positionMs, progress)
                // The range is inclusive. The bar shows only for 1 to 95 percent, so a percent of
                // 0 or above 95 stays hidden.
                if (progress in MIN_VISIBLE_PROGRESS..MAX_VISIBLE_PROGRESS) {
                    ViewUtils.show(laneItemProgress)
                    laneItemProgress.progress = progress
                    laneItemProgress.contentDescription = progress.toString()
                }
            }
        }

        /**
         * Font, alignment and alpha are set on every bind so a recycled view cannot keep other
         * styling. A null or empty stage text shows the fallback label.
         */
        private fun bindStageInfo(stageText: String?) {
            laneItemInfo.typeface = ResourcesCompat.getFont(itemView.context, R.font.campton_bold)
            laneItemInfo.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            laneItemInfo.alpha = 1f
            laneItemInfo.text = if (TextUtils.isNotNullOrEmpty(stageText)) stageText else stageFallbackLabel
        }

        /**
         * Starts hidden, and stays hidden when the cover has no age rating.
         */
        private fun bindAgeRating(cover: SportsMatchCover) {
            ViewUtils.hide(ageRatingTag)
            val ageRating = cover.ageRating ?: return
            val layoutParams = ageRatingTag.layoutParams as ConstraintLayout.LayoutParams
            // A premium cover puts the premium tag first, so the rating moves to the second-place
            // margin. Otherwise it uses the first-place margin.
            layoutParams.setMarginStart(
                if (cover.isPremium) {
                    itemView.resources.getDimensionPixelOffset(R.dimen.age_rating_margin_start_second_place)
                } else {
                    itemView.resources.getDimensionPixelOffset(R.dimen.age_rating_margin_start_first_place)
                }
            )
            // The params are assigned back so the changed margin is applied to the view.
            ageRatingTag.layoutParams = layoutParams
            ageRatingTag.text = ageRating.minAge.toString()
            ViewUtils.show(ageRatingTag)
        }

        companion object {
            private const val MIN_VISIBLE_PROGRESS = 1
            private const val MAX_VISIBLE_PROGRESS = 95
        }
    }
}
