/*
 * Shows a series' detail screen, with the header at the top and a two-tab pager below.
 * onCreateView inflates SeriesDetailBinding and hands the toolbar and header bindings to the base.
 * onViewCreated binds the header from the navigation args' cover, builds the tabs, and starts
 * loading the full series. SeriesDetailViewModel feeds render through LiveData and one-time events
 * through uiState. render shows progress, a full-screen error with retry, or a toast, then rebinds
 * the header and posts the series to the activity-scoped CoverViewModel. Every route the base
 * needs (player, fallback player, registration and subscription) points into
 * SeriesFormatDirections.
 */
package de.ixviren.mobile.app.detail.series.format

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.foreground.launchInViewLifecycle
import app.metadata.PlayerContentTypeMapper
import app.model2.SeriesTab
import app.seasons.SeriesDetailUiState
import app.seasons.SeriesDetailViewModel
import app.ui.binding.AssetDetailViewBinding
import app.ui.binding.SeriesDetailBinding
import app.ui.util.loadImage
import assetdetails.AssetDetailsTabFragment
import assetdetails.CoverViewModel
import com.google.android.material.tabs.TabLayoutMediator
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.detail.series.format.tabs.folgen.EpisodesTabFragment
import de.ixviren.mobile.app.legacyui.ScrollAwareNestedScrollView
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.getDescriptionText
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.prirodor.R
import app.detail.DetailsEvent
import injectionsupport.ComponentHolder
import io.reactivex.rxkotlin.addTo
import livedata.NonNullObserver
import navigation.args.FormatSeriesDetailFragmentArgs

/**
 * The series detail screen (action_formatSeriesDetailFragment): the series' header (title, hero
 * image, genres, brands, description, bookmark, trailer) from SeriesDetailViewModel, and its tabs in
 * a pager: the episodes of its seasons (EpisodesTabFragment, which asks this screen to resize the
 * pager and to show its layouts and dialogs) and the series' details (AssetDetailsTabFragment, fed
 * through the activity's CoverViewModel). A series that can't be loaded shows the full-screen error.
 */
class FormatSeriesDetailFragment : FormatSeriesDetailFragmentBase<SeriesCover>(), ComponentHolder {

    /**
     * Lazy, so arguments are read at first use. requireArguments throws if the fragment has none.
     */
    private val args by lazy { FormatSeriesDetailFragmentArgs.fromBundle(requireArguments()) }
    private val seriesViewModel by viewModels<SeriesDetailViewModel>()
    /**
     * Activity-scoped, so the series posted in render reaches any fragment of the activity that
     * asks for the same view model.
     */
    private val coverViewModel by activityViewModels<CoverViewModel>()

    /**
     * Both exist only between onCreateView and onDestroyView.
     */
    private var binding: SeriesDetailBinding? = null
    private var tabsMediator: TabLayoutMediator? = null

    /**
     * The series id serves as the tracking screen name.
     */
    override val trackingScreenName: String
        get() = args.cover.id

    override fun getScrollContainer(): ScrollAwareNestedScrollView? = binding?.detailScrollView

    override fun getComposeView(): ComposeView = requireBinding().overlayContent

    override fun toggleBookmark(asset: DetailsCover, trackingScreenName: String) {
        // The cast throws ClassCastException for any asset that is not a SeriesCover.
        seriesViewModel.toggleBookmark(asset as SeriesCover, trackingScreenName)
    }

    /**
     * The player content type comes from the key's content type together with its tracking event's
     * asset type. That asset type is null when the key carries no event.
     */
    override fun createPlayerRoute(mediaPlayerKey: MediaPlayerKey): NavDirections =
        SeriesFormatDirections.actionJoynPlayer(
            JoynPlayerData(
                assetId = mediaPlayerKey.assetId,
                contentType = PlayerContentTypeMapper.toPlayerContentType(
                    mediaPlayerKey.assetContentType,
                    mediaPlayerKey.videoRequestedTrackingEvent?.assetType
                ),
            ),
            mediaPlayerKey
        )

