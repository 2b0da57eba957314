/*
 * Fills the header of a sports landing screen in a Leanback row from the first cover of a teaser
 * lane item or a collection lane item. The presenter gets a hero background controller and a
 * string component from the app component once, when it is built. Each view holder remembers its
 * bound cover, so when the header button gains focus it can send that cover's background to the
 * controller. Clicking the button calls the caller's scroll callback. onCreateViewHolder inflates
 * the layout, and onBindViewHolder picks the bind method by item type.
 */
package de.ixviren.ui.tv.presenter.sports

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import butterknife.BindView
import butterknife.ButterKnife
import content.CollectionLaneItem
import content.ContentItem
import content.TeaserLaneItem
import de.ixviren.ui.R
import de.ixviren.ui.tv.HeroBackgroundController
import de.ixviren.ui.tv.presenter.core.BaseLanePresenter
import de.ixviren.ui.tv.setTextColors
import de.ixviren.ui.tv.view.LandingHeaderView
import de.renmezo.pluggable.core.apollo.ColorParser
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.findArtLogoUrl
import de.renmezo.pluggable.core.cover.findDescription
import de.renmezo.pluggable.core.cover.findFallbackImageUrl
import de.renmezo.pluggable.core.cover.findImageUrl
import de.renmezo.pluggable.core.cover.findTitle
import di.ComponentProvider
import drawable.DrawableLoader
import injection.AppComponent
import lanes.LaneType
import localization.Component
import text.SpannedFormatter
import views.hide
import views.loadImage
import views.show

class SportHeaderPresenter(context: Context, val scrollToNextLaneCallback: () -> Unit) : BaseLanePresenter<SportHeaderPresenter.ViewHolder>(context) {

    /**
     * Gets the background URL whenever a header button gains focus.
     */
    private val laneController: HeroBackgroundController
    /**
     * Supplies localized button labels, looked up by string key.
     */
    private val textProvider: Component

