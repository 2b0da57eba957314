/*
 * Presents a collection's header lane on TV: the presenter inflates the header layout, and each
 * holder fills the LandingHeaderView from the collection's first teaser. The holder's button has
 * two roles. Gaining focus asks the shared HeroBackgroundController to open the teaser lane with
 * that teaser's background image, and a click runs the presenter's scroll callback. Both
 * controller and localizer come from the application's AppComponent at construction. The holder
 * remembers the last bound item so focus events act on it.
 */
package de.ixviren.ui.tv.presenter.collection

import activation.Activatable
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter
import butterknife.BindView
import butterknife.ButterKnife
import content.CollectionItem
import content.ContentItem
import de.ixviren.ui.R
import de.ixviren.ui.tv.HeroBackgroundController
import de.ixviren.ui.tv.presenter.core.BaseLanePresenter
import de.ixviren.ui.tv.styleAccentColor
import de.ixviren.ui.tv.view.LandingHeaderView
import de.renmezo.pluggable.core.apollo.ColorParser
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.descriptionOf
import de.renmezo.pluggable.core.cover.findImageUrl
import de.renmezo.pluggable.core.cover.titleOf
import di.AppComponent
import formatting.toSpannedTextFormat
import injection.ComponentResolver
import lane.LaneType
import localization.Component

class CollectionHeaderPresenter(context: Context, val scrollToNextLaneCallback: () -> Unit) : BaseLanePresenter<CollectionHeaderPresenter.ViewHolder>(context) {

    private val laneRouter: HeroBackgroundController
    private val localizer: Component

    init {
        // Resolved once per presenter from the application context's AppComponent.
        with(ComponentResolver.resolve(context.applicationContext, AppComponent::class.java)) {
            laneRouter = heroBackgroundController
            this@CollectionHeaderPresenter.localizer = localizer
        }
    }

    /**
     * Only a CollectionItem is bound; null or any other item type leaves the holder untouched.
     */
    override fun bindItem(holder: ViewHolder, item: ContentItem?) {
        when (item) {
            is CollectionItem -> holder.bind(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.collection_header_view_holder, parent, false)
        return ViewHolder(view)
    }

    /**
     * Inner so holders can reach the presenter's localizer, controller and scroll callback.
     */
    inner class ViewHolder(view: View) : BaseLanePresenter.BaseLaneViewHolder(view) {

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.collection_header_module_view)
        lateinit var landingHeaderView: LandingHeaderView

        private var currentItem: CollectionItem? = null

        init {
            // Must run before the listeners below, since landingHeaderView is lateinit and filled
            // only by this bind.
            ButterKnife.bind(this, view)
            landingHeaderView.modelButton.setOnFocusChangeListener { button: View, hasFocus ->
                onModelButtonFocusChanged(button, hasFocus)
            }
            landingHeaderView.modelButton.setOnClickListener { button: View -> onModelButtonClicked(button) }
            Activatable.attach(landingHeaderView)
        }

        /**
         * Prefers a non-empty collection background and otherwise falls back: an empty collection
         * URL yields the fallback URL, and a null cover yields null.
         */
        private fun getBackgroundImageUrl(cover: TeaserCover?): String? =
            cover?.images?.findImageUrl(CoverImageType.COLLECTION_BACKGROUND)?.takeIf { it.isNotEmpty() }
                ?: cover?.images?.findImageUrl(CoverImageType.BACKGROUND_FALLBACK)

        private fun onModelButtonFocusChanged(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                // Runs only on gaining focus; with no bound item or no teasers, the lane still
                // opens, with a null image URL.
                openTeaserLane(currentItem?.teasers?.firstOrNull())
            }
        }

        private fun onModelButtonClicked(view: View) {
            scrollToNextLaneCallback()
        }

        private fun openTeaserLane(cover: TeaserCover?) {
            laneRouter.openLane(getBackgroundImageUrl(cover), LaneType.TEASER_LANE, true)
        }

        fun bind(item: CollectionItem) {
            currentItem = item
            with(landingHeaderView) {
                modelButton.text = localizer.localize("collection_first_lane_button")
                // With no teasers only the button text changes, so title and description keep
                // whatever an earlier bind set.
                item.teasers?.firstOrNull()?.let { cover ->
                    moduleTitle.text = cover.texts?.titleOf()
                    // Trailing whitespace is trimmed before formatting with the bold text size.
                    moduleDescription.text =
                        cover.texts?.descriptionOf()?.trimEnd()?.toString()?.toSpannedTextFormat(this@ViewHolder.view.context, resources.getDimension(R.dimen.alsalor_bold_text_size))
                    modelButton.styleAccentColor(
                        cover.vibrantColor?.let { ColorParser.parse(it) },
                        AppCompatResources.getDrawable(this@ViewHolder.view.context, R.drawable.transparent_button_background),
                        AppCompatResources.getDrawable(this@ViewHolder.view.context, R.drawable.detail_action_button_background)
                    )
                }
            }
        }
    }
}