    override fun createPlayerFallbackRoute(mediaPlayerKey: MediaPlayerKey): NavDirections =
        SeriesFormatDirections.actionMediaPlayerFragment(mediaPlayerKey)

    /**
     * Always the on-demand registration wall entered from details, whatever isResuming is.
     */
    override fun createNavigationRoute(isResuming: Boolean): NavDirections =
        SeriesFormatDirections.actionAuthenticationFragment(
            AuthenticationArgs(AuthenticationFragmentState.REGWALL_ON_DEMAND, AuthEntryPoint.DETAILS)
        )

    override fun onAlsalorScreen() {
        navigator.navigate(findNavController(), SeriesFormatDirections.actionAlsalorFragment(AlsalorEntryPoint.DETAIL))
    }

    // The episodes tab hands its download layouts and dialogs to this screen.
    public override fun showDialog(dialog: ComposableContent?) = super.showDialog(dialog)

    public override fun showLayout(layout: ComposableContent?) = super.showLayout(layout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container!! throws if the fragment is inflated without a parent container.
        val viewBinding = SeriesDetailBinding.inflate(inflater, container!!, false)
        binding = viewBinding
        toolbarView = viewBinding.toolbarLayout.toolbar
        // The header views sit inside contentContainer and get their own binding for the base's
        // shared header code.
        baseFragmentBindings = AssetDetailViewBinding.bind(viewBinding.contentContainer)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = requireBinding()
        // A tap on the error view's first button reloads with retry = true. Errors from the button
        // stream are swallowed.
        viewBinding.errorView.firstButtonObservable
            .subscribe({ seriesViewModel.loadSeries(args.cover.id, retry = true, ignoreUserState = args.ignoreUserState) }, {})
            .addTo(lifecycleDisposables)
        seriesViewModel.seriesStateLiveData.observe(viewLifecycleOwner, NonNullObserver { render(it) })
        // Only the episodes focus acts, moving the pager to position 0, which setupTabs fills with
        // EpisodesTabFragment. Other focuses keep the current page.
        seriesViewModel.tabsConfig.observe(viewLifecycleOwner, NonNullObserver { config ->
            if (config.seriesTabFocus == SeriesTab.EPISODES) viewBinding.viewPager.currentItem = 0
        })
        // A bookmark-related authentication request opens the registration wall in its bookmark
        // state. StartPlayback does nothing on this screen.
        launchInViewLifecycle {
            seriesViewModel.uiState.collect { oneTimeEvent ->
                oneTimeEvent.observe { event ->
                    when (event) {
                        is DetailsEvent.OpenAuthenticationScreen -> navigator.navigate(
                            findNavController(),
                            SeriesFormatDirections.actionAuthenticationFragment(
                                AuthenticationArgs(AuthenticationFragmentState.REGWALL_BOOKMARK, AuthEntryPoint.DETAILS)
                            )
                        )
                        is DetailsEvent.StartPlayback -> Unit
                    }
                }
            }
        }
        // The header and tabs come from the args' cover first, so the screen shows before loading
        // finishes. render later rebinds the header with the loaded series.
        bindSeries(args.cover)
        setupTabs(args.cover)
        seriesViewModel.loadSeries(args.cover.id, ignoreUserState = args.ignoreUserState)
        // Tabs load only when the cover has a non-empty path.
        args.cover.path?.takeIf { it.isNotEmpty() }?.let { seriesViewModel.loadTabs(it, false) }
    }