    init {
        // Both dependencies come from the AppComponent found for the application context, not for
        // the context passed in.
        val appComponent = ComponentProvider.get(context.applicationContext, AppComponent::class.java)
        laneController = appComponent.heroBackgroundController()
        textProvider = appComponent.component()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: ContentItem?) {
        // A null item, or one of any other type, matches no branch, so the holder keeps its
        // earlier content and cover.
        when (item) {
            is TeaserLaneItem -> viewHolder.bindTeaserHeader(item)
            is CollectionLaneItem -> viewHolder.bindCollectionHeader(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The layout is inflated without attaching it to the parent; the view is returned to the
        // caller instead.
        val view = layoutInflater.inflate(R.layout.sport_header_view, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : BaseLanePresenter.BaseLaneViewHolder(view) {

        @BindView(R.id.header_module_view)
        @SuppressLint("NonConstantResourceId")
        lateinit var landingHeaderView: LandingHeaderView

        /**
         * The first cover of the last bound item, which the focus listener reads. It is reassigned
         * on every teaser or collection bind and is null when that item has no covers.
         */
        private var cover: Cover? = null

        // Uses the collection background, or the fallback background when it is missing or empty.
        private fun resolveBackgroundUrl(cover: Cover?): String? {
            // Inside with, this is COLLECTION_BACKGROUND. A null cover or null images gives null
            // on both sides of the elvis, so the result is null.
            with(CoverImageType.COLLECTION_BACKGROUND) {
                return cover?.images?.findImageUrl(this)
                        ?.takeUnless { it.isEmpty() }
                        ?: cover?.images?.findFallbackImageUrl(CoverImageType.BACKGROUND_FALLBACK)
            }
        }

        private fun showTeaserLane(cover: Cover?) {
            // Headers of both kinds report TEASER_LANE, and a null URL is passed on as it is.
            laneController.updateBackground(resolveBackgroundUrl(cover), LaneType.TEASER_LANE, true)
        }

        init {
            // Binding must come first, because reading the lateinit landingHeaderView before it is
            // set throws.
            ButterKnife.bind(this, view)
            with(landingHeaderView) {
                // The cover field is read when focus arrives, not at init, so the listener always
                // uses whichever item was bound last. Losing focus does nothing.
                modelButton.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showTeaserLane(cover)
                    }
                }
                modelButton.setOnClickListener { scrollToNextLaneCallback() }
            }
            landingHeaderView.activate()
        }

        fun bindCollectionHeader(collectionItem: CollectionLaneItem) {
            // Each of these steps runs only when the covers list is non-null and has a first
            // entry. Otherwise the label and visibility still update, but text and images from an
            // earlier recycled bind stay on screen.
            cover = collectionItem.covers?.firstOrNull()
            with(landingHeaderView) {
                modelButton.text = textProvider.getString("collection_first_lane_button")
                // Collection headers show the logo-with-title layout and teaser headers show the
                // other one. Each bind sets both layouts, so a recycled holder flips correctly.
                logoOrTitleLayout.hide()
                logoWithTitleLayout.show()
                collectionItem.covers?.firstOrNull()?.let { firstItem ->
                    smallTitle.text = firstItem.texts?.findTitle()
                    // The logo loads only when a DETAILS_PAGE art logo URL exists; otherwise the
                    // image shown before is not cleared.
                    firstItem.images?.findArtLogoUrl(CoverImageType.DETAILS_PAGE)?.let {
                        smallArtLogo.loadImage(it, context = moduleTitle,
                            altText = firstItem.texts?.findTitle())
                    }
                    // apply returns the keywords, so the elvis hides the keyword view only when
                    // keywords is null.
                    firstItem.keywords?.apply {
                        moduleKeyWords.renderKeywords(this)
                        moduleKeyWords.show()
                    } ?: moduleKeyWords.hide()
                    // With no description, the text is set to null, which clears old text.
                    // Otherwise trailing whitespace is trimmed before formatting with the bold
                    // text size.
                    moduleDescription.text =
                        firstItem.texts?.findDescription()?.let {
                            SpannedFormatter.format(it.trimEnd(),
                                this@ViewHolder.view.context,
                                resources.getDimension(
                                    R.dimen.alsalor_bold_text_size))
                        }
                    // The vibrant color is parsed only when present; otherwise null goes in
                    // alongside the two button backgrounds.
                    modelButton.setTextColors(
                        firstItem.vibrantColor?.let { ColorParser.parseColor(it) },
                        DrawableLoader.getDrawable(this@ViewHolder.view.context,
                            R.drawable.transparent_button_background),
                        DrawableLoader.getDrawable(this@ViewHolder.view.context,
                            R.drawable.detail_action_button_background))
                }
            }
        }

        fun bindTeaserHeader(teaserLaneItem: TeaserLaneItem) {
            cover = teaserLaneItem.covers?.firstOrNull()
            with(landingHeaderView) {
                modelButton.text = textProvider.getString("collection_first_lane_button")
                logoWithTitleLayout.hide()
                logoOrTitleLayout.show()
                teaserLaneItem.covers?.firstOrNull()?.let { firstItem ->
                    moduleTitle.text = firstItem.texts?.findTitle()
                    // The title shows by default and is swapped for the art logo only when a
                    // DETAILS_PAGE logo URL is found.
                    moduleArtLogo.hide()
                    moduleTitle.show()
                    firstItem.images?.findArtLogoUrl(CoverImageType.DETAILS_PAGE)?.let {
                        moduleArtLogo.show()
                        moduleTitle.hide()
                        moduleArtLogo.loadImage(it, context = moduleTitle,
                            altText = firstItem.texts?.findTitle())
                    }
                    moduleDescription.text =
                        firstItem.texts?.findDescription()?.let {
                            SpannedFormatter.format(it.trimEnd(),
                                this@ViewHolder.view.context,
                                resources.getDimension(
                                    R.dimen.alsalor_bold_text_size))
                        }
                    // Same coloring as the collection header: a parsed vibrant color or null, plus
                    // the transparent and detail backgrounds.
                    modelButton.setTextColors(
                        firstItem.vibrantColor?.let { ColorParser.parseColor(it) },
                        DrawableLoader.getDrawable(this@ViewHolder.view.context,
                            R.drawable.transparent_button_background),
                        DrawableLoader.getDrawable(this@ViewHolder.view.context,
                            R.drawable.detail_action_button_background))
                }
            }
        }

    }
}
