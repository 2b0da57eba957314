/*
 * Renders a sports highlight card in a TV lane. The presenter inflates the card layout, gives each
 * ViewHolder a stage fallback label that is read once at construction, and passes each bind phase
 * on to that holder. ViewHolder.bind first resets the gradient, the title, the info text and the
 * free tag. It then fills every part of the card from the item when the item is non-null. The
 * gradient is written by three paths (the reset in bind, onBindGradientBackground and
 * onBindBrandBackground), and whichever of them runs last sets the color the card shows.
 */
package de.ixviren.ui.tv.presenter.cards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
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
import de.renmezo.pluggable.core.cover.CoverImageUtils
import de.renmezo.pluggable.core.cover.CoverItem
import de.renmezo.pluggable.core.cover.CoverTextUtils
import ff0.TextUtils
import cj0.FeatureConfig
import g10.EntryPoints
import gg0.ImageBinder
import gg0.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Date
import nf0.ResumeProgress
import nj0.DateFormatter
import pk0.Component
import v60.AppComponent

/**
 * Gets its dependencies from the AppComponent entry point in init, so the context's application
 * context must support EntryPoints.get.
 */
class HighlightsCardPresenter(context: Context, private val cardDisposables: CompositeDisposable) : CardPresenter<HighlightsCardPresenter.ViewHolder, CoverItem>(context) {

    private val component: Component
    private val featureConfig: FeatureConfig

    /**
     * Read once per presenter and passed to every ViewHolder it creates; it is shown when an item
     * has no stage title.
     */
    private val stageFallbackLabel: String

    init {
        val applicationContext = context.getApplicationContext()
        // The lookup uses the application context rather than the context passed to the
        // constructor.
        val appComponent = EntryPoints.get(applicationContext, AppComponent::class.java)
        component = appComponent.component
        featureConfig = appComponent.featureConfig
        stageFallbackLabel = component.getString("sports_card_stage_info_fallback_label")
    }

    /**
     * The base binding runs first; a null item still reaches holder.bind, which then only resets
     * the card.
     */
    override fun onBindItemViewHolder(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: CoverItem?) {
        super.onBindItemViewHolder(moduleDataWrapper, holder, item)
        holder.bind(item)
    }

