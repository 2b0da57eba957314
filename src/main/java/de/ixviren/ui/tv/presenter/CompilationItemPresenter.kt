/*
 * Presents compilation items as cards in a list. The view holder fills the title, image,
 * availability tag, metadata, air date, progress bar and premium flag from a CompilationItemCover.
 * Its updateProgress writes resumeProgress, a single field shared by every holder this presenter
 * creates. onItemBound refreshes that field from the cover, then uses its position for the lane
 * item and for tracking. onUnbindItem and onRecycleItem both call the holder's reset after the
 * base class handling.
 */
package de.ixviren.ui.tv.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.leanback.widget.v_2
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R
import de.ixviren.ui.tv.DurationUtils
import de.ixviren.ui.tv.presenter.cards.BaseCardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.CoverImageUtils
import de.renmezo.pluggable.core.cover.CoverItemFactory
import de.renmezo.pluggable.core.cover.CoverTextUtils
import e80.LaneItemContent
import e80.LaneItemWrapper
import gg0.ImageBinder
import gg0.ViewUtils
import j80.ListPositionProvider
import nf0.ResumeProgress
import nj0.DateFormatter
import r20.Analytics2
import sj0.AnalyticsEventFactory
import timber.log.Timber
import u20.TrackingKey

class CompilationItemPresenter(context: Context, private val listListener: ListPositionProvider) : BaseCardPresenter<CompilationItemPresenter.ViewHolder, CompilationItemCover>(context) {

    override fun onBindItem(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: CompilationItemCover?) {
        isActive = false
        holder.bind(item)
    }

    override fun onItemBound(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: CompilationItemCover?) {
        super.onItemBound(moduleDataWrapper, holder, item)

        if (item == null) {
            return
        }

        // This runs on every bind of a non-null item, so each rebind of the same card is counted
        // again.
        Analytics2.track(TrackingKey.CompilationItem.key)

        updateResumeProgress(item)

        // With no stored resume progress the item is treated as unwatched and starts at 0.
        val startResumePosition = resumeProgress?.positionMs ?: 0L

        // Here a missing duration becomes 0, while updateProgress and updateResumeProgress use 1.
        val progress = ResumeProgress.calculate(startResumePosition, item.duration ?: 0L)

        // a fully watched item starts again from the beginning
        laneAdapter.submit(LaneItemWrapper(LaneItemContent(CoverItemFactory.create(item, if (progress == 100) 0L else startResumePosition))))

        // The event label is the cover's first text, or the literal compilation when the cover has
        // no texts; the selected position and list size come from listListener.
        eventTracker.trackEvent(AnalyticsEventFactory.create(item, listListener.selectedItemPos, listListener.listSize, item.texts?.let { CoverTextUtils.firstText(it) } ?: "compilation", 2, "compilation", "compilations"))
    }

    override fun onUnbindItem(holder: ViewHolder, item: CompilationItemCover?) {
        super.onUnbindItem(holder, item)

        holder.reset()
    }

    override fun onRecycleItem(moduleDataWrapper: CardPresenter.ModuleDataWrapper?, holder: ViewHolder, item: CompilationItemCover?) {
        super.onRecycleItem(moduleDataWrapper, holder, item)

        holder.reset()
    }

