/*
 * Shows a series detail screen: it renders the cover passed in the navigation arguments straight
 * away, then asks SeriesDetailViewModel for full details and tabs and re-renders on each state it
 * emits. Each state switches between progress bar, error view and content, and a successful state
 * re-renders the cover and passes it to CoverInfoSharedViewModel. The tab config becomes a
 * ViewPager2 of watch, optional clips, details and optional recommended pages, linked to a
 * TabLayout, and the pager height is re-measured to the current page after each settle. The
 * watch-next button either opens an upsell destination or builds a MediaPlayerKey plus a playback
 * tracking event. The binding exists only between onCreateView and onDestroyView, so all view work
 * must run inside that window.
 */
package de.renmezo.playerpluggable.testapp.detail.series.format

import analytics.Analytics2
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import assettype.AssetTypeMapper
import clips.ClipsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.FeatureFlags
import common.emptyText
import common.isNotNullOrEmpty
import common.isZero
import common.setBackgroundTint
import common.setTintColor
import content.InitialTab
import content.TabsConfig
import content.toTrackingString
import databinding.BaseDetailFragmentBinding
import databinding.FragmentFormatSeriesDetailBinding
import de.ixviren.ui.common.ChromecastRegWallProvider
import de.ixviren.ui.mobile.ScrollAwareNestedScrollView
import de.renmezo.playerpluggable.testapp.detail.info.CoverInfoFragment
import de.renmezo.playerpluggable.testapp.detail.info.CoverInfoSharedViewModel
import de.renmezo.playerpluggable.testapp.detail.series.SeriesDetailFragmentDirections
import de.renmezo.playerpluggable.testapp.detail.series.SeriesDetailState
import de.renmezo.playerpluggable.testapp.detail.series.SeriesDetailViewModel
import de.renmezo.playerpluggable.testapp.utils.DotTextBuilder
import de.renmezo.playerpluggable.testapp.utils.SeasonCountFormatter
import de.renmezo.playerpluggable.testapp.widget.MoreButtonTextView
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.ageRatingLabel
import de.renmezo.pluggable.core.cover.brandLogoUrl
import de.renmezo.pluggable.core.cover.description
import de.renmezo.pluggable.core.cover.heroImageUrl
import de.renmezo.pluggable.core.cover.imageUrl
import de.renmezo.pluggable.core.cover.thumbnailUrl
import de.renmezo.pluggable.core.cover.title
import de.renmezo.pluggable.core.data.VasId
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.JoynPlayerData
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.MoreInfoDecorator
import de.renmezo.pluggable.navigation.model.Quality
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ClickEvent
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import detailcommon.BaseDetailFragment
import detailcommon.RecommendedFragment
import di.ClassQualifier
import di.Injector
import dicontext.GraphContextWrapper
import episodes.EpisodesFragment
import errors.UiError
import extensions.createBitmapAsync
import extensions.fitToStatusBarInsets
import extensions.fitToSystemWindowInsets
import extensions.hide
import extensions.isViewAvailable
import extensions.loadHeroImage
import extensions.loadImage
import extensions.loadLogo
import extensions.setVisible
import extensions.show
import java.util.concurrent.TimeUnit
import navargs.SeriesDetailArgs
import observers.NonNullObserver
import pager.TabsAdapter
import playback.PlaybackAsset
import playback.PlaybackOrigin
import playback.PlaybackSource
import playback.ResumeProgress
import playback.WatchNextEpisode
import tabs.TabItem
import timber.log.Timber
import trackingformat.channelTrackingName
import traces.TraceKey
import uikit.ColorUtil
import uikit.SimpleTabSelectedListener
import uikit.createTabTextStyleListener
import viewbinding.ViewBindingHolder
import viewbinding.ViewBindingOwner

/**
 * Binding storage is delegated to ViewBindingHolder, so `binding` is usable only after
 * attachBinding in onCreateView and until unbind in onDestroyView.
 */
