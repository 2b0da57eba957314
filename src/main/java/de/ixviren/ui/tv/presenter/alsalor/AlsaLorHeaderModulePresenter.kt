/*
 * Presents a BannerItem lane as a header module whose single start button drives the screen. Each
 * holder binds its module view through ButterKnife, wires focus and click handlers on that button,
 * and starts deactivated. bindItem then stores the item and passes its first content entry, along
 * with the module's text views, to AlsaLorHeaderBinder. Focusing the button shows a hero
 * background taken from that same entry and swaps the button's text style. Clicking it tracks an
 * event and posts a navigation event, using services the presenter fetched once from the app
 * component.
 */
package de.ixviren.ui.tv.presenter.alsalor

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.leanback.widget.Presenter
import butterknife.BindView
import butterknife.ButterKnife
import components.Component
import config.AnalyticsTracker
import content.BannerItem
import content.ContentItem
import de.ixviren.ui.R
import de.ixviren.ui.tv.HeroBackgroundController
import de.ixviren.ui.tv.presenter.core.BaseLanePresenter
import de.ixviren.ui.tv.view.AlsaLorHeaderBinder
import de.ixviren.ui.tv.view.AlsaLorHeaderData
import de.ixviren.ui.tv.view.AlsaLorHeaderModuleView
import de.ixviren.ui.tv.view.AlsaLorHeaderView
import de.renmezo.pluggable.core.apollo.ColorParser
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.CoverImageUtils
import de.renmezo.tracking.segment.event.SegmentEvent
import events.NavigationEvent
import injection.AppComponent
import lanes.LaneType
import locator.ComponentLocator
import navigation.TvNavigator
import tracking.Tracker

class AlsaLorHeaderModulePresenter(context: Context) : BaseLanePresenter<AlsaLorHeaderModulePresenter.ViewHolder>(context) {

    inner class ViewHolder(view: View) : BaseLanePresenter.BaseLaneViewHolder(view) {
        /**
         * Null until bindItem runs. Before that, the focus handler passes a null image URL and the
         * click handler skips tracking.
         */
        private var item: BannerItem? = null

        @BindView(R.id.up_selling_header_module_view)
        @JvmField
        @SuppressLint("NonConstantResourceId")
        var alsaLorHeaderModuleView: AlsaLorHeaderModuleView? = null
        /**
         * Non-null view of the ButterKnife field. ButterKnife.bind in init fills it, so reading it
         * before that throws.
         */
        val requiredAlsaLorHeaderModuleView: AlsaLorHeaderModuleView
            get() = alsaLorHeaderModuleView
                ?: throw UninitializedPropertyAccessException("lateinit property alsaLorHeaderModuleView has not been initialized")

        init {
            // Must come first, because the lines below read the bound module view.
            ButterKnife.bind(this, view)
            val alsaLorView = requiredAlsaLorHeaderModuleView.alsaLorView
            alsaLorView.startButton.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                onStartButtonFocusChange(this@ViewHolder, this@AlsaLorHeaderModulePresenter, alsaLorView, view, hasFocus)
            }
            alsaLorView.startButton.setOnClickListener(View.OnClickListener {
                onStartButtonClick(this@ViewHolder, this@AlsaLorHeaderModulePresenter, it)
            })

            // Each new holder starts deactivated.
            requiredAlsaLorHeaderModuleView.deactivate()
        }

        private fun onStartButtonFocusChange(
            holder: ViewHolder,
            presenter: AlsaLorHeaderModulePresenter,
            alsaLorView: AlsaLorHeaderView,
            view: View,
            hasFocus: Boolean
        ) {
            // An unfocused button falls back to the default style, and the focus branch overrides
            // it.
            var style: Int = R.style.AlsaLorButtonDefaultButtonStyle
            if (hasFocus) {
                val contentItem = holder.item?.contents?.firstOrNull()
                // Prefers the first content entry's HERO_LANDSCAPE URL. A null or empty result
                // falls back to the background fallback cover, and with no images at all the URL
                // stays null.
                val imageUrl = ColorParser.getImageUrl(contentItem?.images, Image.ImageType.HERO_LANDSCAPE)
                    .takeUnless { it.isNullOrEmpty() }
                    ?: contentItem?.images?.let { CoverImageUtils.getImageOrFallback(it, CoverImageType.BACKGROUND_FALLBACK) }
                presenter.tvController.showHeroBackground(imageUrl, LaneType.UP_SELLING_HEADER)
                style = R.style.AlsaLorButtonFocusedDefaultButtonStyle
            }
            TextViewCompat.setTextAppearance(alsaLorView.startButton, style)
        }

        private fun onStartButtonClick(holder: ViewHolder, presenter: AlsaLorHeaderModulePresenter, view: View) {
            holder.item?.let {
                // When the item has no contents, the content id is sent as an empty string.
                presenter.analyticsTracker.track(SegmentEvent(it.contents?.firstOrNull()?.contentId.orEmpty(), position = it.position))
            }
            // Posted on every click, even when no item has been bound yet.
            presenter.eventBus.post(NavigationEvent(null))
        }

        fun bindItem(item: BannerItem) {
            // Stored even when the item has no contents, so the focus and click handlers still
            // read it.
            this.item = item
            // Only the first content entry is shown. A null or empty list leaves the view as it
            // was.
            item.contents?.firstOrNull()?.let {
                val alsaLorView = requiredAlsaLorHeaderModuleView.alsaLorView
                val alsaLorHeaderData = AlsaLorHeaderData(
                    configProvider.getConfig(),
                    alsaLorView.moduleTitle,
                    alsaLorView.moduleDescription,
                    alsaLorView.startButton,
                    alsaLorView.priceDurationText,
                    trackingHelper,
                    it
                )
                AlsaLorHeaderBinder.bind(alsaLorHeaderData)
            }
        }
    }

    private val tvController: HeroBackgroundController
    private val configProvider: AnalyticsTracker
    private val trackingHelper: Component
    private val eventBus: TvNavigator
    private val analyticsTracker: Tracker

    init {
        // Looked up once per presenter, so every holder this presenter creates shares these
        // services.
        val component = ComponentLocator.get(context.applicationContext, AppComponent::class.java)
        tvController = component.tvController
        configProvider = component.configProvider
        trackingHelper = component.trackingHelper
        eventBus = component.eventBus
        analyticsTracker = component.analyticsTracker
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: ContentItem?) {
        // Other item types are ignored, and the holder keeps whatever it showed before.
        if (item is BannerItem) {
            viewHolder.bindItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // Inflated with attachToRoot false because the caller adds the returned holder's view to
        // the parent.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.alsalor_header_view_holder, parent, false))
    }
}