    /**
     * Each card is inflated from the details list layout and marked activated at creation, so any
     * activated-state styling in that layout applies from the start.
     */
    override fun onCreateViewHolder(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): v_2.a_2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.details_list_item, parent, false)
        view.isActivated = true
        return ViewHolder(view)
    }

    /**
     * One field for all holders of this presenter: updateProgress writes it, updateResumeProgress
     * refreshes it and onItemBound reads it, so it reflects whichever item set it last.
     */
    private var resumeProgress: ResumeProgress? = null

    inner class ViewHolder(view: View) : BaseCardPresenter.CardViewHolder<CompilationItemCover>(view) {

        @BindView(R.id.item_title)
        @SuppressLint("NonConstantResourceId")
        var itemTitle: TextView? = null

        @BindView(R.id.item_info_tag)
        @SuppressLint("NonConstantResourceId")
        var itemInfoTag: TextView? = null

        @BindView(R.id.item_info_tag_gradient)
        @SuppressLint("NonConstantResourceId")
        var itemInfoTagGradient: View? = null

        @BindView(R.id.item_metadata)
        @SuppressLint("NonConstantResourceId")
        var itemMetadata: TextView? = null

        @BindView(R.id.item_air_date)
        @SuppressLint("NonConstantResourceId")
        var itemAirDate: TextView? = null

        @BindView(R.id.item_image)
        @SuppressLint("NonConstantResourceId")
        var itemImage: ImageView? = null

        @BindView(R.id.item_progress)
        @SuppressLint("NonConstantResourceId")
        var itemProgress: ProgressBar? = null

        @BindView(R.id.premium_tag)
        @SuppressLint("NonConstantResourceId")
        var premiumTag: ImageView? = null

        /**
         * Throws if read before binding or after the binding is cleared, because premiumTag is
         * null then.
         */
        override val premiumTagView: ImageView
            get() = premiumTag!!

        init {
            // Binding must run before the image access below, or itemImage is still null and the
            // assertion throws; clipping makes the image follow the view's outline.
            ButterKnife.bind(this, view)
            itemImage!!.clipToOutline = true
        }

        fun bind(cover: CompilationItemCover?) {
            cover?.let {
                itemTitle!!.text = it.texts?.let { texts -> CoverTextUtils.joinTexts(texts) }
                itemTitle!!.contentDescription = it.texts?.let { texts -> CoverTextUtils.joinTexts(texts) }
                ImageBinder.loadImage(itemImage!!, it.images?.let { images -> CoverImageUtils.pickImage(images, CoverImageType.COMPILATION_GRID) }, R.drawable.elements_4_to_3_fallback, true)

                // Without an availability end timestamp the text is set to null, which TextView
                // shows as empty, so the tag is hidden just below.
                itemInfoTag!!.text = it.availabilityEndsAt?.let { ts -> DateFormatter.availabilityText(localization, ts) }

                itemInfoTag!!.visibility = if (itemInfoTag!!.text.isNotEmpty()) View.VISIBLE else View.GONE

                // The gradient copies the tag's visibility, so it only shows together with the
                // tag.
                itemInfoTagGradient!!.visibility  = itemInfoTag!!.visibility
                
                // Metadata is the duration first, then the age rating, with a comma only when both
                // exist; either part is left out when its value is missing.
                val metaText = StringBuilder()

                it.duration?.let { d ->
                    val durationValue = DurationUtils.formatDuration(d).toString()
                    metaText.append(localization.getString("details_episode_duration", durationValue))
                }
                
                it.ageRating?.let { ageRating ->
                    if (ageRating.minAge != null) {
                        val minAge = ageRating.minAge!!.toInt()

                        if (!metaText.isBlank()) {
                            metaText.append(", ")
                        }
                        
                        metaText.append(view.resources.getString(R.string.age_rating_label, minAge))
                    }
                }

                itemMetadata!!.text = metaText

                // The air date is preferred over the creation date; if both are null the previous
                // text stays. A formatting failure is logged at debug level, and the rest of bind
                // still runs.
                try {
                    if (it.airDate != null) {
                        itemAirDate!!.text = DateFormatter.dateFormat().format(it.airDate!!).toString()
                    } else if (it.createdAt != null) {
                        itemAirDate!!.text = DateFormatter.dateFormat().format(it.createdAt!!).toString()
                    }
                } catch (e: Exception) {
                    Timber.d(e)
                }

                ViewUtils.hide(itemProgress!!)

                updateProgress(it)

                setPremium(it.isPremium)
            }

        }

        fun reset() {

        }

        private fun updateProgress(cover: CompilationItemCover) {
            // The bar starts hidden and is shown only for a positive progress value.
            ViewUtils.hide(itemProgress!!)

            // Items without a resume position leave the shared resumeProgress untouched.
            if (cover.resumePosition == null) {
                return
            }

            // If calculate returns 0 the bar stays hidden; 40 shows the bar at 40 and sets its
            // description to the text 40.
            val progress = ResumeProgress.calculate(cover.resumePosition!!.positionMs, cover.duration ?: 1L)

            resumeProgress = ResumeProgress(cover.playableId, cover.resumePosition!!.positionMs, progress)

            if (progress > 0) {
                ViewUtils.show(itemProgress!!)
                itemProgress!!.progress = progress

                itemProgress!!.contentDescription = progress.toString()
            }
        }
    }

    /**
     * Recomputes the shared progress from this cover, but only once some holder has already set
     * it. A missing resume position counts as 0 and a missing duration as 1.
     */
    private fun updateResumeProgress(cover: CompilationItemCover) {
        if (resumeProgress != null) {
            val progress = ResumeProgress.calculate(cover.resumePosition?.positionMs ?: 0L, cover.duration ?: 1L)

            resumeProgress = ResumeProgress(cover.playableId, cover.resumePosition?.positionMs ?: 0L, progress)
        }
    }
}
