/*
 * A FrameLayout that hosts the player controls. On construction it builds a service locator in
 * which the shared models are wired around one ControlsStoreFactory and one PlayerHolder, then
 * pulls its collaborators out of that locator. While attached, it collects two flows on a
 * main-thread scope: filtered controls state goes to ControlsStateCollector, and view states swap
 * the content container's child between a supplied view and a ComposeView. Touch dispatch, layout
 * width and the public setters feed actions and values back into the store, the presenter and the
 * player holder.
 */
package app.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.adapter.BottomContainerAdapter
import app.ads.ActionMenuModel
import controls.ad.AdControlsView
import app.controls2.BreakPointDimensions
import app.databinding.ControlsBinding
import device2.AndroidDevicePlatform
import app.bottomcontainer.BottomContainerHelper
import player.control.OasisPlayer
import app.player.util.ConfigurationProvider
import app.player.util.DebugSettingsStore
import app.player.util.PlayerContext
import app.player.util.PlayerHolder
import app.recommendations.AudioOptions
import app.recommendations.CastStateStore
import app.seekbar.RecommendationsModel
import nextvideo.NextVideoTeaser
import nextvideo.NextVideoTeaserView
import nextvideo.TeaserItemProvider
import app.tv.CastController
import app.tv.FocusObserver
import app.tv.PlayPauseViewModel
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarDispatcher
import de.renmezo.oasisplayer.oasisui.ControlsUiState
import de.renmezo.oasisplayer.oasisui.container.BottomContainerPresenter
import de.renmezo.oasisplayer.oasisui.disclaimer.DisclaimerModel
import de.renmezo.oasisplayer.oasisui.nextvideoteaser.NextVideoTeaserModel
import de.renmezo.oasisplayer.oasisui.seekbar.ControlsSeekbarPresenter
import de.renmezo.oasisplayer.oasisui.seekbar.SeekBarModel
import de.renmezo.oasisplayer.oasisui.vod.JumpControlsViewModel
import de.renmezo.oasisplayer.oasisui.vod.BrariTix
import de.renmezo.oasisplayer.player_api.ContentResource
import servicelocator.loadTvUiPlugin
import servicelocator.ServiceLocator
import servicelocator.ServiceLocatorContextWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Oasis main controls view
 */
class OasisControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Builds a new locator on each call. Every model built here receives the same
         * controlsStoreFactory, so they all read and write one store. NextVideoTeaserModel is
         * built from locator lookups, so ConfigurationProvider, ControlsStore, PlayerHolder and
         * TeaserItemProvider must be registered before it.
         */
        fun createServiceLocator(context: Context): ServiceLocator {
            val serviceLocator = ServiceLocator()
            // The wrapper is built with the locator itself and first registered as the Context
            // entry; that entry is replaced at the end of this method.
            val serviceLocatorContext = ServiceLocatorContextWrapper(context, serviceLocator)

            val androidConfigurationProvider = ConfigurationProvider()
            val debugSettingsStore = DebugSettingsStore()
            val playerHolder = PlayerHolder(serviceLocator)

            val controlsStoreFactory = ControlsStoreFactory(debugSettingsStore, playerHolder)
            val disclaimerModel =
                DisclaimerModel(androidConfigurationProvider, controlsStoreFactory)
            val castStateStore = CastStateStore(controlsStoreFactory)
            val seekBarModel = ControlsSeekbarPresenter(controlsStoreFactory)
            val recommendationsModel = RecommendationsModel(controlsStoreFactory, seekBarModel)
            val actionBarModel = ActionBarDispatcher(
                controlsStoreFactory, androidConfigurationProvider, debugSettingsStore
            )
            val brariTixViewModel = JumpControlsViewModel(controlsStoreFactory, seekBarModel)
            val brariTix = BrariTix(controlsStoreFactory, androidConfigurationProvider)

            // The provider is a lambda that builds a NextVideoTeaserView for the context and
            // resource it is given.
            serviceLocator.registerInstance(
                TeaserItemProvider::class.java,
                TeaserItemProvider { context, resource -> NextVideoTeaserView(context, resource = resource) }
            )
            serviceLocator.registerInstance(Context::class.java, serviceLocatorContext)
            serviceLocator.registerInstance(
                ConfigurationProvider::class.java, androidConfigurationProvider
            )
            serviceLocator.registerInstance(DebugSettingsStore::class.java, debugSettingsStore)
            serviceLocator.registerInstance(PlayerHolder::class.java, playerHolder)
            serviceLocator.registerInstance(ControlsStore::class.java, controlsStoreFactory)
            serviceLocator.registerInstance(DisclaimerModel::class.java, disclaimerModel)
            serviceLocator.registerInstance(CastStateStore::class.java, castStateStore)
            serviceLocator.registerInstance(
                PlayPauseViewModel::class.java, PlayPauseViewModel(controlsStoreFactory)
            )
            serviceLocator.registerInstance(RecommendationsModel::class.java, recommendationsModel)
            serviceLocator.registerInstance(SeekBarModel::class.java, seekBarModel)
            serviceLocator.registerInstance(ActionBarDispatcher::class.java, actionBarModel)
            serviceLocator.registerInstance(JumpControlsViewModel::class.java, brariTixViewModel)
            serviceLocator.registerInstance(BrariTix::class.java, brariTix)
            serviceLocator.registerInstance(
                ActionMenuModel::class.java, ActionMenuModel(controlsStoreFactory)
            )
            serviceLocator.registerInstance(
                NextVideoTeaserModel::class.java, NextVideoTeaserModel(
                    serviceLocator.get(ConfigurationProvider::class.java),
                    serviceLocator.get(ControlsStore::class.java),
                    serviceLocator.get(PlayerHolder::class.java),
                    teaserItemProvider = serviceLocator.get(TeaserItemProvider::class.java)
                )
            )
            serviceLocator.registerInstance(FocusObserver::class.java, FocusObserver())
            serviceLocator.registerLazyFactory(
                ScreenBreakpointThemeProducer::class.java, PlaybackConfigFactory
            )
            serviceLocator.registerLazyFactory(
                ControlsEventDispatcher::class.java, ControlsEventDispatcherFactory
            )

            serviceLocator.registerFactory(
                ControlsStateStore::class.java, ControlsStateStoreFactory
            )

            serviceLocator.registerFactory(
                BottomContainerAdapter::class.java, BottomContainerAdapterFactory
            )
            serviceLocator.registerLazyFactory(
                BottomContainerPresenter::class.java, BottomContainerPresenterFactory
            )

            // The plugin may be null, in which case nothing extra is registered. When it is
            // present, it registers into the same locator after all the defaults above.
            val oasisUiPlugin = loadTvUiPlugin(context)
            oasisUiPlugin?.register(serviceLocator)

            // Runs last, so PlayerContext wraps whatever Context entry is current at this point,
            // including one the plugin may have registered.
            serviceLocator.registerInstance(
                Context::class.java, PlayerContext.wrap(serviceLocator.get(Context::class.java))
            )

            return serviceLocator
        }
    }

    /**
     * The child currently shown in binding.contentContainer: either a view taken from a view state
     * or a ComposeView created here. It stays null until the first view state arrives.
     */
    private var bottomContainerView: View? = null
    /**
     * Started on attach and stopped on detach; replacing it through
     * setBottomContainerControlsHelper stops the previous one first.
     */
    internal var bottomContainerHelper: BottomContainerHelper? = null

    /**
     * The setter forwards the new flag to the event dispatcher and to the presenter before storing
     * it; the initial false is never dispatched.
     */
    internal var useCompose: Boolean = false
        set(value) {
            controlsEventDispatcher.dispatch(UseComposeAction(value))
            controlsContainer.setComposeEnabled(value)
            field = value
        }
    /**
     * Set by setContentSize to how far the content width exceeds this view's width, or zero when
     * the content fits.
     */
    internal var contentOffsetX: Int = 0
    internal var contentHeight: Int = 0
    /**
     * Decides whether castController is looked up, whether focus is restored after a view swap,
     * and whether the breakpoint is fixed to TV.
     */
    internal val tvDevice = AndroidDevicePlatform(context).isTv
    /**
     * Property initializers run in declaration order, so the locator must be created before every
     * lookup below, and tvDevice must come before castController.
     */
    val serviceLocator: ServiceLocator = createServiceLocator(context)
    internal val playerHolder: PlayerHolder =
        serviceLocator.get(PlayerHolder::class.java)
    internal val controlsStore: ControlsStore =
        serviceLocator.get(ControlsStore::class.java)
    /**
     * A delegated property, so each read goes through controlsStore's getValue instead of caching
     * a snapshot.
     */
    internal val controlsState by controlsStore

    internal val actionBarModel: ActionBarDispatcher =
        serviceLocator.get(ActionBarDispatcher::class.java)
    internal val progressModel: PlayPauseViewModel =
        serviceLocator.get(PlayPauseViewModel::class.java)
    /**
     * Looked up only on TV devices; elsewhere it stays null.
     */
    internal val castController: CastController? =
        if (tvDevice) serviceLocator.get(CastController::class.java) else null
    internal val seekBarModel: SeekBarModel =
        serviceLocator.get(SeekBarModel::class.java)
    internal val vodModel: JumpControlsViewModel =
        serviceLocator.get(JumpControlsViewModel::class.java)
    internal val settingsStore: ConfigurationProvider =
        serviceLocator.get(ConfigurationProvider::class.java)
    internal val brariTix: BrariTix =
        serviceLocator.get(BrariTix::class.java)
    internal val controlsContainer: BottomContainerPresenter =
        serviceLocator.get(BottomContainerPresenter::class.java)
    internal val nextVideoTeaserModel: NextVideoTeaserModel =
        serviceLocator.get(NextVideoTeaserModel::class.java)
    internal val recommendationsModel: RecommendationsModel =
        serviceLocator.get(RecommendationsModel::class.java)
    private val stateStore =
        serviceLocator.get(ControlsStateStore::class.java)
    private val controlsEventDispatcher =
        serviceLocator.get(ControlsEventDispatcher::class.java)
    private val playbackStarter =
        serviceLocator.get(FocusObserver::class.java)
    private val bottomContainerHolder =
        serviceLocator.get(ScreenBreakpointThemeProducer::class.java)
    internal val actionMenuModel =
        serviceLocator.get(ActionMenuModel::class.java)
    internal val disclaimerModel =
        serviceLocator.get(DisclaimerModel::class.java)
    internal val recommendationsFetcher =
        serviceLocator.get(CastStateStore::class.java)

    /**
     * Detach cancels only the children of this scope, not the scope itself, so a later attach can
     * launch new collectors.
     */
    internal val coroutineScope: CoroutineScope = MainScope()
    /**
     * Inflated with the locator's Context, which is the PlayerContext wrapper registered last, and
     * with this view as parent. It must be declared after serviceLocator and before the init block
     * that reads focusRoot.
     */
    internal val binding: ControlsBinding = ControlsBinding.inflate(
        LayoutInflater.from(serviceLocator.get(Context::class.java)),
        this
    )
    /**
     * Iteration works on a snapshot, so listeners can be added or removed while the set is
     * iterated; adding the same listener twice keeps one entry.
     */
    internal var listeners: CopyOnWriteArraySet<VisibilityListener> = CopyOnWriteArraySet()

    /**
     * Reads and writes go through the ConfigurationProvider instance, which is looked up again
     * from the locator.
     */
    var configuration: Configuration by serviceLocator.get(ConfigurationProvider::class.java)

    var debugOptions: DebugOptions by serviceLocator.get(DebugSettingsStore::class.java)

    /**
     * Stays SMALL until the first onLayout assigns a real value.
     */
    private var screenBreakpoint = ScreenBreakpoint.SMALL

    init {
        playbackStarter.observe(binding.focusRoot)
    }

    /**
     * The Triple carries the mode, a Context and an optional view. A non-null view replaces the
     * current child only if it is a different instance. A null view keeps or creates a ComposeView
     * and renders ControlsContent into it.
     */
    private fun updateCurrentView(c: Triple<PlayerMode, Context, View?>) {
        if (c.third != null) {
            val adView = c.third!!
            if (bottomContainerView != adView) {
                // The old helper is stopped and cleared before the child is swapped.
                setBottomContainerControlsHelper(null)
                bottomContainerView?.let {
                    (it as? ComposeView)?.disposeComposition()
                    binding.contentContainer.removeView(it)
                }
                binding.contentContainer.addView(adView)
                bottomContainerView = adView

                // After a swap on TV, focus is set again because the previously focused child may
                // have been removed.
                if (tvDevice) playbackStarter.refocus()
            }
        } else {
            val context = c.second
            // An existing ComposeView is reused across states. A non-Compose view removed in this
            // branch is not disposed, and the helper is not cleared.
            if (bottomContainerView !is ComposeView) {
                bottomContainerView?.let { binding.contentContainer.removeView(it) }
                bottomContainerView = ComposeView(context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    binding.contentContainer.addView(this)

                    // The composition survives detach and re-attach and is disposed only when the
                    // view tree's lifecycle is destroyed.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                }
            }
            val compose = bottomContainerView as? ComposeView
            // Called for every view state without a view, replacing the content. screenBreakpoint
            // is a plain field, so a change made in onLayout reaches the content only with the
            // next view state.
            compose?.setContent {
                CompositionLocalProvider(
                    dimensionsLocal provides BreakPointDimensions.of(screenBreakpoint),
                    breakpointLocal provides screenBreakpoint
                ) {
                    // Neither lambda has a receiver, so this is the OasisControlsView.
                    context.ControlsContent(context, this, c)
                }
            }
        }
    }

    /**
     * Converts the pixel width to dp. For example, 1080 px at density 3.0 gives 360 dp, which is
     * SMALL; exactly 350 dp is also SMALL. A width of 0 before the first layout gives TINY.
     */
    private fun getScreenBreakpoint(): ScreenBreakpoint {
        val dpWidth = width / resources.displayMetrics.density
        return when {
            dpWidth < 350 -> ScreenBreakpoint.TINY
            dpWidth < 500 -> ScreenBreakpoint.SMALL
            dpWidth < 900 -> ScreenBreakpoint.MEDIUM
            else -> ScreenBreakpoint.LARGE
        }
    }

    /**
     * Stops the current helper, if there is one, before storing the new value; passing null just
     * stops and clears it.
     */
    private fun setBottomContainerControlsHelper(value: BottomContainerHelper?) {
        bottomContainerHelper?.stop()
        bottomContainerHelper = value
    }

    val isReadyForPlayback: Boolean
        get() = controlsState.isReadyForPlayback

    /**
     * For example, a content width of 1200 in a 1080-px view gives an offset of 120, while a
     * content width of 900 gives 0. The height is stored as given.
     */
    fun setContentSize(width: Int, height: Int) {
        contentOffsetX = if (width > this.width) width - this.width else 0
        contentHeight = height
    }

    /**
     * Children see the event first. When the current child is an AdControlsView or a ComposeView,
     * their result is returned without any store action. Otherwise, an event no child handled
     * while the controls are visible hides them, and every other case reports UserInteraction.
     * This runs for each MotionEvent, including moves.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val childHandled = super.dispatchTouchEvent(ev)

        if (bottomContainerView is AdControlsView || bottomContainerView is ComposeView) {
            return childHandled
        }

        if (!childHandled && controlsState.areControlsVisible) {
            controlsStore.dispatch(ControlsAction.HideControls)
        } else if (controlsState.areControlsVisible) {
            controlsStore.dispatch(ControlsAction.UserInteraction)
        } else {
            controlsStore.dispatch(ControlsAction.UserInteraction)
        }

        return childHandled
    }

    var bottomContainerAdapter: BottomContainerAdapter?
        get() = controlsContainer.currentAdapter()
        set(value) {
            controlsContainer.changeAdapter(value)
        }

    var nextVideoTeaserAdapter: NextVideoTeaser
        get() = nextVideoTeaserModel.teaserAdapter()
        set(adapter) {
            nextVideoTeaserModel.updateTeaserAdapter(adapter)
        }

    /**
     * The player is stored in the PlayerHolder that the models registered in the locator were
     * built with.
     */
    var oasisPlayer: OasisPlayer?
        get() = playerHolder.player
        set(player) {
            playerHolder.player = player
        }

    /**
     * Each attach launches two collectors. The first passes a state on only when the
     * ControlsSelector key differs from the previous one. Both are cancelled in
     * onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        coroutineScope.launch {
            controlsStore.stateFlow()
                .distinctUntilChangedBy(ControlsSelector)
                .collect(ControlsStateCollector(this@OasisControlsView))
        }

        coroutineScope.launch {
            stateStore.viewStates().collect(::updateCurrentView)
        }
        bottomContainerHelper?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope.coroutineContext.cancelChildren()
        bottomContainerHelper?.stop()
    }

    /**
     * On non-TV devices the breakpoint is recomputed from the width on every layout pass and
     * pushed to bottomContainerHolder. On TV it is always TV and is not pushed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (!tvDevice) {
            screenBreakpoint = getScreenBreakpoint()
            bottomContainerHolder.setBreakpoint(screenBreakpoint)
        } else {
            screenBreakpoint = ScreenBreakpoint.TV
        }
    }

    fun showControls() {
        controlsStore.dispatch(ControlsAction.ShowControls)
    }

    enum class PlayerMode {
        Audio,
        VoD,
        Live,
        Ad,
        Error,
        Loading,
        Recommendations;

        companion object {
            /**
             * The order of checks sets precedence: an error wins over everything, then a state not
             * ready for playback gives Loading. A null isAudioOnly counts as not audio. For
             * example, a state that is both an ad and a livestream resolves to Ad, and
             * recommendations are reached only for non-live content.
             */
            fun resolve(
                uiState: ControlsUiState,
                recommendationState: AudioOptions
            ): PlayerMode {
                return when {
                    uiState.error != null -> Error
                    !uiState.isReadyForPlayback -> Loading
                    uiState.isAudioOnly == true -> Audio
                    uiState.isAd -> Ad
                    uiState.isLivestream -> Live
                    recommendationState.showRecommendations() -> Recommendations
                    else -> VoD
                }
            }
        }
    }

    /**
     * Read and written through the debugOptions property, which delegates to DebugSettingsStore.
     */
    data class DebugOptions(
        val disableAutoHide: Boolean = false,
        val showSkipAdsButton: Boolean = false
    )

    /**
     * shareCallback and showChromecastOnPortrait are var, so they can be changed on an existing
     * instance; the other fields need copy.
     */
    data class Configuration(
        val hideFullscreenButton: Boolean = false,
        val hideActionBar: Boolean = false,
        val showCloseButton: (() -> Unit)? = null,
        val disclaimerDuration: Int = 3,
        var shareCallback: ((ContentResource) -> Unit)? = null,
        val showPlaylistButtons: Boolean = true,
        val nextVideoTeaserDuration: Int = 10,
        val actionMenuIconLimit: Int = 4,
        var showChromecastOnPortrait: Boolean = false,
        val isDoubleTapEnabled: Boolean = true
    )

    /**
     * getScreenBreakpoint never returns TV; that value is assigned only in onLayout on TV devices.
     */
    enum class ScreenBreakpoint {
        TINY, SMALL, MEDIUM, LARGE, TV
    }
}
