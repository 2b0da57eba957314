/*
 * Shows cast playback either as a compact mini controller or as a full-height expanded controller,
 * and turns touches and control clicks into PlayerAction values. The init block maps touch,
 * volume, audio selector, seek button and seek bar streams to actions and merges them. On attach,
 * bindViewModel passes that stream through the injected ChromecastStateStore and renders each
 * ChromecastViewState it emits. Drags resize the layout height directly, while a tap or release
 * picks an expand or collapse action that animateExpand plays out with a ValueAnimator over the
 * height. Every height change goes through applyExpandProgress, which swaps ConstraintSets when
 * half of expandedHeight is crossed and cross-fades the mini and expanded elements, loading the
 * large image only once the view is expanded far enough.
 */
package de.ixviren.mobile.app.chromecast

import app.analytics.events2.ChromecastEvent
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import app.cast.dialog.ChromecastStateStore
import app.cast.dialog.ChromecastViewState
import app.cast.dialog.PlayerAction
import castui.MediaUiController
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.SeekBarChangeEvent
import widget.seekbar.SeekBarProgressChangeEvent
import widget.seekbar.SeekBarStopChangeEvent
import com.jakewharton.rxbinding3.widget.changeEvents
import app.ui.binding.ChromecastMiniControllerBinding
import de.renmezo.prirodor.R
import javax.inject.Provider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import app.tracking10.LegacyTracker
import vibrant.valueOrDefault
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner
import viewext.loadImage
import viewext.loadImageWithFailureListener
import viewext.setInvisible
import viewext.setVisibleOrInvisible
import kotlin.math.abs

/**
 * View that toggles between the mini controller and the expanded controls.
 */
class ChromecastExpandableController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    InjectableChromecastExpandableLayout(context, attrs, defStyleAttr), ViewBindingOwner<ChromecastMiniControllerBinding> {

    companion object {
        /**
         * Holds the same value as View.GONE, and every hide in this class uses it.
         */
        private const val VISIBILITY_GONE = 8
    }

    /**
     * Receives the merged actions through compose in bindViewModel and emits the states passed to
     * renderState; collapse and onDestinationChanged also push actions straight into it with
     * accept.
     */
    @Inject lateinit var viewModel: ChromecastStateStore

    @Inject lateinit var tracker: LegacyTracker

    /**
     * Fetched through the Provider on each attach and detach: bindViewModel binds the play/pause
     * toggle with it, and onDetachedFromWindow disposes it.
     */
    @Inject lateinit var controller: Provider<MediaUiController>

    /**
     * Target of the last animateExpand call rather than the current height; it is set before the
     * animation starts, so collapse, collapseIfExpanded and isTouchOnExpandIcon see the new value
     * at once.
     */
    private var expanded: Boolean = false
    /**
     * Set by bindState from the state's isLive. While true, drags do not resize the view, a
     * release never picks an action from the drag, and applyExpandAction ignores
     * ExpandMiniController.
     */
    private var live: Boolean = false
    private var bottomNavHeight = 0
    private var parentHeight = 0
    private var backgroundColor: Int? = null
    /**
     * Last raw vibrant color stored by bindControls, before the gray-to-black swap;
     * applyExpandProgress reapplies it as the progress tint when the view crosses into the
     * expanded layout.
     */
    private var vibrantColor: Int? = null
    /**
     * Obtained on ACTION_DOWN and recycled by releaseVelocityTracker on up, cancel and detach, so
     * at most one tracker is held at a time.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Only one height animation runs at a time, because animateExpand cancels this before it
     * starts the next.
     */
    private var expandAnimator: ValueAnimator? = null
    private var pendingImage: String? = null // image scheduled for loading once the controller is expanded far enough
    private var expandedImage: String? = null // image loaded in the expanded view
    private var miniImage: String? = null // mini image loaded

    /**
     * Lower bound for drag heights and target height for a collapse.
     */
    private val miniHeight: Int = context.resources.getDimensionPixelSize(R.dimen.chromecast_mini_controller_height)

    /**
     * Parent height minus bottom navigation height, clamped at zero. While either cached value is
     * not positive, measureBounds re-reads both on every access. Example: parent 1920 and nav 168
     * give 1752.
     */
    private val expandedHeight: Int
        get() {
            if (parentHeight <= 0 || bottomNavHeight <= 0) {
                measureBounds()
            }
            return maxOf(0, parentHeight - bottomNavHeight)
        }

    private val bindingDelegate = BindingHolder<ChromecastMiniControllerBinding>()
    /**
     * miniConstraints holds the inflated layout's constraints, cloned at the end of init.
     * expandedConstraints is loaded from a separate constraint-set layout and adjusted by
     * bindControls and applyExpandProgress before it is applied.
     */
    private val miniConstraints = ConstraintSet()
    private val expandedConstraints = ConstraintSet()
    /**
     * On detach it is cleared, not disposed, so the same container can hold the subscription added
     * by the next attach.
     */
    private var disposables = CompositeDisposable()

