package de.ixviren.ui.tv.presenter

import adapter.ButtonBridgeAdapter
import adapter.CoverList
import adapter.IconsAdapter
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppComponent
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.flexbox.FlexboxLayout
import content.isLicensed
import de.ixviren.ui.R
import de.ixviren.ui.tv.adapters.MarkingWrapper
import de.ixviren.ui.tv.appendGenres
import de.ixviren.ui.tv.dividerDrawable
import de.ixviren.ui.tv.presenter.core.BasePresenter
import de.ixviren.ui.tv.view.ActionButtonItem
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.parseColor
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.CoverItemFactory
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.buttonText
import de.renmezo.pluggable.core.cover.firstImageUrl
import de.renmezo.pluggable.core.cover.imageUrl
import de.renmezo.pluggable.core.cover.longDescription
import de.renmezo.pluggable.core.cover.titleText
import de.renmezo.tracking.segment.event.ButtonClickedEvent
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import details.DetailsModel
import details.InitialFocus
import di.ComponentLookup
import io.reactivex.disposables.CompositeDisposable
import localization.Component
import login.LoginDestination
import login.LoginOptions
import mapper.CoverMapper
import navigation.DetailNavigation
import navigator.TvNavigator
import playback.toPlaybackRequestedEvent
import scheduler.MainThreadScheduler
import toggles.ToggleRouter
import tracking.Tracker
import ui.gone
import ui.loadImage
import ui.visible
import util.emptyString
import viewmodel.EpgNowViewModel
import watchlist.WatchlistStore

/**
 * T is bound to this presenter's own inner view holder type, so each subclass gets back its
 * concrete holder in onBindViewHolder and onUnbindViewHolder.
 */
