/*
 * Serves as the base holder for cards that show resume progress, a free tag, an availability date
 * and an age rating. Each bind builds a progress snapshot from the cover's stored resume position
 * and styles the free tag. It then replaces the previous progress subscription on the feature
 * config with a new one, registered in the shared cardDisposables. Live progress events move the
 * bar only when their video id matches the snapshot. clearViews disposes the subscription, and
 * subclasses call the protected helpers for the free tag, availability and series info.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import config.FeatureConfig
import de.ixviren.ui.R
import de.ixviren.ui.tv.style
import de.renmezo.pluggable.core.apollo.ColorParser
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import di.AppComponent
import drawables.DrawableLoader
import formatting.DateFormatter
import injection.ComponentProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Date
import playback.ResumeProgress
import rx.plusAssign
import views.ViewUtils

/**
 * cardDisposables is shared with and owned by the caller. isInResumeLane turns on movie progress
 * and the age rating tag.
 */
abstract class ResumeCardViewHolder<TItem : Cover>(
    view: View,
    private val cardDisposables: CompositeDisposable,
    private val isInResumeLane: Boolean = false
) : StandardCardViewHolder<TItem>(view) {
    /**
     * Assigned in the init block at the end of the class, before any bind can read it.
     */
    private val resumeSource: FeatureConfig

    @BindView @SuppressLint("NonConstantResourceId") lateinit var availabilityFlag: TextView
    @BindView @SuppressLint("NonConstantResourceId") lateinit var laneItemProgress: ProgressBar
    @BindView @SuppressLint("NonConstantResourceId") lateinit var itemFreeTag: TextView
    @BindView @SuppressLint("NonConstantResourceId") lateinit var ageRatingTag: TextView

    /**
     * Starts as an empty disposable, so the first bind can dispose and remove it without a null
     * check.
     */
    private var coverSubscription: Disposable = Disposables.empty()
    private var progress: ResumeProgress? = null

    /**
     * 0 when no snapshot exists.
     */
    val progressMs: Long
        get() = progress?.positionMs ?: 0

    /**
     * False when there is no snapshot or its percent is 0.
     */
    private fun hasResumeProgress(): Boolean {
        return (progress?.percent ?: 0) != 0
    }

    /**
     * The tag is hidden first so a recycled holder never keeps an earlier rating. It is shown only
     * for playable covers in a resume lane that carry an age rating.
     */
    private fun bindAgeRating(cover: Cover) {
        ViewUtils.hide(ageRatingTag)
        if (cover is PlayableCover && isInResumeLane) {
            val ageRating = cover.ageRating ?: return

            // The cast assumes the tag sits in a ConstraintLayout; any other parent throws
            // ClassCastException. Premium covers get the second-place start margin.
            val params: ViewGroup.MarginLayoutParams = ageRatingTag.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = if (cover.isPremium)
                view.resources.getDimensionPixelOffset(R.dimen.age_rating_margin_start_second_place)
            else
                view.resources.getDimensionPixelOffset(R.dimen.age_rating_margin_start_first_place)
            ageRatingTag.layoutParams = params
            ageRatingTag.text = ageRating.minAge.toString()

            ViewUtils.show(ageRatingTag)
        }
    }

    /**
     * The bar and snapshot are reset on every bind so a recycled card never shows stale progress.
     * Episodes always get progress, movies only in a resume lane, and series take it from their
     * playable content. A missing duration defaults to 1, and other cover types get no progress.
     */
    private fun bindResumeProgress(cover: Cover) {
        ViewUtils.hide(laneItemProgress)
        progress = null
        when (cover) {
            is EpisodeCover -> saveProgress(cover.resumePosition?.positionMs, cover.playableId, cover.duration ?: 1)
            is MovieCover -> {
                if (isInResumeLane) saveProgress(cover.resumePosition?.positionMs, cover.playableId, cover.duration ?: 1)
            }
            is SeriesCover -> cover.playableContent?.let { playableContent -> saveProgress(playableContent.resumePosition?.positionMs, playableContent.playableId, playableContent.duration ?: 1) }
        }
    }

    /**
     * Adds a play icon drawable before the text of the lane item info, resized to the resume button size.
     */
    private fun applyPlayIcon() {
        val context = view.context
        val playDrawable = ContextCompat.getDrawable(context, R.drawable.ic_play)
        val size = view.resources.getDimensionPixelSize(R.dimen.resume_lane_resume_button_size)

        playDrawable?.let {
            // setCompoundDrawables uses the drawable's existing bounds, so the bounds are set
            // first to the resume button size.
            playDrawable.setBounds(0, 0, size, size)
            laneItemInfo.setCompoundDrawables(playDrawable, null, null, null)
        }
    }

    /**
     * The cover argument is not read; only the event's video id and percent matter.
     */
    private fun refreshProgress(cover: Cover, progress: ResumeProgress) {
        // Updates for other videos leave this card's bar as it is.
        if (progress.videoId != this.progress?.videoId) return
        this.progress = progress
        ViewUtils.hide(laneItemProgress)
        // The bar appears only for 1 to 95 inclusive, so 0 or 96 leaves it hidden. The content
        // description carries the number alone, for example "40".
        if (progress.percent in 1..95) {
            ViewUtils.show(laneItemProgress)
            laneItemProgress.progress = progress.percent
            laneItemProgress.contentDescription = progress.percent.toString()
        }
    }

    /**
     * Returns null and stores nothing when there is no resume position. The snapshot is kept only
     * with a video id, but the bar still follows the percent, so 50 shows a half-filled bar even
     * without an id.
     */
    private fun saveProgress(resumePosition: Long?, videoId: String?, duration: Long) = resumePosition?.let { position ->
        val percent = ResumeProgress.calculatePercent(position, duration)
        if (videoId != null) {
            progress = ResumeProgress(videoId, position, percent)
        }

        if (percent in 1..95) {
            ViewUtils.show(laneItemProgress)
            laneItemProgress.progress = percent
            laneItemProgress.contentDescription = percent.toString()
        }
    }

    protected fun setFreeTagVisible(isVisible: Boolean) {
        if (isVisible) {
            ViewUtils.show(itemFreeTag)
        } else {
            ViewUtils.hide(itemFreeTag)
        }
    }

    /**
     * A null date, or a formatter result of null, hides the flag.
     */
    protected fun bindAvailability(videoAvailabilityEndsAt: Date?) {
        videoAvailabilityEndsAt?.let {
            val formattedAvailabilityEndDate = DateFormatter.format(view.resources, it)

            if (formattedAvailabilityEndDate != null) {
                availabilityFlag.text = formattedAvailabilityEndDate
                ViewUtils.show(availabilityFlag)
            } else {
                ViewUtils.hide(availabilityFlag)
            }
        } ?: ViewUtils.hide(availabilityFlag)
    }

    /**
     * The resume or watch text depends on the snapshot written by bind, so this reflects the
     * current item only when called after bind.
     */
    protected fun bindSeriesInfo(seasonNumber: Int?, episodeNumber: Int?) {
        applyPlayIcon()
        laneItemInfo.run {
            if (seasonNumber != null && episodeNumber != null) {
                typeface = ResourcesCompat.getFont(view.context, R.font.campton_bold)
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                alpha = 1f
                // The season and episode numbers go into the localized template as strings.
                // Without both numbers, the text is cleared and the styling above is left
                // unchanged.
                text = localization.format(if (hasResumeProgress()) "hero_lane_series_info_resume" else "hero_lane_series_info_watch", seasonNumber.toString(), episodeNumber.toString())
            } else text = null
        }
    }

    override fun bind(item: TItem?) {
        super.bind(item)

        // For a null item only the base binding runs, so progress, tags and the subscription stay
        // as they were.
        if (item == null) return

        bindResumeProgress(item)

        itemFreeTag.text = localization.translate("free_tag")
        itemFreeTag.style(
            tint = item.vibrantColor?.let { ColorParser.parse(it) },
            unfocusedBackground = DrawableLoader.getDrawable(itemFreeTag.context, R.drawable.free_tag_bg_unfocused),
            focusedBackground = DrawableLoader.getDrawable(itemFreeTag.context, R.drawable.free_tag_bg_focused)
        )

        // The old subscription is disposed before it is replaced, so events for the previous item
        // cannot reach this card.
        if (!coverSubscription.isDisposed) {
            coverSubscription.dispose()
        }

        laneItemTitle.gravity = Gravity.CENTER

        // Removing it keeps the shared composite from collecting one stale disposable per rebind.
        cardDisposables.remove(coverSubscription)

        // The lambda captures this bind's item, and each progress event is filtered by video id in
        // refreshProgress.
        coverSubscription = resumeSource
            .observeProgress { progress ->
                refreshProgress(item, progress)
            }
        cardDisposables += coverSubscription

        bindAgeRating(item)
    }

    /**
     * The subscription stays in cardDisposables after disposal; the next bind removes it.
     */
    override fun clearViews() {
        super.clearViews()
        if (!coverSubscription.isDisposed) {
            coverSubscription.dispose()
        }
    }

    init {
        // The component is looked up through the application context, not the view's context.
        val component = ComponentProvider.get(view.context.applicationContext, AppComponent::class.java)
        resumeSource = component.featureConfig()
    }
}