    override fun onDestroyView() {
        // Unhooks the tab mediator and the pager adapter from the dying view before the binding is
        // dropped.
        tabsMediator?.detach()
        tabsMediator = null
        binding?.viewPager?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /** Sets the pager's height to the shown tab's content, as the tabs ask when their content changes. */
    fun requestPagerResize() {
        // Does nothing once the view is gone.
        val pager = binding?.viewPager ?: return
        // post defers the measurement until after the current layout pass, so the tab's new
        // content is in place.
        pager.post {
            // FragmentStateAdapter tags each page fragment "f" plus its item id. By default that
            // id is the position, so the episodes tab is "f0". A missing page ends the call.
            val page = childFragmentManager.findFragmentByTag("f" + pager.adapter?.getItemId(pager.currentItem))?.view
                ?: return@post
            // An exact width and an unbounded height give the page's natural content height.
            page.measure(
                View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val height = page.measuredHeight
            // A zero height or an unchanged height leaves the pager alone. For example, a measured
            // 1200 px with the pager at 800 px sets the height to 1200.
            if (height > 0 && pager.layoutParams.height != height) {
                pager.layoutParams = pager.layoutParams.also { it.height = height }
            }
        }
    }

    /**
     * Throws IllegalArgumentException outside the view's lifetime.
     */
    private fun requireBinding(): SeriesDetailBinding = requireNotNull(binding) { "The view of $this is gone" }

    private fun render(state: SeriesDetailUiState) {
        val viewBinding = requireBinding()
        // Progress follows isLoading before any other branch, even in the error case.
        viewBinding.detailProgressBar.isVisible = state.isLoading
        val error = state.error
        // A full-screen error hides the content and shows the error view. It passes an
        // IllegalStateException when the error has no cause, and render stops there.
        if (error != null && error.fullScreen) {
            viewBinding.detailScrollView.isGone = true
            viewBinding.errorView.showError(error.cause ?: IllegalStateException())
            return
        }
        viewBinding.errorView.hide()
        // A non-full-screen error only toasts its message, if it has one, and rendering goes on.
        if (error?.messageRes != null) showToast(error.messageRes)
        // While loading, the header from the args' cover stays as it is.
        if (state.isLoading) return
        viewBinding.detailScrollView.isVisible = true
        bindSeries(state.series)
        // Posting after binding lets the details tab see the same series the header shows.
        coverViewModel.postCover(state.series)
    }

    private fun bindSeries(series: SeriesCover) {
        val header = requireBaseFragmentBindings()
        val title = series.texts?.getTitleText()
        header.detailTitle.text = title
        header.detailTitle.isVisible = !title.isNullOrEmpty()
        // Loaded only while the view has no image, so rebinding with the loaded series does not
        // load it again.
        if (header.detailHeroImage.drawable == null) {
            series.images?.let { header.detailHeroImage.loadImage(getHeroImageUrl(it)) }
        }
        // Null or empty genres hide the genre line.
        if (series.genres.isNullOrEmpty()) {
            header.detailGenreTextView.isGone = true
        } else {
            header.detailGenreTextView.setKeywords(series.genres)
            header.detailGenreTextView.isVisible = true
        }
        val description = series.texts?.getDescriptionText()
        header.detailDescription.text = description
        header.detailDescription.isVisible = !description.isNullOrEmpty()
        header.premiumTag.isVisible = series.isPremium
        series.brands.updateBrandIcons()
        bindBookmark(series)
        bindTrailer(series)
    }

    private fun setupTabs(series: SeriesCover) {
        val viewBinding = requireBinding()
        // Returns early when this pager already has an adapter, so the tabs are built once per
        // view.
        if (viewBinding.viewPager.adapter != null) return
        // The two titles also set the item count, so there are exactly two tabs.
        val titles = listOf(
            getString(R.string.series_details_watch_tab_title),
            getString(R.string.series_details_details_tab_title),
        )
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            // Position 0 is the episodes tab with the series and the args' season number. Position
            // 1 is the details tab.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> EpisodesTabFragment.newInstance(series, args.seasonNumber)
                else -> AssetDetailsTabFragment.createFragment()
            }
        }
        // The mediator takes each tab's text from titles by position. It takes effect only once
        // attached, and onDestroyView detaches it.
        tabsMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.also { it.attach() }
    }
}