    /**
     * Built once in init but subscribed only in bindViewModel, so the RxBinding listeners behind
     * it and its doOnNext side effects are active only while that subscription lives.
     */
    private val actions: Observable<PlayerAction>

    init {
        // Inflates the layout with this view as parent and registers the binding with
        // bindingDelegate. Every later binding access reads from that delegate, so this must run
        // before anything else in init touches binding.
        attachBinding(ChromecastMiniControllerBinding.inflate(LayoutInflater.from(context), this))

        setBackgroundColor(ContextCompat.getColor(context, R.color.chromecast_mini_controller_background_color))
        // The view starts in the mini state with a white progress tint; applyExpandProgress
        // switches to the vibrant color only when expanding past the threshold.
        tintProgress(Color.WHITE)

        // These locals are captured by the touch lambda and outlive any single event, carrying
        // state from one event of a gesture to the next.
        var initialHeight = 0
        // Height set by the previous move, so applyExpandProgress can tell in which direction the
        // halfway threshold was crossed.
        var heightInProgress: Int = height
        var downX = 0f
        var downY = 0f
        var lastY = 0f
        var velocityY = 0f
        // Direction of the latest movement larger than the touch slop; the release decision
        // depends on it.
        var expandingState: ExpansionState = ExpansionState.EXPANDING
        // Both values are in pixels. flingSlop is in pixels per second, which is why the tracker
        // computes velocity over 1000 ms.
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        val flingSlop = ViewConfiguration.get(context).scaledMinimumFlingVelocity

        // Match what applyExpandProgress computes at alpha 0: alphaFullB is 0, and upButton gets
        // 255 / 2 = 127 (0x7f).
        binding.expandedDown.imageAlpha = 0
        binding.upButton.imageAlpha = 0x7f

        // expand actions
        val touchAction: Observable<PlayerAction> = touches().map { event ->
            var action: PlayerAction = PlayerAction.DoNothing
            // A positive dy means the finger moved up from its down point, which grows the view.
            val dy = downY - event.rawY
            val dx = downX - event.rawX
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    velocityTracker?.clear()
                    // Reuses a tracker left over from an unfinished gesture after clearing it, and
                    // otherwise obtains a new one.
                    this.velocityTracker = this.velocityTracker ?: VelocityTracker.obtain()
                    this.velocityTracker?.addMovement(event)

                    downX = event.rawX
                    downY = event.rawY
                    lastY = downY
                    // Drag heights are measured from the height at touch-down, not from the height
                    // at the previous move.
                    initialHeight = height
                }
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (event.action == MotionEvent.ACTION_MOVE) {
                        if (!live) { // no expand/collapse reaction while live
                            val deltaY = lastY - event.rawY
                            // Nothing is resized until the finger leaves the slop around its down
                            // point; after that, every move sets the height.
                            if (abs(dy) > touchSlop) {
                                if (abs(deltaY) > touchSlop) {
                                    expandingState = if (deltaY > 0) ExpansionState.EXPANDING else ExpansionState.COLLAPSING
                                    lastY = event.rawY
                                }
                                val params = layoutParams as ConstraintLayout.LayoutParams
                                // Clamped between miniHeight and expandedHeight. With initial 150,
                                // mini 150 and expanded 1752, dy 400 gives 550, while dy -100
                                // gives 50, which is raised to 150.
                                params.height = minOf(maxOf((initialHeight + dy).toInt(), miniHeight), expandedHeight)
                                // Called before heightInProgress is updated, so it receives both
                                // the new and the previous height and can detect a threshold
                                // crossing.
                                applyExpandProgress(params.height, heightInProgress)
                                heightInProgress = params.height
                                // Reassigning layoutParams makes the view lay out again with the
                                // new height.
                                layoutParams = params
                            }

                            velocityTracker?.let { tracker ->
                                val pointerId: Int = event.getPointerId(event.actionIndex)
                                tracker.addMovement(event)
                                // Units of 1000 give pixels per second; the y velocity is kept for
                                // the release decision.
                                tracker.computeCurrentVelocity(1000)
                                velocityY = tracker.getYVelocity(pointerId)
                            }
                        }
                    } else { // handle finger up or cancel
                        // Example: an expandedHeight of 1752 gives 146 px, the drag length beyond
                        // which a release follows the drag direction.
                        val quarter = expandedHeight / 12
                        // A release within slop on both axes counts as a tap. A tap on
                        // expandedDown while expanded collapses; any other tap yields an expand,
                        // even while live, though applyExpandAction then ignores it.
                        if (abs(dy) < touchSlop && abs(dx) < touchSlop) {
                            if (isTouchOnExpandIcon(downX, downY))
                                action = PlayerAction.CollapseToMiniController
                            else
                                action = PlayerAction.ExpandMiniController
                        } else if (!live) {
                            // expand/collapse by behaviour of finger
                            val slowDrag = abs(dy) > quarter || abs(velocityY) > flingSlop

                            action = if (!slowDrag) {
                                when (expandingState) { // short drag: snap back against the drag direction
                                    ExpansionState.EXPANDING -> PlayerAction.CollapseToMiniController
                                    ExpansionState.COLLAPSING -> PlayerAction.ExpandMiniController
                                }
                            } else {
                                when (expandingState) { // long or fast drag: follow the drag direction
                                    ExpansionState.EXPANDING -> PlayerAction.ExpandMiniController
                                    ExpansionState.COLLAPSING -> PlayerAction.CollapseToMiniController
                                }
                            }

                        }
                        // Runs on every up or cancel, including taps and live drags, so the next
                        // ACTION_DOWN obtains a fresh tracker.
                        releaseVelocityTracker()
                    }
                }
            }
            // Every event yields a value, so DoNothing actions also reach the store.
            action
        }

        // applyExpandAction runs as each touch action passes through, so the animation starts
        // without waiting for a state from the store.
        val touchEvents = touchAction.doOnNext(this::applyExpandAction)
        // toggleMute only flips the icon; the ToggleMute action itself continues on to the store.
        val volumeEvents = binding.volume.clicks().map(this::volumeClickAction).doOnNext(this::toggleMute)
        val audioSelectorEvents = binding.audioSelector.clicks().map(this::audioSelectorClickAction)
        // flatMap is used because each click yields two actions in order: Seeking, then
        // SeekingFinished.
        val seekForwardEvents = binding.forwardButton.clicks().flatMap(this::seekForwardStream)
        val seekBackwardEvents = binding.rewindButton.clicks().flatMap(this::seekBackwardStream)
        // skipInitialValue drops the event that changeEvents emits on subscribe. publish shares
        // one seek bar subscription between the progress and stop branches built in mapSeekEvents.
        val seekEvents = binding.seekBar.changeEvents().skipInitialValue().publish(this::mapSeekEvents)

        actions = Observable.mergeArray(touchEvents, volumeEvents, audioSelectorEvents, seekForwardEvents, seekBackwardEvents, seekEvents)

        // The mini layout shows no thumb; applyExpandProgress sets one when the view expands.
        binding.seekBar.thumb = null
        // Captures the constraints of the freshly inflated mini layout, so it must run after
        // attachBinding; applying this set later restores the mini layout.
        miniConstraints.clone(this) // load default
        expandedConstraints.load(context, R.layout.chromecast_expanded_controller_constraint_set)
    }

    /**
     * Flips the icon using the tag written by setMuteDrawableRes. Tag -1 (muted) switches to the
     * unmute icon, while tag -2 or no tag switches to the mute icon, and the tag is updated along
     * with it.
     */
    private fun syncMuteDrawable() {
        binding.volume.tag.let { tag -> setMuteDrawableRes(tag != -1) }
    }

    /**
     * Collapse clicks are tracked on the expanded controller screen, and expand clicks on the mini
     * controller screen.
     */
    private fun trackCollapseClick() {
        tracker.track(ChromecastEvent(ChromecastEvent.ElementAction.CLICK, ChromecastEvent.ElementName.COLLAPSE, ChromecastEvent.ScreenName.EXPANDED_CONTROLLER))
    }

    private fun trackExpandClick() {
        tracker.track(ChromecastEvent(ChromecastEvent.ElementAction.CLICK, ChromecastEvent.ElementName.EXPAND, ChromecastEvent.ScreenName.MINI_CONTROLLER))
    }

    /**
     * Called by bindLiveLayout with the channel id, or an empty string when there is none, for
     * each live state that asks to navigate; it defaults to a no-op.
     */
    var navigateToLiveListener: (liveTabScreenId: String) -> Unit = this::ignoreNavigate

    /**
     * Shared by every formatTime call, so the labels are formatted without allocating a new
     * builder each time.
     */
    private val formatBuilder = StringBuilder()
    /**
     * Last non-negative values passed to updateProgressLabels, and -1 until then;
     * applyExpandProgress replays them when the view expands.
     */
    private var position: Int = -1
    private var duration: Int = -1

    /**
     * Acts only when expanded: it tells the store, animates down to miniHeight and tracks the
     * change as a collapse click.
     */
    fun collapse() {
        if (expanded) {
            viewModel.accept(PlayerAction.CollapseToMiniController)
            animateExpand(false)
            trackCollapseClick()
        }
    }

    /**
     * Returns true when a collapse was started and false when already collapsed, so the caller can
     * tell whether anything happened.
     */
    fun collapseIfExpanded(): Boolean = if (expanded) {
        collapse()
        true
    } else false

    /**
     * The home screen calls this on every navigation: an expanded controller goes back to the mini
     * controller, so the new screen is not hidden behind it. Unlike [collapse] it is not tracked as a
     * click.
     */
    fun onDestinationChanged() {
        // The store is told before the animation starts, the same order collapse uses.
        if (expanded) {
            viewModel.accept(PlayerAction.CollapseToMiniController)
            animateExpand(false)
        }
    }

    /**
     * Subscribes on every attach; the subscription lives until detach clears disposables.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViewModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After these three steps, no touch or click actions reach the store until the next
        // attach, and no velocity tracker is held.
        controller.get().dispose()
        disposables.clear()
        releaseVelocityTracker()
    }

    /**
     * The Unit parameter lets this be used as a method reference in map over click events.
     */
    private fun audioSelectorClickAction(unit: Unit): PlayerAction.ShowChangeAudioDialog = PlayerAction.ShowChangeAudioDialog

    /**
     * Works in seek bar units, whose max bindVodState sets from state.duration; progress 120 gives
     * Seeking(130), with no clamping here.
     */
    private fun seekForwardStream(unit: Unit): ObservableSource<PlayerAction> {
        return Observable.just(
            PlayerAction.Seeking(binding.seekBar.progress + 10),
            PlayerAction.SeekingFinished)
    }

    private fun seekBackwardStream(unit: Unit): ObservableSource<PlayerAction> {
        return Observable.just(
            PlayerAction.Seeking(binding.seekBar.progress - 10),
            PlayerAction.SeekingFinished)
    }

    /**
     * Only progress changes made by the user become Seeking actions, so the progress that
     * bindVodState sets from a state is not sent back as a seek. Each stop of tracking becomes
     * SeekingFinished.
     */
    private fun mapSeekEvents(o: Observable<SeekBarChangeEvent>): ObservableSource<PlayerAction> {
        val progressEvents = o
            .ofType(SeekBarProgressChangeEvent::class.java)
            .filter(this::isEventEnabled)
            .map(this::toSeekEvent)
        val stopEvents = o.ofType(SeekBarStopChangeEvent::class.java).map { toClickAction(it) }
        return Observable.merge(progressEvents, stopEvents)
    }

    /**
     * Any action other than the two expand actions is ignored. Expansion is suppressed while live;
     * collapse is not.
     */
    private fun applyExpandAction(action: PlayerAction?) {
        when (action) {
            is PlayerAction.ExpandMiniController -> {
                if (!live) {
                    animateExpand(true)
                    trackExpandClick()
                }
            }
            is PlayerAction.CollapseToMiniController -> {
                animateExpand(false)
                trackCollapseClick()
            }
            else -> Unit
        }
    }

    private fun volumeClickAction(unit: Unit): PlayerAction.ToggleMute = PlayerAction.ToggleMute

    /**
     * Only the icon changes here; the mute state itself comes back from the store and is applied
     * by bindVodState.
     */
    private fun toggleMute(action: PlayerAction.ToggleMute) {
        // update ui
        syncMuteDrawable()
    }

    /**
     * Tints layer 1 of the progress LayerDrawable with SRC_IN. A null color leaves the current
     * tint in place, and a progress drawable that is not a LayerDrawable would make the cast
     * throw.
     */
    private fun tintProgress(vibrantColor: Int?) {
        val progressLayer: LayerDrawable = binding.seekBar.progressDrawable as LayerDrawable
        val drawable = progressLayer.getDrawable(1)
        if (vibrantColor != null) drawable.setColorFilter(vibrantColor, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Formats seconds with DateUtils.formatElapsedTime, for example 125 gives 02:05.
     */
    private fun formatTime(timeInSec: Int): String {
        return DateUtils.formatElapsedTime(formatBuilder, timeInSec.toLong())
    }

    /**
     * Resolves the bottom navigation height dimen by name at runtime, using 0 when the name is not
     * found. parentHeight is the parent's last measured height, which is 0 before the parent is
     * measured.
     */
    private fun measureBounds() {
        val bottomNavId = context.resources.getIdentifier("design_bottom_navigation_height", "dimen", context.packageName)
        bottomNavHeight = if (bottomNavId > 0) context.resources.getDimensionPixelSize(bottomNavId) else 0
        parentHeight = (this.parent as ViewGroup).measuredHeight
    }

    /**
     * Takes the raw screen coordinates stored at touch-down, and only counts while the view is
     * expanded.
     */
    private fun isTouchOnExpandIcon(x: Float, y: Float): Boolean {
        return isPointInside(binding.expandedDown, x, y) && expanded
    }

    /**
     * Compares screen coordinates from getLocationOnScreen with rawX and rawY; the inequalities
     * are strict, so points on an edge count as outside.
     */
    private fun isPointInside(view: View, x: Float, y: Float): Boolean {
        val location: IntArray = intArrayOf(0, 0)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        return (x > viewX && y > viewY && x < viewX + view.width && y < viewY + view.height)
    }

    private fun ignoreNavigate(i: String) {}

    private fun releaseVelocityTracker() {
        velocityTracker?.recycle()
        this.velocityTracker = null
    }

    /**
     * The visibility is set before the early return, so it applies even when vasId is null. In
     * that case the UI is cleared and nothing else is bound; otherwise the controls are bound,
     * then live, then the live or VOD layout.
     */
    private fun bindState(state: ChromecastViewState) {
        this.visibility = if (state.shouldShowChromecastMiniController) View.VISIBLE else VISIBILITY_GONE
        val isLive: Boolean = state.vasId?.isLive ?: return clearUi()
        binding.miniBackground.setImageResource(R.color.transparent)
        // resolve vibrant program color
        val vibrantColor: Int = valueOrDefault(state.vibrantColor)
        // state->ui mapping
        bindControls(isLive, state, vibrantColor)
        this.live = isLive
        if (isLive) {
            bindLiveLayout(state)
        } else {
            bindVodState(state)
        }
    }

    private fun renderState(state: ChromecastViewState) {
        bindState(state)
    }

    private fun isEventEnabled(it: SeekBarProgressChangeEvent): Boolean = it.fromUser

    private fun bindControls(isLive: Boolean, state: ChromecastViewState, vibrantColor: Int) {
        // the default gray is replaced by black for the background
        val vibrantColor2 = if (vibrantColor == -7434610) Color.BLACK else vibrantColor
        // The mini background uses the color at alpha 136 of 255.
        val c = ColorUtils.setAlphaComponent(vibrantColor2, 136)
        binding.miniBackground.setBackgroundColor(c)
        backgroundColor = c

        // update state
        this.vibrantColor = vibrantColor

        // control visibility
        val liveVisibility = if (isLive) View.VISIBLE else VISIBILITY_GONE
        // The live elements shown here are set again on every frame by applyExpandProgress from
        // the live field.
        binding.liveBrand.visibility = liveVisibility
        binding.channelsList.visibility = liveVisibility
        setVisibleOrInvisible(binding.volume, state.shouldShowMuteButton)

        // The audio selector is shown and enabled only when expanded with active playback. The
        // visibility is written both to the view and to expandedConstraints, so applying that set
        // later does not undo it.
        if (state.isMiniControllerExpanded && state.hasActivePlayback) {
            expandedConstraints.setVisibility(binding.audioSelector.id, View.VISIBLE)
            binding.audioSelector.visibility = View.VISIBLE
            binding.audioSelector.isEnabled = true
        } else {
            expandedConstraints.setVisibility(binding.audioSelector.id, VISIBILITY_GONE)
            binding.audioSelector.visibility = VISIBILITY_GONE
            binding.audioSelector.isEnabled = false
        }

        // texts
        val titleTextOrSubtitle = if (state.title.isNullOrEmpty()) state.subtitle else state.title
        // Null when the title is empty, because the title then shows the subtitle, or when both
        // texts are equal. Title A with subtitle A gives title A and no subtitle.
        val subtitleText =
            if (state.title.isNullOrEmpty() || (state.title == state.subtitle)) null
            else state.subtitle
        // A title on its own uses the bold font; with a subtitle below it, it uses the book
        // weight.
        if (subtitleText.isNullOrEmpty()) {
            binding.subtitle.visibility = VISIBILITY_GONE
            binding.title.typeface = ResourcesCompat.getFont(context, R.font.campton_bold)
        } else {
            binding.subtitle.visibility = View.VISIBLE
            binding.title.typeface = ResourcesCompat.getFont(context, R.font.campton_book)
        }
        binding.title.text = titleTextOrSubtitle
        binding.subtitle.text = subtitleText

        binding.deviceInfo.text = state.deviceInfo
    }

    /**
     * Also forgets the pending and mini image URLs, so the next state that carries an image loads
     * it again.
     */
    private fun clearUi() = with(binding) {
        title.text = null
        subtitle.text = null
        setInvisible(playPauseContainer)
        audioSelector.visibility = VISIBILITY_GONE
        pendingImage = null
        this@ChromecastExpandableController.miniImage = null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun applyExpandProgress(h: Int, oldHeight: Int): Unit = with(binding) {
        // Maps height linearly onto 0..255 over 0..expandedHeight; h 876 of 1752 gives 127. The
        // threshold is half of expandedHeight.
        val alpha = h * 255 / expandedHeight
        val expandedThreshold = expandedHeight / 2
        // Each branch below acts only when the threshold lies between oldHeight and h, so the
        // constraint sets are applied once per crossing rather than on every frame.
        if (h >= oldHeight) {
            // expanded
            if (oldHeight <= expandedThreshold && expandedThreshold < h) {
                // Top margins place the volume and audio selector buttons the combined control
                // height above the bottom of expandedHeight; they are recomputed on each crossing
                // because expandedHeight can change.
                expandedConstraints.setMargin(
                    R.id.chromecast_expanded_controller_volume, ConstraintSet.TOP,
                    expandedHeight - context.resources.getDimensionPixelSize(R.dimen.chromecast_expanded_controller_control_elements_combined_height)
                )
                expandedConstraints.setMargin(
                    R.id.chromecast_expanded_controller_audio_selector, ConstraintSet.TOP,
                    expandedHeight - context.resources.getDimensionPixelSize(R.dimen.chromecast_expanded_controller_control_elements_combined_height)
                )
                expandedConstraints.applyTo(this@ChromecastExpandableController)
                with(seekBar) {
                    // Removes the touch-swallowing listener so the seek bar responds to touches
                    // again, and gives it a thumb.
                    setOnTouchListener(null)
                    thumb = ResourcesCompat.getDrawable(resources, R.drawable.psdpp_seek_bar_thumb, null)
                }
                tintProgress(vibrantColor)
                // Replays the last stored position and duration so the labels are laid out against
                // the expanded seek bar.
                updateProgressLabels(position, duration, isMiniControllerExpanded = true)
                setControlSize(isExpanded = true)
                val enlargedTextSize = context.resources.getDimension(R.dimen.chromecast_title_text_size_enlarged)
                subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, enlargedTextSize)

                val padding = context.resources.getDimensionPixelOffset(R.dimen.chromecast_expanded_controller_image_padding)
                val padding2 = context.resources.getDimensionPixelOffset(R.dimen.chromecast_expanded_controller_seekbar_vertical_padding)
                seekBar.setPadding(padding, padding2, padding, padding2)
                with(title) { setPadding(padding, 0, padding, 0) }
                with(subtitle) { setPadding(padding, 0, padding, 0) }
                with(deviceInfo) {
                    val py = context.resources.getDimensionPixelOffset(R.dimen.chromecast_expanded_controller_device_info_padding)
                    setPadding(py, 0, py, 0)
                }
            }
            // Loads the pending image only once alpha exceeds 180, which for an expandedHeight of
            // 1752 means h of 1244 or more, and only when that URL is not already loaded.
            if (alpha > 180) {
                pendingImage?.let { img ->
                    if (this@ChromecastExpandableController.expandedImage != img) {
                        this@ChromecastExpandableController.expandedImage = pendingImage
                        pendingImage = null
                        // On failure, clearPendingImage moves the URL back to pendingImage, so the
                        // next pass above alpha 180 tries again.
                        loadImageWithFailureListener(
                            imageView = binding.expandedImage,
                            url = img,
                            onLoadingFailed = this@ChromecastExpandableController::clearPendingImage)
                    }
                }
            }
        }
        // collapsed
        else if (h <= expandedThreshold && expandedThreshold < oldHeight) {
            // Crossing downward restores the mini constraints; the seek bar then swallows every
            // touch, loses its thumb and goes back to the white tint.
            miniConstraints.applyTo(this@ChromecastExpandableController)
            with(seekBar) {
                setOnTouchListener { _, _ -> return@setOnTouchListener true }
                seekBar.thumb = null
            }
            tintProgress(Color.WHITE)
            setControlSize(isExpanded = false)
            val defaultTextSize = context.resources.getDimension(R.dimen.chromecast_title_text_size_default)
            with(binding) {
                subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                seekBar.setPadding(0, 0, 0, 0)
                title.setPadding(0, 0, 0, 0)
                subtitle.setPadding(0, 0, 0, 0)
            }
        }

        // fade out
        val alphaMiniA = maxOf(0, 0xff - alpha * 2)
        // Mini elements fade out over the first half and expanded elements fade in over the second
        // half, since alphaFullB equals 2 * alpha - 255. Alpha 200 gives mini 0 and full 145;
        // alpha 60 gives mini 135 and full 0. The play controls take the larger value, dipping to
        // 1 at alpha 127.
        val alphaFullB = maxOf(0, alpha - (0xff - alpha))
        val playControlsAlpha = maxOf(alphaMiniA, alphaFullB) / 255f
        val fullImageAlpha = alphaFullB / 255f
        this@ChromecastExpandableController.binding.apply {
            expandedImage.alpha = fullImageAlpha
            miniImage.imageAlpha = alphaMiniA
            playPauseToggle.alpha = playControlsAlpha
            miniBackground.alpha = alphaMiniA / 255f
            seekBar.alpha = playControlsAlpha
            volume.imageAlpha = alphaFullB
            audioSelector.imageAlpha = alphaFullB
            positionLabel.alpha = fullImageAlpha
            durationLabel.alpha = fullImageAlpha
            expandedImage.imageAlpha = alphaFullB
            deviceInfo.alpha = fullImageAlpha
            forwardButton.imageAlpha = alphaFullB
            rewindButton.imageAlpha = alphaFullB
            castButton.alpha = fullImageAlpha
            expandedDown.imageAlpha = alphaFullB
            // Half the mini alpha, so 127 when the view is fully collapsed.
            upButton.imageAlpha = alphaMiniA / 2
            liveBrand.visibility = if (live) View.VISIBLE else VISIBILITY_GONE
            channelsList.visibility = if (live) View.VISIBLE else VISIBILITY_GONE
            title.alpha = playControlsAlpha
            subtitle.alpha = playControlsAlpha
        }
    }

    /**
     * After a failed expanded load, the URL goes back to pendingImage and is forgotten as loaded,
     * so the next expansion past alpha 180 retries it.
     */
    private fun clearPendingImage() {
        pendingImage = expandedImage
        expandedImage = null
    }

    /**
     * Performs the same move for a failed load that bindVodState started while the view was at
     * full height.
     */
    private fun clearExpandedImage() {
        pendingImage = expandedImage
        expandedImage = null
    }

    private fun toSeekEvent(it: SeekBarProgressChangeEvent) = PlayerAction.Seeking(it.progress)

    @SuppressLint("ClickableViewAccessibility")
    private fun bindLiveLayout(state: ChromecastViewState) = with(binding) {
        pendingImage = null
        this@ChromecastExpandableController.expandedImage = null
        this@ChromecastExpandableController.miniImage = null
        setInvisible(playPauseContainer)
        if (state.brandLogoUrl != null) loadImage(this.liveBrand, state.brandLogoUrl)

        with(seekBar) {
            max = 100
            progress = state.liveProgressPercentage
            secondaryProgress = 0
            setOnTouchListener { _, _ -> return@setOnTouchListener true }
            thumb = null
        }
        setInvisible(miniImage)
        upButton.visibility = VISIBILITY_GONE
        tintProgress(Color.WHITE)

        // Fires on every bound live state that carries the flag, not only on the first one.
        if (state.shouldNavigateToLiveTab) navigateToLiveListener(state.channelId.orEmpty())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindVodState(state: ChromecastViewState) = with(binding) {
        upButton.visibility = View.VISIBLE
        if (!state.isMiniControllerExpanded) this.miniBackground.setImageResource(R.color.transparent)
        playPauseContainer.visibility = View.VISIBLE
        state.imageUrl?.let {
            if (!state.isMiniControllerExpanded) miniImage.visibility = View.VISIBLE
            // The mini image reloads only when the URL changes. The expanded image loads at once
            // only when the view is exactly at expandedHeight; otherwise it waits in pendingImage
            // for applyExpandProgress.
            if (this@ChromecastExpandableController.miniImage != it) {
                this@ChromecastExpandableController.miniImage = it
                loadImageWithFailureListener(
                    imageView = miniImage,
                    url = it,
                    onLoadingFailed = this@ChromecastExpandableController::clearMiniImageLater,
                    predraw = R.drawable.chromecast_mini_controller_gradient_mask)
            }
            // image should be visible then
            if (this@ChromecastExpandableController.height == expandedHeight) {
                if (this@ChromecastExpandableController.expandedImage != it) {
                    this@ChromecastExpandableController.expandedImage = it
                    loadImageWithFailureListener(
                        imageView = this.expandedImage,
                        url = it,
                        onLoadingFailed = this@ChromecastExpandableController::clearExpandedImage)
                }
                pendingImage = null
            } else {
                // load image later when expanded
                pendingImage = it
            }
        }
            ?: run {
                // With no image URL, the pending and mini URLs are forgotten so that a later URL
                // loads.
                pendingImage = null
                this@ChromecastExpandableController.miniImage = null
            }

        // While the user drags, the seek head is shown instead of the play head, so incoming
        // states do not move the thumb away from the finger.
        val progress = if (state.isUserSeeking) state.seekHeadPosition else state.playHeadPosition
        with(seekBar) {
            max = state.duration
            this.progress = progress
            secondaryProgress = 0
            // When seeking is disabled, a listener that swallows every touch blocks dragging, and
            // both skip buttons are disabled.
            if (state.isSeekingEnabled) setOnTouchListener(null)
            else setOnTouchListener { _, _ -> return@setOnTouchListener true }
        }
        with(forwardButton) { isEnabled = state.isSeekingEnabled }
        with(rewindButton) { isEnabled = state.isSeekingEnabled }
        // Sets the icon and tag from the state on every VOD bind, replacing whatever
        // syncMuteDrawable flipped.
        setMuteDrawableRes(state.isMute)
        updateProgressLabels(progress, state.duration, state.isMiniControllerExpanded)
    }

    private fun toClickAction(it: SeekBarStopChangeEvent) = PlayerAction.SeekingFinished

    /**
     * Forgets the URL after a failed mini load, so the next state with the same URL triggers
     * another load.
     */
    private fun clearMiniImageLater() {
        this@ChromecastExpandableController.miniImage = null
    }

    private fun setMuteDrawableRes(isMute: Boolean) {
        val icon = if (isMute) R.drawable.ic_volume_mute_28dp else R.drawable.ic_volume_unmute_28dp
        binding.volume.setImageResource(icon)
        // Tag -1 marks muted and -2 unmuted; syncMuteDrawable reads it back.
        binding.volume.tag = if (isMute) -1 else -2
    }

    /**
     * Gives the play/pause toggle and the loading indicator the same square size; both parents
     * must use FrameLayout params for the casts to hold.
     */
    private fun setControlSize(isExpanded: Boolean) {
        val size: Int =
            if (isExpanded) context.resources.getDimensionPixelSize(R.dimen.chromecast_expanded_controller_button_size)
            else context.resources.getDimensionPixelSize(R.dimen.chromecast_mini_controller_button_size)
        val button = binding.playPauseToggle
        val layoutParams = button.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = size
        layoutParams.width = size
        button.layoutParams = layoutParams
        val loadingIndicator = binding.loadingIndicator
        val lp2 = loadingIndicator.layoutParams as FrameLayout.LayoutParams
        lp2.height = size
        lp2.width = size
        loadingIndicator.layoutParams = lp2
    }

    private fun updateProgressLabels(position: Int, duration: Int, isMiniControllerExpanded: Boolean) {
        // Negative values are ignored entirely and the stored values are kept. Labels are only
        // drawn when expanded and the seek bar max is positive.
        if (position < 0 || duration < 0) return
        this.position = position
        this.duration = duration
        if (isMiniControllerExpanded && binding.seekBar.max > 0) {
            val positionString = formatTime(position)
            val durationString = formatTime(duration)
            // compute label position
            val seekBar = binding.seekBar
            // Inner width times the played fraction. Width 1000, padding 40 on each side, max 3600
            // and position 900 give 230 px, then the label is centered at seekBar.x + 40 + 230.
            val innerHorizontalOffset = (seekBar.width - seekBar.paddingStart - seekBar.paddingEnd)
            val innerHorizontalPosition = innerHorizontalOffset * position / seekBar.max
            val seekBarStart = seekBar.x + seekBar.paddingStart
            val labelHorizontalPosition = seekBarStart + innerHorizontalPosition - binding.positionLabel.width / 2
            // collision detection
            val minDistance: Double = binding.positionLabel.width * 1.25
            val distance: Double = binding.durationLabel.x - minDistance
            val mayCollide: Boolean = if (distance == 0.0) duration > 0 && position.toFloat() / duration > 0.8
            else distance < labelHorizontalPosition
            if (mayCollide) {
                // On collision the position label is hidden, and the duration label shows the
                // combined string from video_position_duration.
                setInvisible(binding.positionLabel)
                val durationLabelString = context.getString(R.string.video_position_duration, positionString, durationString)
                binding.durationLabel.text = durationLabelString
            } else {
                binding.positionLabel.apply {
                    visibility = View.VISIBLE
                    // Never placed left of the seek bar's inner start.
                    x = maxOf(seekBarStart, labelHorizontalPosition)
                    text = positionString
                }
                binding.durationLabel.text = durationString
            }
        }
    }

    /**
     * Binds the play/pause toggle through MediaUiController with the play, pause and buffer
     * drawables, then feeds actions through the store and renders each state it emits.
     */
    private fun bindViewModel() {
        val actionsViewModel = controller.get()
        val playPauseToggle = binding.playPauseToggle
        val playIcon: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_play_28dp)!!
        val pauseIcon: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_pause_28dp)!!
        val buffer: Drawable = ContextCompat.getDrawable(context, R.drawable.transparent_button_background)!!
        actionsViewModel.bindPlayPauseToggle(playPauseToggle, playIcon, pauseIcon, buffer, binding.loadingIndicator, true)
        val subscription: Disposable = actions.compose(viewModel).subscribe(this::renderState)
        disposables += subscription
    }

    private fun animateExpand(expanded: Boolean) {
        this.expanded = expanded
        // The expanded flag is set before the previous animator is cancelled, so callers see the
        // new target even when the height is already there and nothing animates.
        expandAnimator?.cancel()
        expandAnimator = null
        val targetHeight = if (expanded) expandedHeight else miniHeight
        val distance: Int = abs(targetHeight - height)
        if (distance > 0) {
            with(ValueAnimator.ofInt(height, targetHeight)) {
                expandAnimator = this
                // The duration scales with the share of the full range, with 500 ms for the whole
                // range and the percentage truncated. A distance of 876 over a range of 1602 gives
                // 54 percent, which is 270 ms.
                duration = 500 * (100 * distance / (expandedHeight - miniHeight)) / 100L
                // Tracks the previous frame's height so that each frame's threshold crossing is
                // detected by applyExpandProgress.
                var oldHeight = this@ChromecastExpandableController.height
                addUpdateListener {
                    val h = it.animatedValue as Int
                    applyExpandProgress(h, oldHeight)
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.height = h
                    layoutParams = params
                    oldHeight = h
                }
                start()
            }
        }
    }

    override fun ViewBindingOwner<ChromecastMiniControllerBinding>.attachBinding(viewBinding: ChromecastMiniControllerBinding): ChromecastMiniControllerBinding {
        // Stores the binding in bindingDelegate, which the binding getter reads from.
        return bindingDelegate.bind(this, viewBinding)
    }

    override val ViewBindingOwner<ChromecastMiniControllerBinding>.binding: ChromecastMiniControllerBinding
        get() = bindingDelegate.get(this)
}