abstract class DetailsHeaderPresenter<T : DetailsHeaderPresenter<T>.BaseDetailHeaderViewHolder>(
    context: Context,
    var detailNavigation: DetailNavigation?
) : BasePresenter<T, EpgNowViewModel>(context) {
    /**
     * A null item binds nothing, and the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(viewHolder: T, item: EpgNowViewModel?) {
        item?.let {
            viewHolder.bind(item.asset, detailNavigation)
            // Registers a callback on the item so that disposing the item also disposes the
            // presenter's shared subscription container through the holder.
            item.doOnDispose { viewHolder.disposeSubscriptions() }
        }
    }

    override fun onUnbindViewHolder(viewHolder: T, item: EpgNowViewModel?) {
        super.onUnbindViewHolder(viewHolder, item)
        // Removes the pending layout listeners and drops the navigation reference, so a recycled
        // holder does not keep acting on the previous asset.
        viewHolder.releaseListeners()
        viewHolder.clearDisposables()
    }


    abstract fun createViewHolder(view: View): BaseDetailHeaderViewHolder

    /**
     * The three setup calls must run here, before any bind: bind uses the lateinit button and icon
     * adapters and would throw if they were not yet assigned.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.details_header_section, parent, false)
        return createViewHolder(view).apply {
            setupActionButtons()
            setupIconsRecycler()
            setupFlexDivider()
        }
    }

    /**
     * One container held by the presenter and shared by every view holder it creates. clear()
     * leaves it usable, but after dispose() RxJava disposes anything added to it at once.
     */
    private val disposables = CompositeDisposable()
    val watchlist: WatchlistStore
    val analyticsTracker: AnalyticsTracker
    val component: Component
    private val toggleRouter: ToggleRouter

    /**
     * The listeners are called whenever a layout change event is triggered on certain elements in the view.
     * Both layouts depend on each other to finish layout before being able to determine the correct layout of the metadata.
     */
    abstract inner class BaseDetailHeaderViewHolder(view: View) : Presenter.ViewHolder(view) {
        /**
         * Collaborators are looked up from the application's AppComponent in init, one set per
         * view holder.
         */
        private val toggleRouter: ToggleRouter
        private val tvNavigator: TvNavigator

        private val tracker: Tracker

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.details_premium)
        lateinit var detailsPremium: ImageView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.details_art_logo)
        lateinit var detailsArtLogo: ImageView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.details_header_title)
        lateinit var detailsHeaderTitle: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.details_copyright)
        lateinit var detailsCopyright: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.metadata_genre)
        lateinit var metadataGenre: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.metadata_info)
        lateinit var metadataInfo: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.metadata_fsk)
        lateinit var metadataFsk: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.flex_layout)
        lateinit var flexLayout: FlexboxLayout

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.details_long_description)
        lateinit var detailsLongDescription: TextView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.details_icons_recycler)
        lateinit var detailsIconsRecycler: RecyclerView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.action_button_grid)
        lateinit var actionButtonGrid: HorizontalGridView

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.details_metadata)
        lateinit var detailsMetadata: LinearLayout

        private var navigation: DetailNavigation? = null
        private lateinit var iconsAdapter: IconsAdapter
        private lateinit var buttonDataAdapter: CoverList

        /**
         * Second stage of the layout chain: waits for the icons recycler to lay out before
         * metadataLayout runs.
         */
        private fun observeIconsLayout() {
            detailsIconsRecycler.viewTreeObserver.addOnGlobalLayoutListener(secondLayoutListener)
        }

        private fun layoutMetadata() {
            // When context is null the orientation is left as it was, but the listener below is
            // still removed.
            context?.resources?.let { resources ->
                if (resources.getDimensionPixelOffset(R.dimen.details_header_width) > detailsIconsRecycler.measuredWidth + detailsCopyright.measuredWidth) {
                    detailsMetadata.orientation = LinearLayout.HORIZONTAL
                } else {
                    detailsMetadata.orientation = LinearLayout.VERTICAL
                }

                if (detailsCopyright.measuredWidth > 0) {
                    detailsCopyright.visible()
                }

            }
            // Removed after one pass so that later layout changes do not switch the orientation
            // again.
            detailsIconsRecycler.viewTreeObserver.removeOnGlobalLayoutListener(secondLayoutListener)
        }

        /**
         * The chain starts when only the copyright has finished layout and will
         * make sure that all other metadata is correctly arranged.
         */
        private val firstLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (detailsCopyright.measuredWidth > 0 && detailsCopyright.measuredHeight > 0) {
                observeIconsLayout()
            }
        }

        /**
         * The second layout listen trails the first and will fire when the copyright and the icons are laidout.
         */
        private val secondLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            detailsCopyright.viewTreeObserver.removeOnGlobalLayoutListener(firstLayoutListener)
            layoutMetadata()
        }

        init {
            // Binds the @BindView fields. Every other member that touches a view depends on this
            // running first.
            ButterKnife.bind(this, view)
            val appComponent = ComponentLookup.get(view.context.applicationContext, AppComponent::class.java)
            toggleRouter = appComponent.toggleRouter()
            tvNavigator = appComponent.tvNavigator()
            tracker = appComponent.tracker()
        }

        abstract fun progressText(progressPercentage: Int): String

        abstract fun requestEvent(watchNext: PlayableCover): VodPlaybackRequestedEvent

        protected fun getCurrentNavigation() = navigation

        /**
         * A null or empty label falls back to the subclass progress text. For example,
         * watchNextText(null, 40) returns progressText(40), and watchNextText("Continue") returns
         * "Continue".
         */
        protected fun watchNextText(
            watchNextLabel: String?,
            progressPercentage: Int = 0
        ): String {
            return if (watchNextLabel.isNullOrEmpty())
                progressText(progressPercentage)
            else watchNextLabel
        }

        abstract fun trackingBrand(): String

        abstract fun primaryButton(asset: DetailsCover, vibrant: Int?): ActionButtonItem?

        abstract fun itemFor(cover: DetailsCover, watchNext: PlayableCover): CoverItemFactory

        /**
         * The click captures the asset's isBookmarked value from the time the buttons were built.
         * Its state is refreshed only when the buttons are rebuilt on the next bind.
         */
        private fun bookmarkButton(asset: DetailsCover, vibrant: Int?) =
                ActionButtonItem.ImageActionButton(
                        vibrant = vibrant,
                        icon = R.drawable.bookmark_selector,
                        isSelected = asset.isBookmarked
                ) {
                    refreshBookmark(asset.id, asset.isBookmarked)
                }

        @SuppressLint("CheckResult")
        private fun refreshBookmark(assetId: String, isBookmarked: Boolean?) {
            // When logged out, the handler subscribes to the login result before navigating to the
            // login screen. Only the first result counts because of take(1). A positive result
            // toggles the bookmark 400 ms later on the holder's view, and a negative one does
            // nothing.
            if (!analyticsTracker.userState().session.isLoggedIn) {
                analyticsTracker.loginResult()
                    .observeOn(MainThreadScheduler.get())
                    .take(1)
                    .subscribe { open ->
                        if (open) {
                            view?.postDelayed({
                                toggleBookmark(assetId, isBookmarked)
                            }, 400)
                        }
                    }
                tvNavigator.navigate(LoginDestination(LoginOptions()))
            } else {
                // Logged-in users toggle immediately without leaving the screen.
                toggleBookmark(assetId, isBookmarked)
            }
        }

        /**
         * Licensed content always shows the subscribe text. Otherwise the asset's own button text
         * is used, falling back to the same subscribe text when the asset has none.
         */
        private fun buttonLabel(watchNext: PlayableCover) =

                if (watchNext.licenseTypes.isLicensed()) {
                    component.text("details_subscribe_button")
                } else {
                    watchNext.texts?.buttonText() ?: component.text("details_subscribe_button")
                }

        /**
         * Shown only for premium content whose playable item is not licensed and when the user has
         * no subscription (see buttonItems). It logs a click event, then plays through the current
         * navigation, asking for the episode list when the asset is a series.
         */
        private fun freeTrialButton(asset: DetailsCover, watchNext: PlayableCover) =
                ActionButtonItem.TextButton(
                        vibrant = Color.WHITE,
                        textColor = Color.BLACK,
                        style = Color.WHITE,
                        text = buttonLabel(watchNext)
                ) {
                    tracker.track(ButtonClickedEvent("start free trial", elementType = "button", trackingBrand = trackingBrand()))

                    navigation?.play(
                            mediaId = itemFor(asset, watchNext).id,
                            playbackRequested = requestEvent(watchNext),
                            openEpisodeList = asset is SeriesCover
                    )
                }

        /**
         * Only series, compilations and movies can carry a trailer. Any other cover type, or one
         * with a null trailer, produces no button.
         */
        private fun trailerButton(asset: DetailsCover, vibrant: Int?): ActionButtonItem? {
            return when (asset) {
                is SeriesCover -> asset.trailer
                is CompilationCover -> asset.trailer
                is MovieCover -> asset.trailer
                else -> null
            }?.let { trailer ->
                ActionButtonItem.TextButton(
                        vibrant = vibrant, text = component.text("details_trailer_button")
                ) {
                    // The trailer is converted into an episode cover that takes the parent id, age
                    // rating, tracking brand and vibrant colour from the details asset's playable
                    // content, so playback and tracking refer to this asset.
                    val episode = CoverMapper.toEpisodeCover(trailer).withTracking(
                            asset.playableContent?.parentAssetId,
                            asset.playableContent?.ageRating,
                            asset.playableContent?.tracking?.brand,
                            asset.vibrantColor
                    )
                    navigation?.playItem(CoverItemFactory.create(episode), playbackEvent(episode))
                }
            }
        }

        /**
         * Every trailer play sends the same fixed position and source values, along with the
         * subclass tracking brand.
         */
        private fun playbackEvent(episodeCover: EpisodeCover): VodPlaybackRequestedEvent {
            return episodeCover.toPlaybackRequestedEvent(
                    1,
                    1,
                    "detailhero",
                    1,
                    "detailhero",
                    trackingBrand()
            )
        }

        /**
         * Subclasses may override this. An empty or null result hides the genre line in
         * bindDetails.
         */
        open fun buildGenres(asset: DetailsCover): SpannableStringBuilder? {
            return SpannableStringBuilder().apply {
                appendGenres(asset.genres, 3)
            }
        }

        /**
         * Returns null by default, so the info line stays hidden unless a subclass supplies text.
         */
        open fun buildInfo(asset: DetailsCover): SpannableStringBuilder? {
            return null
        }

        /**
         * Adds one image marking per brand, in brand order, using an empty URI and an empty title
         * when the brand lacks them. An HD asset gets a text marking appended last.
         */
        private fun buildIcons(asset: DetailsCover) {
            val data = mutableListOf<Any>()
            asset.brands?.map { brand ->
                val imageUri = Uri.parse(brand.images?.firstImageUrl() ?: emptyString())
                val title = brand.title ?: emptyString()
                data.add(MarkingWrapper.ImageMarking(imageUri, title))
            }

            if (asset.isHD) {
                val hdLabel = context?.resources?.getString(R.string.details_header_hd)
                        ?: emptyString()
                data.add(MarkingWrapper.TextMarking(hdLabel))
            }
            iconsAdapter.updateItems(data)
            observeCopyright()
        }

        /**
         * The order is fixed: one primary or free-trial button only when playable content exists,
         * then the trailer if any, and the bookmark always last. For example, an asset with no
         * playable content but with a trailer yields [trailer, bookmark].
         */
        private fun buttonItems(asset: DetailsCover): List<Any> {
            val buttons = mutableListOf<Any>()
            val vibrant = asset.vibrantColor?.parseColor()

            asset.playableContent?.let { watchNext ->
                when {
                    // A subscription always gets the primary button. Premium content without one
                    // gets the primary button only if licensed, and the free-trial button
                    // otherwise. Non-premium content gets the primary button. primaryButton may
                    // return null, and then that slot is skipped.
                    analyticsTracker.hasSubscription() -> {
                        primaryButton(asset, vibrant)?.let { buttons.add(it) }
                    }
                    asset.isPremium -> {
                        when {
                            watchNext.licenseTypes.isLicensed() -> primaryButton(asset, vibrant)?.let { buttons.add(it) }
                            else -> buttons.add(freeTrialButton(asset, watchNext))
                        }
                    }

                    else -> {
                        primaryButton(asset, vibrant)?.let { buttons.add(it) }
                    }
                }
            }
            trailerButton(asset, vibrant)?.let { buttons.add(it) }
            buttons.add(bookmarkButton(asset, vibrant))

            return buttons
        }

        private fun updateActionButtons(model: DetailsModel) {
            buttonDataAdapter.let { adapter ->
                adapter.setItems(buttonItems(model.cover))
                adapter.refresh()
                if (model.initialFocus == InitialFocus.BOOKMARK) {
                    // Because the bookmark is always appended last, itemCount - 1 selects it. With
                    // [primary, trailer, bookmark], position 2 gets focus.
                    actionButtonGrid.setSelectedPosition(adapter.itemCount() - 1)
                }
            }
        }

        private fun bindDetails(asset: DetailsCover) {

            // If the details artwork cannot load, the title view shows the asset title in its
            // place. On success the title view is hidden.
            detailsArtLogo.loadImage(
                    asset.images?.imageUrl(CoverImageType.DETAILS_PAGE),
                    fallbackView = detailsHeaderTitle,
                    fallbackText = describe(asset),
                    crossFade = false,
                    hideFallbackOnSuccess = true
            )
            detailsArtLogo.contentDescription = describe(asset)
            detailsHeaderTitle.contentDescription = describe(asset)
            detailsPremium.visibility = if (asset.isPremium) View.VISIBLE else View.GONE

            asset.copyrights?.let {
                val text = it.take(2).joinToString(" & ") { copy -> component.formattedText("copy_right", copy) }
                if (text.isNotEmpty()) {
                    detailsCopyright.text = text
                    detailsCopyright.visible()
                } else {
                    detailsCopyright.text = emptyString()
                    detailsCopyright.gone()
                }
            } ?: run {
                detailsCopyright.text = emptyString()
                detailsCopyright.gone()
            }

            buildGenres(asset).let { genres ->
                if (genres.isNullOrEmpty()) {
                    metadataGenre.gone()
                } else {
                    metadataGenre.text = genres
                    metadataGenre.visible()
                }
            }

            buildInfo(asset).let { info ->
                if (info.isNullOrEmpty()) {
                    metadataInfo.gone()
                } else {
                    metadataInfo.text = info
                    metadataInfo.visible()
                }
            }

            // An asset with an age rating shows the label formatted from minAge as an integer. An
            // asset without one hides the view.
            asset.ageRating?.let {
                val minAge = it.minAge?.toInt()?.let { view.context.resources.getString(R.string.age_rating_label, it) }
                metadataFsk.text = minAge
                metadataFsk.visible()
            } ?: metadataFsk.gone()

            val longDescription = asset.texts?.longDescription()
            if (longDescription.isNullOrEmpty()) {
                detailsLongDescription.gone()
            } else {
                detailsLongDescription.text = longDescription
                detailsLongDescription.visible()
            }
        }

        /**
         * Returns an empty string when the asset has no title text. The same value serves as
         * fallback text and as the content description.
         */
        private fun describe(asset: DetailsCover): String = asset.texts?.titleText() ?: ""

        /**
         * Maps each of the three button item classes to its presenter. Items of any other class
         * have no presenter in this selector.
         */
        fun setupActionButtons() {
            actionButtonGrid.horizontalSpacing = view.resources.getDimensionPixelOffset(R.dimen.details_action_horizontal_spacing)
            val actionPresenters = ClassPresenterSelector().apply {
                addClassPresenter(ActionButtonItem.ProgressButton::class.java, ProgressButtonPresenter(view.context))
                addClassPresenter(ActionButtonItem.TextButton::class.java, TextButtonPresenter(view.context))
                addClassPresenter(ActionButtonItem.ImageActionButton::class.java, ImageButtonPresenter(view.context))
            }
            buttonDataAdapter = CoverList().apply {
                setStableIds(true)
            }
            actionButtonGrid.adapter = ButtonBridgeAdapter(
                    wrapped = buttonDataAdapter,
                    presenterSelector = actionPresenters
            )
        }

        /**
         * Icons cannot take focus, so D-pad navigation in the header passes over them to the
         * action buttons.
         */
        fun setupIconsRecycler() {
            detailsIconsRecycler.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                layoutManager = LinearLayoutManager(this@DetailsHeaderPresenter.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                iconsAdapter = IconsAdapter().apply {
                    setHasStableIds(true)
                }
                adapter = iconsAdapter
            }
        }

        fun setupFlexDivider() {
            flexLayout.apply {
                dividerDrawableVertical = dividerDrawable(context)
            }
        }

        private fun observeCopyright() {
            if (detailsCopyright.text.isNotEmpty()) {
                detailsCopyright.viewTreeObserver.addOnGlobalLayoutListener(firstLayoutListener)
            } else {
                observeIconsLayout()
            }
        }

        private fun toggleBookmark(assetId: String, isBookmarked: Boolean?) {
            // Only an explicit true removes the bookmark. Both false and null add it. The current
            // screen is passed to the store with either call.
            if (isBookmarked == true) {
                watchlist.removeBookmark(assetId, tvNavigator.currentScreen())
            } else {
                watchlist.addBookmark(assetId, tvNavigator.currentScreen())
            }
        }

        /**
         * Returns a data class copy with these four fields replaced. The trailer conversion result
         * is not modified.
         */
        private fun EpisodeCover.withTracking(parentAssetId: String?,
                                              ageRating: AgeRating?,
                                              trackingBrand: String?,
                                              vibrant: String?
        ): EpisodeCover = copy(
                parentAssetId = parentAssetId,
                ageRating = ageRating,
                trackingBrand = trackingBrand,
                vibrantColor = vibrant
        )

        open fun bind(asset: DetailsModel, detailNavigation: DetailNavigation?) {
            this.navigation = detailNavigation

            bindDetails(asset.cover)
            updateActionButtons(asset)
            buildIcons(asset.cover)
        }

        /**
         * to unhook our views
         */
        fun releaseListeners() {
            navigation = null

            // Removing a listener from an observer that is no longer alive throws
            // IllegalStateException, so each removal is guarded.
            if (detailsCopyright.viewTreeObserver.isAlive) {
                detailsCopyright.viewTreeObserver.removeOnGlobalLayoutListener(firstLayoutListener)
            }
            if (detailsIconsRecycler.viewTreeObserver.isAlive) {
                detailsIconsRecycler.viewTreeObserver.removeOnGlobalLayoutListener(secondLayoutListener)
            }
        }

        /**
         * Clears the presenter-wide container shared by all holders, not just this holder's work.
         * It stays usable afterwards.
         */
        fun clearDisposables() {
            disposables.clear()
        }

        /**
         * Gives subclasses read access to this holder's injected tracker.
         */
        protected val trackingTracker: Tracker
            get() = tracker

        /**
         * Disposes the presenter-wide container. From then on, anything added to it is disposed
         * immediately.
         */
        fun disposeSubscriptions() {
            disposables.dispose()
        }
    }

    /**
     * Runs after the disposables property initializer. It assigns the shared collaborators that
     * each view holder reads through the outer instance.
     */
    init {
        val appComponent = ComponentLookup.get(context.applicationContext, AppComponent::class.java)
        watchlist = appComponent.watchlistStore()
        analyticsTracker = appComponent.analyticsTracker()
        component = appComponent.component()
        toggleRouter = appComponent.toggleRouter()
    }

    companion object
}