    override fun onBindResumeProgress(moduleDataWrapper: ModuleDataWrapper?, viewHolder: ViewHolder, item: CoverItem?) {
        super.onBindResumeProgress(moduleDataWrapper, viewHolder, item)
        item?.let {
            // A null item is skipped entirely, and an item with no resume position is treated as
            // position 0 ms.
            applyResumeProgress(item, item.resumePosition?.positionMs ?: 0L, moduleDataWrapper)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, recycledViewPool: RecyclerView.RecycledViewPool): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.lane_item_view_sports, parent, false)
        val viewHolder = ViewHolder(view, stageFallbackLabel)
        // The image is clipped to its view outline; this needs lane_item_image to be bound, or the
        // !! throws here at creation.
        viewHolder.laneItemImage!!.clipToOutline = true
        return viewHolder
    }

    override fun onBindGradientBackground(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: CoverItem?) {
        super.onBindGradientBackground(moduleDataWrapper, holder, item)
        // The context can be null here, in which case no color is set and the previous gradient
        // stays.
        context?.let {
            holder.setGradientColor(ContextCompat.getColor(it, R.color.gray_dark_card))
        }
    }

    override fun onBindBrandBackground(moduleDataWrapper: ModuleDataWrapper?, holder: ViewHolder, item: CoverItem?) {
        super.onBindBrandBackground(moduleDataWrapper, holder, item)

        (item as? Cover)?.vibrantColor?.let {
            val color = ColorParser.parseColor(it)

            color?.let { c ->
                holder.setGradientColor(c.toInt())
            }
        } ?: let {
            holder.setGradientColor(ContextCompat.getColor(holder.itemView.context, R.color.gray_dark_card))
        }
    }

    /**
     * Both unbind paths end in ViewHolder.onUnbind, which does nothing.
     */
    override fun onUnbindItemViewHolder(viewHolder: ViewHolder, item: CoverItem?) {
        super.onUnbindItemViewHolder(viewHolder, item)
        viewHolder.onUnbind()
    }

    override fun onUnbindResumeProgress(moduleDataWrapper: ModuleDataWrapper?, viewHolder: ViewHolder, item: CoverItem?) {
        super.onUnbindResumeProgress(moduleDataWrapper, viewHolder, item)
        viewHolder.onUnbind()
    }

    /**
     * Holds the card's views and a resume progress entry; a holder can be bound many times, so
     * each bind step resets or overwrites what it owns.
     */
    class ViewHolder(view: View, private val stageFallbackLabel: String) : BaseViewHolder(view) {

        @BindView(R.id.lane_item_image)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var laneItemImage: ImageView? = null

        @BindView(R.id.lane_item_brand_logo_image)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var laneItemBrandLogoImage: ImageView? = null

        @BindView(R.id.lane_item_title)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var laneItemTitle: TextView? = null

        @BindView(R.id.lane_item_info)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var laneItemInfo: TextView? = null

        @BindView(R.id.keywords_tv)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var keywords: KeywordsTextView? = null

        @BindView(R.id.premium_tag)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var premiumTagView: ImageView? = null

        @BindView(R.id.bottom_gradient)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var bottomGradient: View? = null

        @BindView(R.id.availability_flag)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var availabilityFlag: TextView? = null

        @BindView(R.id.lane_item_progress)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var laneItemProgress: ProgressBar? = null

        @BindView(R.id.item_free_tag)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var itemFreeTag: TextView? = null

        @BindView(R.id.inner_container)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var innerContainer: View? = null

        @BindView(R.id.age_rating_tag)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var ageRatingTag: TextView? = null

        /**
         * Replaced only by bindProgress, and only when the item has a resume position.
         */
        private var resumeProgress: ResumeProgress? = null

        init {
            // Must run before any bind method, because all of them dereference the view fields.
            ButterKnife.bind(this, view)
        }

        private fun bindBrandLogo(coverItem: CoverItem) {
            // Only the first brand is used; with no brands or images, a null URL is passed and the
            // content description becomes null.
            ImageBinder.loadImage(laneItemBrandLogoImage!!, coverItem.brands?.firstOrNull()?.images?.let { CoverImageUtils.findLogoUrl(it) }, null, true)
            laneItemBrandLogoImage!!.contentDescription = coverItem.brands?.firstOrNull()?.title
            // Uses the brand's logoOpacity when present, otherwise the alpha dimension resource.
            laneItemBrandLogoImage!!.alpha = coverItem.brands?.firstOrNull()?.logoOpacity
                    ?: ResourcesCompat.getFloat(itemView.resources, R.dimen.asset_cards_channel_logo_alpha)
        }

        private fun bindLaneImage(coverItem: CoverItem) {
            ImageBinder.loadCoverImage(laneItemImage!!, coverItem.images?.let { CoverImageUtils.findImageUrl(it) }, coverItem.images?.let { CoverImageUtils.findPlaceholder(it) })
        }

        private fun bindPremiumTag(isPremium: Boolean) {
            if (isPremium) {
                ViewUtils.show(premiumTagView!!)
            } else {
                ViewUtils.hide(premiumTagView!!)
            }
        }

        /**
         * The list holds zero to two entries, with null keywords skipped; it is always set, so an
         * empty list replaces the keywords of a previous item.
         */
        private fun bindKeywords(coverItem: CoverItem) {
            val keywordList = ArrayList<String>()
            coverItem.getKeyword1()?.let { keywordList.add(it) }
            coverItem.getKeyword2()?.let { keywordList.add(it) }
            keywords!!.setKeywords(keywordList)
        }

        private fun bindTitle(coverItem: CoverItem) {
            laneItemTitle!!.text = coverItem.texts?.let { CoverTextUtils.findTitle(it) }
        }

        private fun bindAgeRating(coverItem: CoverItem) {
            // The tag is hidden first so an item without an age rating does not keep a previous
            // item's tag.
            ViewUtils.hide(ageRatingTag!!)
            coverItem.ageRating?.let { ageRating ->
                val params: ConstraintLayout.LayoutParams = ageRatingTag!!.layoutParams as ConstraintLayout.LayoutParams
                params.let {
                    // The premium tag takes the first slot, so a premium item shifts the age tag
                    // to the second-place offset (isPremium true uses
                    // age_rating_margin_start_second_place).
                    val marginRes = if (coverItem.isPremium) R.dimen.age_rating_margin_start_second_place else R.dimen.age_rating_margin_start_first_place
                    it.marginStart = itemView.resources.getDimensionPixelOffset(marginRes)
                }
                ageRatingTag!!.layoutParams = params
                ageRatingTag!!.text = ageRating.minAge.toString()
                ViewUtils.show(ageRatingTag!!)
            }
        }


        /**
         * The flag is hidden when the end date is null or when DateFormatter returns no text for
         * it.
         */
        private fun bindAvailability(availabilityEndsAt: Date?) {
            availabilityEndsAt?.let {
                DateFormatter.formatAvailability(itemView.resources, availabilityEndsAt)?.let {
                    availabilityFlag!!.text = it
                    ViewUtils.show(availabilityFlag!!)
                }
                        ?: let { ViewUtils.hide(availabilityFlag!!) }
            }
                    ?: let { ViewUtils.hide(availabilityFlag!!) }
        }

        private fun bindProgress(coverItem: CoverItem) {
            // The bar is hidden first and shown again only for a suitable percentage.
            ViewUtils.hide(laneItemProgress!!)

            coverItem.resumePosition?.let {
                // A missing duration is passed as 1L.
                val progress: Int = ResumeProgress.calculatePercent(it.positionMs, coverItem.duration ?: 1L)
                resumeProgress = ResumeProgress(coverItem.playableId, it.positionMs, progress)
                // The range is inclusive, so 1 and 95 show the bar, while 0 and 96 leave it
                // hidden.
                if (progress in 1..95) {
                    ViewUtils.show(laneItemProgress!!)
                    laneItemProgress!!.progress = progress
                    laneItemProgress!!.contentDescription = progress.toString()

                }
            }
        }

        /**
         * Typeface, alignment and alpha are set again on every bind, so styles from an earlier
         * item are not carried over.
         */
        private fun bindInfo(info: String?) {
            laneItemInfo!!.let { textView ->
                textView.typeface = ResourcesCompat.getFont(itemView.context, R.font.campton_bold)
                textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                textView.alpha = 1.0f
            }
            // Falls back to stageFallbackLabel whenever TextUtils.hasText reports no text for the
            // stage title.
            laneItemInfo!!.text = if (!TextUtils.hasText(info)) {
                stageFallbackLabel
            } else {
                info
            }
        }

        /**
         * Resets first, so a null item leaves a blank card with a black_50 gradient; the free tag
         * is hidden on every bind.
         */
        fun bind(coverItem: CoverItem?) {
            // reset the gradient color
            setGradientColor(ContextCompat.getColor(itemView.context, R.color.black_50))
            // reset texts
            laneItemTitle!!.text = null
            laneItemInfo!!.text = null

            ViewUtils.hide(itemFreeTag!!)

            coverItem?.let {
                bindLaneImage(coverItem)
                bindBrandLogo(coverItem)
                bindAvailability(coverItem.availabilityEndsAt)
                bindPremiumTag(coverItem.isPremium)
                bindTitle(coverItem)
                bindKeywords(coverItem)
                bindInfo(coverItem.stageInfo?.title)
                bindProgress(coverItem)
                bindAgeRating(coverItem)
            }
        }

        /**
         * Called from both unbind paths of the presenter.
         */
        fun onUnbind() {
            // ignore
        }

        fun setGradientColor(color: Int) {
            // mutate() gives this view its own drawable state, so changing the colors does not
            // alter other drawables loaded from the same resource.
            val d = ContextCompat.getDrawable(itemView.context, R.drawable.sport_card_middle_gradient)?.mutate()
            // set up new gradient drawable
            val bg = d as? GradientDrawable
            // The stops are transparent, then color, then color: for 0xFF112233 the array is
            // [0x00000000, 0xFF112233, 0xFF112233]. If the drawable is not a GradientDrawable, bg
            // is null and the background stays cleared. The inner container's background must be
            // non-null for the color filter applied below.
            bg?.colors = intArrayOf(0, color, color)
            // clear background drawable on view
            bottomGradient!!.background = null
            // assign gradient drawable to view to refresh background
            if (bg != null) {
                bottomGradient!!.background = bg
            }
            // apply solid color from brand video asset to container
            innerContainer!!.background.colorFilter =
                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER)
        }

    }

}