class FormatSeriesDetailFragment :
    BaseDetailFragment<SeriesCover>(),
	ChromecastRegWallProvider,
    ViewBindingOwner<FragmentFormatSeriesDetailBinding> by ViewBindingHolder() {

	/**
	 * Resolved lazily from the injector, keyed by class with a null qualifier and a Unit
	 * parameter; the first access is in onCreate, through initializeTabPosition.
	 */
	private val seriesViewModel: SeriesDetailViewModel by injector.lazyInstance(
		Injector.Key(ClassQualifier(SeriesDetailViewModel::class.java, null), Unit)
	)

	private val coverInfoSharedViewModel: CoverInfoSharedViewModel by injector.lazyInstance(
		Injector.Key(ClassQualifier(CoverInfoSharedViewModel::class.java, null), Unit)
	)

    private val textBuilder: DotTextBuilder by injector.lazyInstance(
		Injector.Key(ClassQualifier(DotTextBuilder::class.java, null), Unit)
	)

	/**
	 * Read as early as onAttach and onCreate, before any view exists; the cover supplies the id
	 * for the details load and an optional path for the path load.
	 */
	private val args: SeriesDetailArgs by navArgs()

	/**
	 * Added in onViewCreated and removed in onDestroyView, so it is attached once per view.
	 */
	private val tabScrollListener = createTabTextStyleListener()

	/**
	 * Registered in onViewCreated and removed in onDestroyView; the position-taking override
	 * forwards the index to onTabSelected, and findInitialTab later reads it back through
	 * selectedTabPosition.
	 */
	private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
		// Ensures scheduleMeasure runs once per settle: the sequence SETTLING, SETTLING, IDLE
		// measures once, and the IDLE state clears the flag for the next swipe.
		private var dragged = false

		override fun c(position: Int) {
			seriesViewModel.onTabSelected(position)
		}

		override fun a(state: Int) {
			super.a(state)
			when (state) {
				ViewPager2.SCROLL_STATE_IDLE -> if (dragged) {
					dragged = false
				}
				ViewPager2.SCROLL_STATE_SETTLING -> if (!dragged) {
					dragged = true
					scheduleMeasure()
				}
			}
		}
	}

	/**
	 * Attached in onTabConfig after the mediator has created the tabs, and detached in
	 * onDestroyView; it sends the tab's text to trackTabSelected.
	 */
	private val tabSelectedListener = object : SimpleTabSelectedListener() {
		override fun a(tab: TabLayout.Tab?) {
			trackTabSelected(tab?.j().toString())
		}
	}

    /**
     * Pixel offset added on top of the measured page height in scheduleMeasure; it is read in
     * onCreate, where resources are available.
     */
    private var additionalHeight: Int = 0

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Hands the path to the base class in onAttach, so it is set before onCreate and before
		// loadPath in onViewCreated.
		args.cover.path?.let { setPath(it) }
	}

    override fun onCreate(savedInstanceState: Bundle?) {
		// Assigned before super.onCreate so the value is already set when the base onCreate runs.
		uri = args.uri
        super.onCreate(savedInstanceState)
        additionalHeight = resources.getDimensionPixelOffset(R.dimen.detail_page_additional_height)

        // Runs once per fragment creation, before any tab config arrives, so findInitialTab sees a
        // position that is either freshly set or restored.
        seriesViewModel.initializeTabPosition()
    }

	override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
		// Inflates through a GraphContextWrapper around the graph rather than through the given
		// inflater; the container is ignored, so the root is returned unattached.
		val context = GraphContextWrapper(requireContext(), graph)
		attachBinding(FragmentFormatSeriesDetailBinding.inflate(LayoutInflater.from(context)))
		setActionBarBinding(binding.toolbarLayout.toolbar)
		setSnackBarAnchor(BaseDetailFragmentBinding.bind(binding.baseDetailContainer))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registrations made in onViewCreated and onTabConfig, and drops the
        // TabsAdapter, which holds a reference to this fragment.
        binding.viewPager.apply {
            r(pageChangeCallback)
            adapter = null
        }
		binding.tabLayout.J(tabSelectedListener)
		binding.tabLayout.J(tabScrollListener)

		// Must come last, because the lines above still read `binding`.
		unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

		// The order matters: observers are attached before the argument cover is rendered, then
		// the details load and the path load are started.
		binding.tabLayout.h(tabScrollListener)

		setupObservers()
		renderSeriesCover(args.cover)

		loadSeriesDetails()
		binding.viewPager.j(pageChangeCallback)

		args.cover.path?.let { loadPath(it) }
	}

	override fun scrollView(): ScrollAwareNestedScrollView = binding.detailScrollView

	/**
	 * Only the toolbar takes status-bar insets; the error view also reserves the bottom navigation
	 * height at its bottom edge.
	 */
	override fun defineCustomWindowInsetsHandling() {
		with(binding) {
			toolbarContainer.fitToStatusBarInsets()
			errorView.fitToSystemWindowInsets(bottom = arrayOf(R.dimen.bottom_navigation_view_height))
		}
	}

	override fun contentId() = args.cover.id

    /**
     * Passes whether the current state already holds an error, together with the argument path, so
     * the view model knows if this load follows a failure.
     */
    private fun loadSeriesDetails() {
		val id = args.cover.id
		seriesViewModel.load(id, hasError(), path = args.path)
	}

	/**
	 * The default is no forced reload; only the error-view retry passes true.
	 */
	private fun loadPath(path: String, forceReload: Boolean = false){
		seriesViewModel.loadPath(path, forceReload)
	}

    /**
     * A null state counts as having no error.
     */
    private fun hasError(): Boolean = seriesViewModel.state.value?.error != null

	/**
	 * The scroll is posted so it runs after layout, and the availability check covers a view
	 * destroyed before the runnable runs. The flag is cleared at once, so later states do not
	 * scroll again.
	 */
	private fun scrollToTopIfNeeded() {
		if (seriesViewModel.shouldScrollToTop()) {
			binding.detailScrollView.post {
				if (!isViewAvailable()) return@post
				binding.detailScrollView.scrollTo(0, 0)
			}
			seriesViewModel.setShouldScrollToTop(false)
		}
	}

	/**
	 * Called with the argument cover in onViewCreated and again with result.cover on every
	 * successful state. The hero image and logo return early once they are drawn, so re-renders do
	 * not reload them, while the text fields are rewritten each time.
	 */
	private fun renderSeriesCover(cover: SeriesCover) {
		setupHeroImage(cover)
		setupTitleLogo(cover)

		observeTabConfig(cover)

		cover.watchNext?.run {
			watchNextController().bind(this@FormatSeriesDetailFragment, cover)
		}

		requireBaseFragmentBindings().premiumTag.setVisible(cover.isPremium)
		// Genres are shown only when the list is non-null and not empty; otherwise the view is
		// hidden.
		if (cover.genres.isNullOrEmpty()) requireBaseFragmentBindings().detailGenreTextView.hide()
		else requireBaseFragmentBindings().detailGenreTextView.apply { setKeywords(cover.genres) }.show()

		setBrands(cover.brands)

		// The description is shown only when non-blank, and a null texts object hides it.
		if (cover.texts?.description().isNullOrBlank().not()) {
			setSeriesDetailsDescription(cover)
			requireBaseFragmentBindings().detailDescription.show()
		}
		else requireBaseFragmentBindings().detailDescription.hide()

		renderDetailTextOne(cover)
		renderDetailTextTwo(cover)

		// A null hex still goes through colorFromHex; the watch-next button instead receives the
		// provider's default hex string as a fallback.
		val vibrantColor = cover.vibrantColor
		val colorState = vibrantColorProvider.colorFromHex(vibrantColor)
		applyVibrantColor(colorState)

		setupWatchNextButton(cover, colorState, vibrantColor ?: vibrantColorProvider.defaultColorHex())
		// A missing bookmark flag counts as not bookmarked.
		setBookmarked(cover.isBookmarked ?: false, cover.id)

		renderDetailOther(cover)
	}

	/**
	 * Builds the seasons and age-rating line by concatenation. Each part's first withDot argument
	 * says whether text comes before it: brands for the seasons part, and brands or non-blank
	 * seasons text for the age rating. With no brands and zero seasons, only the age label is
	 * built, with false. A blank result hides the view.
	 */
	private fun renderDetailTextOne(series: SeriesCover) {
		val hasBrands = series.brands.isNotNullOrEmpty()
		val seasonsText: CharSequence = if (!series.numberOfSeasons.isZero()) {
			textBuilder.withDot(hasBrands, SeasonCountFormatter.format(resources, series.numberOfSeasons))
		} else {
			emptyText()
		}
		// When the fragment has no context, the age part is empty, as it is when ageRatingLabel
		// returns null.
		val ageRatingText: CharSequence = context?.let { context ->
			series.ageRatingLabel(context, R.string.age_rating_label)
				?.let { textBuilder.withDot(seasonsText.isNotBlank() || hasBrands, it) }
				?: emptyText()
		} ?: emptyText()
		val text = "$seasonsText$ageRatingText"
		with(requireBaseFragmentBindings().detailTextOne) {
			if (text.isNotBlank()) {
				setText(text)
				show()
			} else {
				hide()
			}
		}
	}

	/**
	 * The dot flag here counts brands or a positive season count; the age rating does not take
	 * part, and non-HD series hide the view.
	 */
	private fun renderDetailTextTwo(series: SeriesCover) {
		with(requireBaseFragmentBindings().detailTextTwo) {
			if (series.isHD) {
				text = textBuilder.withDotRes(
					series.brands.isNotNullOrEmpty() || series.numberOfSeasons > 0,
					R.string.hd_quality
				)
				show()
			} else {
				hide()
			}
		}
	}

	/**
	 * Only covers with a non-empty id and a non-null, non-empty path get tabs. This is called from
	 * setupObservers and from each renderSeriesCover, and each observer lambda captures the cover
	 * from that call.
	 */
	private fun observeTabConfig(cover: SeriesCover) {
		if (cover.id.isNotEmpty() && cover.path.isNullOrEmpty().not()) seriesViewModel.tabsConfig.apply {
			if (!h()) observe(viewLifecycleOwner) { config: TabsConfig ->
				onTabConfig(config, cover)
			}
		}
	}

	/**
	 * An existing drawable stops any reload; the feature flag picks the hero loader or the plain
	 * loader, and a missing URL leaves the view untouched.
	 */
	private fun setupHeroImage(cover: SeriesCover) {
		with(requireBaseFragmentBindings().detailHeroImage) {
			if (this.drawable != null) return

			cover.images?.heroImageUrl()?.let { imageSource ->
				if (FeatureFlags.isNewDetailDesign()) loadHeroImage(imageSource, null)
				else loadImage(imageSource, null)
			}
		}
	}

	/**
	 * Skips only when a logo is both drawn and visible. With no logo URL the plain title is shown;
	 * otherwise the logo loads with the title view and text as fallback.
	 */
	private fun setupTitleLogo(cover: SeriesCover) {
		val imageView = requireBaseFragmentBindings().detailArtLogo
		if (imageView.drawable != null && imageView.isVisible) return

		val logoUrl = cover.images?.imageUrl(CoverImageType.DETAILS_PAGE)

		if (logoUrl.isNullOrEmpty()) {
			requireBaseFragmentBindings().detailArtLogo.hide()
			requireBaseFragmentBindings().detailTitle.apply {
				text = cover.texts?.title()
				show()
			}
		} else {
			requireBaseFragmentBindings().detailTitle.hide()

			requireBaseFragmentBindings().detailArtLogo.apply {
				loadLogo(
					url = logoUrl,
					fallbackView = requireBaseFragmentBindings().detailTitle,
					fallbackText = cover.texts?.title()
				)
				contentDescription = cover.texts?.title()
				show()
			}
		}
	}

	/**
	 * The screen background is the vibrant color darkened with factor 0.6. The new design tints
	 * the existing gradient and shows a mask, while the old one hides the mask and creates a fresh
	 * gradient on each call. The watch-next button gets the undarkened color with white text.
	 */
	protected open fun applyVibrantColor(color: Int) {
		val backgroundColor = ColorUtil.darken(color, 0.6f)
		binding.detailScrollView.setBackgroundColor(backgroundColor)
		with(requireBaseFragmentBindings()) {
			if (FeatureFlags.isNewDetailDesign()) {
				imageGradient.background?.setTintColor(backgroundColor)
				imageMask.show()
				imageMask.setBackgroundTint(backgroundColor)
			} else {
				imageMask.hide()
				imageGradient.background = createImageGradient()
				imageGradient.background.setTintColor(backgroundColor)
			}
			detailDescription.setClickableTextColor(color)
			detailWatchNext.apply {
				setBackgroundColor(color)
				setTextColor(ContextCompat.getColor(context, R.color.white))
				invalidate()
			}
		}
	}

	/**
	 * An empty open hook, called last in renderSeriesCover, so subclasses can render extra parts
	 * after everything else.
	 */
	protected open fun renderDetailOther(cover: SeriesCover) {
	}

	/**
	 * Anything other than a WatchNextEpisode leaves the button as it is. Upsell episodes get a
	 * button that tracks a click and opens Alsalor. Otherwise a missing season number, episode
	 * number or episode id returns before the button is shown.
	 */
	protected open fun setupWatchNextButton(cover: SeriesCover, vibrantColor: Int, vibrantColorHexString: String) {
		val watchNext = cover.watchNext as? WatchNextEpisode ?: return
		if (watchNext.requiresUpsell == true) {
			val btn = requireBaseFragmentBindings().detailWatchNext
			bindUpsellButton(btn, watchNext) {
				tracker.track(
					ClickEvent(
						watchNext.label ?: "start free trial",
						"detailhero",
						buttonTag = "button",
						screenName = trackingScreenName()
					)
				)
				navigator.navigate(
					btn.findNavController(),
					FormatSeriesDetailFragmentDirections.actionToAlsalor(AlsalorEntryPoint.DETAIL)
				)
			}
			return
		}
		val seasonNumber = watchNext.season?.number ?: return
		val episodeNumber = watchNext.episode?.episodeNumber ?: return
		val episodeId = watchNext.episode?.id ?: return
		with(requireBaseFragmentBindings().detailWatchNext) {
			// One percent value from ResumeProgress drives both the progress bar and the resume
			// info.
			val progress = ResumeProgress.from(watchNext).percent
			setProgress(progress)
			setResumeInfo(
				watchNext.label,
				progress,
				seasonNumber,
				episodeNumber
			)
			setClickListener {
				// The trace is started before playback setup begins.
				Analytics2.startTrace(TraceKey.ResumePlayback.key)
				onWatchNextClick(cover, watchNext, episodeId, seasonNumber, episodeNumber)
			}
			show()
		}
	}

	/**
	 * Builds three linked objects: a VodPlaybackRequestedEvent for tracking, a PlaybackAsset, and
	 * a MediaPlayerKey that carries both. It then passes them to the base startPlayback, with the
	 * episode's registration requirement and whether it is resuming.
	 */
	private fun onWatchNextClick(
		series: SeriesCover,
		watchNextEpisodeInfo: WatchNextEpisode,
		episodeId: String,
		seasonNumber: Int,
		episodeNumber: Int
	) {
		val vibrantColor = series.vibrantColor
		val color = vibrantColorProvider.colorFromHex(vibrantColor)
		val colorHex = vibrantColor ?: vibrantColorProvider.defaultColorHex()
		val resumeProgress = ResumeProgress.from(watchNextEpisodeInfo)
		val imageUrl = series.images?.imageUrl(CoverImageType.DETAILS_PAGE)
		val brandTitle = series.brands?.firstOrNull()?.title
		val trackedEpisodeNumber = watchNextEpisodeInfo.episode?.episodeNumber
		val videoId = watchNextEpisodeInfo.episode?.video?.id
		// An absent category list is tracked as "-1"; otherwise the ids are joined into one
		// string.
		val categoryIds = watchNextEpisodeInfo.episode?.categoryIds?.joinToString() ?: "-1"
		// A null duration tracks as 0; 90_000 ms becomes 90 seconds.
		val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(watchNextEpisodeInfo.duration ?: 0L)
		val licenseType = series.licenseTypes?.toTrackingString()
		val trackedSeasonNumber = watchNextEpisodeInfo.season?.number
		val event = VodPlaybackRequestedEvent(
			channel = series.channelTrackingName(),
			tvShowId = series.id,
			brandName = brandTitle,
			tvShowTitle = series.texts?.title(),
			section = "detailhero",
			sectionPosition = 1,
			lane = "detailhero",
			videoId = videoId,
			videoDuration = durationSeconds,
			assetPosition = 1,
			lanePosition = 0,
			seasonNumber = trackedSeasonNumber,
			episodeNumber = trackedEpisodeNumber,
			categoryIds = categoryIds,
			licenseType = licenseType,
			screenName = trackingScreenName()
		)

		// Uses the episode's video id when present and falls back to the watch-next id.
		val vasId = VasId.from(watchNextEpisodeInfo.episode?.video?.id ?: watchNextEpisodeInfo.id)
		val genres = series.genres ?: emptyList()
		val asset = PlaybackAsset(
			vasId = vasId,
			title = watchNextEpisodeInfo.title,
			origin = PlaybackOrigin(sourcePage()),
			trackingId = watchNextEpisodeInfo.episode?.tracking?.contentId,
			brandLogoUrl = series.brands?.firstOrNull()?.images?.brandLogoUrl(),
			ageRating = series.ageRating,
			markers = watchNextEpisodeInfo.episode?.video?.markers,
			duration = watchNextEpisodeInfo.duration,
			genres = genres
		)
		// Arguments are positional up to the named ones, so their order must match the
		// MediaPlayerKey constructor.
		val key = MediaPlayerKey(
			asset,
			episodeId,
			PlaybackSource.EPISODE,
			resumeProgress.position,
			color,
			colorHex,
			series.texts?.title(),
			seasonNumber,
			episodeNumber,
			imageUrl,
			series.images?.thumbnailUrl(CoverImageType.STANDARD_LANE),
			watchNextEpisodeInfo.episode?.video?.type.toString(),
			0,
			videoRequestedTrackingEvent = event,
			seriesId = series.id,
			licenseTypes = watchNextEpisodeInfo.episode?.licenseTypes
		)
		// A resume position of 0 or null gives isResuming false, and any positive value gives
		// true.
		val resumePosition = watchNextEpisodeInfo.episode?.resumePosition ?: 0L
		startPlayback(key, event, watchNextEpisodeInfo.isRegistrationRequired, resumePosition > 0L)
	}

	private fun setSeriesDetailsDescription(series: SeriesCover) {
		requireBaseFragmentBindings().detailDescription.apply {
			text = series.texts?.description()
			// The "more" click captures the fragment view's grandparent as a blurred bitmap (scale
			// factor 25, blur radius 3). It then opens More Info, and capture errors are only
			// logged.
			setClickableTextClickListener(object : MoreButtonTextView.OnClickableTextListener {
				override fun onClick() {
					// Returns when the fragment view is gone or has no grandparent.
					val parent = this@FormatSeriesDetailFragment.view?.parent?.parent ?: return
					// a blur is still running
					if (!blurDisposable.isDisposed) return

					blurDisposable = (parent as ViewGroup)
							.createBitmapAsync(
									scaleFactor = 25,
									blurRadius = 3
							)
							.subscribe({ bitmap ->
								showMoreInfo(series, this@apply, bitmap)
							}, { e ->
								Timber.e(e, "Unable to save a bitmap into a cache.")
							})
				}
			})
		}
	}

	private fun showMoreInfo(series: SeriesCover, descriptionView: MoreButtonTextView, bitmap: Bitmap) {
		// The bitmap is stored in the cache before the navigation starts.
		blurredBitmapCache.store(bitmap)

		val decorator = MoreInfoDecorator(
				coverImageUrl = series.images?.imageUrl(CoverImageType.DETAILS_PAGE),
				title = series.texts?.title(),
				genres = series.genres,
				seasonCount = series.numberOfSeasons,
				descriptionText = series.texts?.description(),
				quality = Quality(isHd = series.isHD),
				brands = series.brands,
				copyrights = series.copyrights,
				ageRating = series.ageRating
		)
		navigator.navigate(
				descriptionView.findNavController(),
				SeriesDetailFragmentDirections.actionToMoreInfo(decorator)
		)
	}

	private fun setupObservers() {
		// NonNullObserver only passes non-null states to renderState.
		seriesViewModel.state.observe(viewLifecycleOwner, NonNullObserver<SeriesDetailState> { renderState(it) })
		observeTabConfig(args.cover)

		// Retry re-runs the details load and force-reloads the path; the subscription is added to
		// `disposables`.
		disposables.add(
				binding.errorView.firstButtonObservable
						.subscribe({
							loadSeriesDetails()
							args.cover.path?.let { loadPath(it, true) }
						}, {
							Timber.e("Retry attempt failed: ${it.localizedMessage}")
						})
		)
	}

	/**
	 * Loading takes precedence over error, and error over content; each branch hides the views of
	 * the other two.
	 */
	private fun renderState(result: SeriesDetailState) {
		if (result.isLoading) {
			binding.detailScrollView.hide()
			binding.detailProgressBar.show()

			binding.errorView.hideError()
			return
		}
		binding.detailProgressBar.hide()
		result.error?.let {
			binding.detailScrollView.hide()
			binding.errorView.showError(UiError.from(it))
			return
		}

		binding.detailScrollView.show()
		binding.errorView.hideError()
		scrollToTopIfNeeded()

		renderSeriesCover(result.cover)
		// The path from the result is loaded only when the arguments had none, because
		// onViewCreated already loads a path given in the arguments.
		if (args.cover.path.isNullOrBlank())
			result.cover.path?.let { loadPath(it) }

		// Keeps the details tab in sync with the latest successful cover.
		coverInfoSharedViewModel.setCover(result.cover)
	}

	@SuppressLint("WrongConstant")
	private fun onTabConfig(result: TabsConfig, cover: SeriesCover) {
		val tabConfig: List<TabItem> = buildTabs(result, cover)
		binding.viewPager.apply {
			adapter = TabsAdapter(this@FormatSeriesDetailFragment, tabConfig)
			isUserInputEnabled = false
			offscreenPageLimit = 3
			currentItem = findInitialTab(result, tabConfig)
		}
		// The mediator lambda receives each tab and its position and passes it
		// tabConfig[position].title.
		TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
			tab.s(tabConfig[position].title)
		}.a()
		binding.tabLayout.h(tabSelectedListener)
    }

	/**
	 * A saved position of -1 means no selection yet, so initialTab decides. EPISODES gives 0, and
	 * CLIPS gives the index of the tab whose title matches the clips title, or 0 when no such tab
	 * exists. With tabs [watch, clips, details], CLIPS gives 1.
	 */
	private fun findInitialTab(result: TabsConfig, tabsConfig: List<TabItem>): Int {
		var position = if (seriesViewModel.selectedTabPosition == -1) when (result.initialTab) {
            InitialTab.EPISODES -> {
                0
            }
			InitialTab.CLIPS -> {
                tabsConfig.indexOfFirst {
					it.title == getString(R.string.series_details_trailers_and_clips_tab_title)
                }.let { if (it >= 0) it else 0 }
            }
        } else {
            seriesViewModel.selectedTabPosition
        }
        return position
    }

    /**
     * Tab order is fixed, but indices shift: with no clips, details is at 1 instead of 2. Each
     * lambda creates its page's fragment only when the adapter asks for it.
     */
    private fun buildTabs(result: TabsConfig, cover: SeriesCover): List<TabItem> {
        val tabConfig: MutableList<TabItem> = mutableListOf()
        // 1) watch
        tabConfig.add(
            TabItem(
					title = getString(R.string.series_details_watch_tab_title),
				onTabSelected = {
                    EpisodesFragment.newInstance(args.cover, args.offlineAsset)
                }
            )
        )
        // 2) trailer & clips
        if (result.clipsCount > 0)
            // Added only for a positive clips count, so findInitialTab's CLIPS lookup falls back
            // to 0 when there are none.
            tabConfig.add(
                TabItem(
						title = getString(R.string.series_details_trailers_and_clips_tab_title),
					onTabSelected = {
						ClipsFragment.newInstance(cover.id)
					}
                )
            )

        // 3) more info
        tabConfig.add(
            TabItem(
					title = getString(R.string.series_details_details_tab_title),
				onTabSelected = {
                    coverInfoSharedViewModel.setCover(
                        seriesViewModel.state.value
                            ?.takeIf { !it.isLoading && it.error == null }
                            ?.cover ?: cover
                    )
                    CoverInfoFragment.newInstance()
                }
            )
        )

        // 4) recommended
		if (result.recommendationsCount > 0)
			// Added only when the config reports at least one recommendation.
			tabConfig.add(
				TabItem(
						title = getString(R.string.series_details_recommended_tab_title),
					onTabSelected = { RecommendedFragment.newInstance(cover.id) }
				)
			)

		return tabConfig
	}

	/**
	 * A null title sends nothing.
	 */
	private fun trackTabSelected(tabTitle: String?) {
		if (tabTitle != null) {
			tracker.track(
				ClickEvent(
					tabTitle,
					"below hero",
					buttonTag = "tabs",
					screenName = trackingScreenName()
				)
			)
		}
	}

	/**
	 * Supplies the base class with the media player destination for a built key.
	 */
	override fun mediaPlayerDirections(mediaPlayerKey: MediaPlayerKey): NavDirections =
			FormatSeriesDetailFragmentDirections.actionToMediaPlayer(mediaPlayerKey)

	/**
	 * Maps the key's content type, together with the tracking event's asset type when there is
	 * one, into JoynPlayerData alongside the key itself.
	 */
	override fun joynPlayerDirections(mediaPlayerKey: MediaPlayerKey): NavDirections =
			FormatSeriesDetailFragmentDirections.actionToJoynPlayer(
			JoynPlayerData(
            mediaPlayerKey.vasId.value,
			AssetTypeMapper.map(mediaPlayerKey.assetContentType, mediaPlayerKey.videoRequestedTrackingEvent?.assetType)
			), mediaPlayerKey
	)

	// resizes the pager to the height of the current page
	fun scheduleMeasure() {
		// The availability check is repeated inside the post, because the view can be destroyed
		// before the runnable runs.
		if (!isViewAvailable()) return

		this.view?.post {
			if (!isViewAvailable()) return@post
			val sub = binding.viewPager
			val index = sub.currentItem
			// Takes the current page's view from the RecyclerView inside ViewPager2, via its
			// layout manager; if that page is not laid out, nothing happens.
			val view = (sub.getChildAt(0) as? RecyclerView)?.
				layoutManager?.P(index)
			view?.let {
				// Measured at its exact current width with an unspecified height, so
				// measuredHeight is the page's natural height.
				it.measure(
						View.MeasureSpec.makeMeasureSpec(
								it.width,
								View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
						0,
						View.MeasureSpec.UNSPECIFIED))

				// The new height adds additionalHeight, so a measured 800 px with an offset of 48
				// px gives 848 px, followed by requestLayout.
				if(sub.layoutParams.height != view.measuredHeight) {
					sub.layoutParams = sub.layoutParams.apply {
						height = view.measuredHeight + additionalHeight
					}
					sub.requestLayout()
				}
			}
		}
	}

    /**
     * Used as the screen name in every click and playback event this screen sends.
     */
    override fun trackingScreenName() = "series"

    override fun trackingAssetId() = args.cover.id

	/**
	 * Each reg-wall destination uses the SERIES_DETAILS entry point and differs only by flow; only
	 * the VOD flow passes isResuming.
	 */
	override fun chromecastRegWallDirections(): NavDirections = FormatSeriesDetailFragmentDirections.actionToRegWall(
			RegWallArgs(
            flow = RegWallFlow.CHROMECAST,
            entryPoint = EntryPoint.SERIES_DETAILS
			)
	)

	override fun regWallDirections(isResuming: Boolean): NavDirections {
		return FormatSeriesDetailFragmentDirections.actionToRegWall(
			RegWallArgs(
            isResuming = isResuming,
            flow = RegWallFlow.MOBILE_VOD,
            entryPoint = EntryPoint.SERIES_DETAILS
            )
        )
	}

	private fun bookmarksRegWallDirections(): NavDirections = FormatSeriesDetailFragmentDirections.actionToRegWall(
			RegWallArgs(
            flow = RegWallFlow.BOOKMARKS,
            entryPoint = EntryPoint.SERIES_DETAILS
			)
	)

	/**
	 * Navigates with the fragment's own NavController instead of a view's.
	 */
	override fun bookmarksRegWall() {
		navigator.navigate(findNavController(), bookmarksRegWallDirections())
	}
}
