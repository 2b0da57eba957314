/*
 * A Cast controller view that rests at mini height and can be dragged, flung or tapped to grow
 * into the space above the bottom navigation, and back again. Touches, button clicks and seekbar
 * events become PlayerAction values, which init merges into one stream. On attach, that stream
 * goes through the injected ActionDispatcher, and render draws each resulting PlayerState as a
 * live, VOD or empty view. Every height change, from a drag or from animateHeight, passes through
 * onHeightChanged, which cross-fades the mini and expanded elements and swaps constraint sets at
 * half height. Image URLs, colors and the last position and duration are kept in fields so later
 * renders and height changes can reuse them.
 */
package de.renmezo.playerpluggable.testapp.chromecast

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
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
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import bindingowner.BindingHolder
import bindingowner.BindingOwner
import castplayer.ActionDispatcher
import castplayer.PlayerAction
import castplayer.PlayerState
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import controllerbinding.ControllerBinding
import covers.CoverRepository
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ChromecastControllerEvent
import injection.ClassQualifier
import injection.DependencyInjection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import rxutils.addDisposable
import seekbarevents.SeekBarEvents
import tracking.Tracker
import viewevents.ViewEvents
import viewutils.ImageBinder
import viewutils.ViewUtils

@SuppressLint("ClickableViewAccessibility")
class ChromecastExpandableController @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attr, defStyle), BindingOwner<ControllerBinding> {
    /**
     * Resolved from this view's injection scope at construction. setupControls uses it to turn the
     * action stream into PlayerState, and collapse() sends Collapse to it directly.
     */
    private val actionDispatcher: ActionDispatcher = DependencyInjection.container.scopeOf(this).lookup(ClassQualifier(ActionDispatcher::class.java, null)).resolve(Unit)
    /**
     * Used only to get the vibrant color of the current image and to recognize the repository's
     * default color, which bindChannelState replaces with black.
     */
    private val colorResolver: CoverRepository = DependencyInjection.container.scopeOf(this).lookup(ClassQualifier(CoverRepository::class.java, null)).resolve(Unit)
    private val eventTracker: Tracker = DependencyInjection.container.scopeOf(this).lookup(ClassQualifier(Tracker::class.java, null)).resolve(Unit)
    /**
     * Holds the action subscription. It is cleared, not disposed, on detach, so a later attach can
     * add a new subscription.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Reused buffer for DateUtils.formatElapsedTime, so label updates do not allocate a new
     * builder each time.
     */
    private val timeBuilder = StringBuilder()

    private var mediaController: UIMediaController? = null

    /**
     * Set at the start of animateHeight, before the animation ends, so taps and collapse() already
     * see the target state.
     */
    private var isExpanded = false
    private var heightAnimator: ValueAnimator? = null
    /**
     * Copied from the last rendered state. While true, drags are ignored and a release produces no
     * action unless it was a tap.
     */
    private var isLive = false
    /**
     * Cached by measureLayout, together with parentHeight. Zero or less makes expandedHeight
     * measure again.
     */
    private var bottomNavHeight: Int = 0
    private var parentHeight: Int = 0
    /**
     * Both are written by bindChannelState: dominantColor holds the translucent background and
     * vibrantColor the progress tint used once expanded.
     */
    @ColorInt
    private var dominantColor: Int? = null
    @ColorInt
    private var vibrantColor: Int? = null
    /**
     * Obtained on ACTION_DOWN and recycled on release, cancel and detach, so it is null between
     * gestures.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * Expanded-image URL waiting to load once the view is open far enough; onHeightChanged
     * consumes it.
     */
    private var pendingExpandedImage: String? = null
    /**
     * URL last requested for the expanded image. Repeat loads are skipped, and a load error resets
     * it so the next attempt retries.
     */
    private var expandedImageUrl: String? = null
    /**
     * URL last requested for the mini image, with the same skip-and-retry role for the mini image.
     */
    private var miniImageUrl: String? = null

    private val miniHeight: Int = context.resources.getDimensionPixelSize(R.dimen.chromecast_mini_controller_height)
    private val bindingHolder = BindingHolder<ControllerBinding>()
    /**
     * Filled in init: the collapsed set from the inflated layout as it is, the expanded set from a
     * separate constraint-set layout. onHeightChanged applies one or the other.
     */
    private val collapsedConstraints: ConstraintSet = ConstraintSet()
    private val expandedConstraints: ConstraintSet = ConstraintSet()
    /**
     * All user-driven actions merged in init; only setupControls subscribes to it.
     */
    private val actions: Observable<PlayerAction>

    /**
     * Last values given to setPositionAndDurationLabels. -1 means none yet, and the negative guard
     * rejects it, so expanding before any VOD render leaves the labels untouched.
     */
    private var currentPosition = -1
    private var currentDuration = -1

    /**
     * Called by renderLive with the channel index when the state asks to navigate to live.
     */
    var navigateToLiveListener: (Int) -> Unit = {}

    init {
        // Inflates the layout into this view and stores the binding. Every later getBinding call
        // depends on this running first.
        bindViewBinding(this, ControllerBinding.inflate(LayoutInflater.from(context), this))

        getBinding(this).run {
            setBackgroundColor(ContextCompat.getColor(context, R.color.chromecast_mini_controller_background_color))

            setProgressColor(Color.WHITE)

            // Must follow inflation so it captures the collapsed layout.
            collapsedConstraints.clone(this@ChromecastExpandableController)
            expandedConstraints.clone(context, R.layout.chromecast_expanded_controller_constraint_set)

            // Gesture state shared across onTouch calls. dx and dy hold the raw down point, lastDy
            // the point where direction was last re-evaluated, and startHeight the height at touch
            // down.
            var dx = 0f
            var dy = 0f
            var lastDy = 0f
            var startHeight = 0
            var lastHeight = this@ChromecastExpandableController.height
            var expandDirection: ExpandDirection = ExpandDirection.EXPANDING
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            var yVelocity = 0f
            val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity

            // Starts in the mini state, with the collapse arrow invisible and the expand arrow at
            // half opacity.
            chromecastExpandedControllerDown.setImageAlpha(0)
            chromecastMiniControllerUp.setImageAlpha(127)

            // Converts one raw touch into a PlayerAction; only ACTION_UP and ACTION_CANCEL can
            // yield anything but None. Deltas use raw screen coordinates, so deltaDownUp is
            // positive when the finger has moved up from the down point.
            fun onTouch(motionEvent: MotionEvent): PlayerAction {
                var playerAction: PlayerAction = PlayerAction.None

                val deltaDownUp = dy - motionEvent.rawY
                val deltaTouchDown = dx - motionEvent.rawX

                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A tracker left from an earlier gesture is cleared and reused; otherwise
                        // a new one is obtained.
                        velocityTracker?.clear()
                        velocityTracker = velocityTracker ?: VelocityTracker.obtain()
                        velocityTracker?.addMovement(motionEvent)

                        dx = motionEvent.rawX
                        dy = motionEvent.rawY
                        lastDy = dy
                        startHeight = this@ChromecastExpandableController.height
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (!isLive) {
                            // Measures movement since the last direction change. Only a move
                            // beyond touch slop flips the direction, so small jitter does not.
                            val verticalDirection = lastDy - motionEvent.rawY
                            // Resizing starts only once the finger has moved beyond touch slop
                            // from the down point.
                            if (Math.abs(deltaDownUp) > touchSlop) {

                                if (Math.abs(verticalDirection) > touchSlop) {
                                    expandDirection = if (verticalDirection > 0) ExpandDirection.EXPANDING else ExpandDirection.COLLAPSING
                                    //Save finger position where the expand direction just changed
                                    lastDy = motionEvent.rawY
                                }

                                //Resize within the mini and the expanded height
                                layoutParams = layoutParams.apply {
                                    // Height follows the finger, clamped to the range miniHeight
                                    // to expandedHeight. Example: startHeight 200, finger 300 px
                                    // up, mini 200 and expanded 1200 give 500; 1500 px up clamps
                                    // to 1200.
                                    height = Math.min(Math.max((startHeight + deltaDownUp).toInt(), miniHeight), expandedHeight)
                                    // The previous height lets onHeightChanged tell the direction
                                    // and detect the half-height crossing.
                                    onHeightChanged(height, lastHeight)
                                    lastHeight = height
                                }
                            }

                            velocityTracker?.run {
                                val pointerId: Int = motionEvent.getPointerId(motionEvent.actionIndex)
                                addMovement(motionEvent)
                                // Units of 1000 give pixels per second, the same unit as
                                // scaledMinimumFlingVelocity.
                                computeCurrentVelocity(1000)

                                yVelocity = getYVelocity(pointerId)
                            }
                        }

                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        val expandedHeight = expandedHeight
                        // Drag threshold is one twelfth of the expanded height, e.g. 100 px for
                        // 1200.
                        val deltaHeight = expandedHeight / 12

                        playerAction = when {
                            // A touch that stayed within slop on both axes is a tap: Collapse if
                            // it landed on the down arrow while expanded, Expand otherwise. This
                            // check comes before isLive, so taps still produce actions on live
                            // content.
                            Math.abs(deltaDownUp) < touchSlop && Math.abs(deltaTouchDown) < touchSlop -> {
                                if (isTouchOnDown(dx, dy)) PlayerAction.Collapse else PlayerAction.Expand
                            }
                            isLive -> PlayerAction.None
                            // A drag past the threshold, or a fling faster than the minimum,
                            // finishes in the current direction.
                            Math.abs(deltaDownUp) > deltaHeight || Math.abs(yVelocity) > minFling -> {

                                when (expandDirection) {
                                    ExpandDirection.EXPANDING -> PlayerAction.Expand
                                    ExpandDirection.COLLAPSING -> PlayerAction.Collapse
                                }
                            }
                            else -> {
                                // A short, slow drag snaps back to where it started, i.e. opposite
                                // to the drag direction.
                                when (expandDirection) {
                                    ExpandDirection.EXPANDING -> PlayerAction.Collapse
                                    ExpandDirection.COLLAPSING -> PlayerAction.Expand
                                }
                            }
                        }

                        // Ends this gesture's tracker; the next ACTION_DOWN obtains a fresh one.
                        recycleVelocityTracker()
                    }
                }

                return playerAction
            }

            // Side effects run before the action reaches the dispatcher. Expand animates and
            // tracks only for non-live content, while Collapse always does. Other actions,
            // including None, pass through unchanged.
            val touchAction = ViewEvents.touches(this@ChromecastExpandableController).map(::onTouch).doOnNext { action ->
                when (action) {
                    is PlayerAction.Expand -> {
                        if (!isLive) {
                            animateHeight(true)
                            trackExpandEvent()
                        }
                    }
                    is PlayerAction.Collapse -> {
                        animateHeight(false)
                        trackCollapseEvent()
                    }
                }
            }

            val volumeAction: Observable<out PlayerAction>
            val audioSelectorAction: Observable<PlayerAction>
            val forwardAction: Observable<PlayerAction>
            val rewindAction: Observable<PlayerAction>
            val playbackAction: Observable<PlayerAction>

            with(getBinding(this@ChromecastExpandableController)) {
                // A volume click flips the shown mute icon at once through the view tag, ahead of
                // any rendered state.
                volumeAction = ViewEvents.clicks(chromecastExpandedControllerVolume).map(VolumeActionMapper).doOnNext { refreshMuteState() }

                audioSelectorAction = ViewEvents.clicks(chromecastExpandedControllerAudioSelector).map(AudioSelectorActionMapper)

                // Forward and rewind emit a Seek 10 progress units from the current position, then
                // Stop. This is the same Seek-then-Stop pair PlaybackActionTransformer emits for a
                // user drag.
                forwardAction = ViewEvents.clicks(chromecastExpandedControllerForwardButton).flatMap { Observable.just<PlayerAction>(PlayerAction.Seek(chromecastMiniControllerSeekbar.progress + 10), PlayerAction.Stop) }
                rewindAction = ViewEvents.clicks(chromecastExpandedControllerRewindButton).flatMap { Observable.just<PlayerAction>(PlayerAction.Seek(chromecastMiniControllerSeekbar.progress - 10), PlayerAction.Stop) }

                // skipInitialValue drops the value emitted on subscription. publish shares one
                // seekbar subscription between the transformer's progress and stop branches.
                playbackAction = SeekBarEvents.changeEvents(chromecastMiniControllerSeekbar).skipInitialValue().publish { o -> PlaybackActionTransformer(o) }
            }

            // Nothing subscribes here; setupControls does so on attach.
            actions = Observable.mergeArray(touchAction, volumeAction, audioSelectorAction, forwardAction, rewindAction, playbackAction)

            // The mini state has no thumb; onHeightChanged restores it past half height.
            chromecastMiniControllerSeekbar.thumb = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on every attach, paired with the cleanup in onDetachedFromWindow.
        setupControls()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Releases the Cast bindings and the action subscription; a reattach builds both anew in
        // setupControls.
        mediaController?.dispose()
        disposables.clear()
        recycleVelocityTracker()
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * Visibility is applied first, then the code branches on vasId. A null vasId or a null isLive
     * clears the view; otherwise the channel state is bound before the live- or VOD-specific
     * parts.
     */
    private fun render(viewState: PlayerState) {
        ViewUtils.setVisible(this, viewState.isVisible)

        val isLive = viewState.vasId?.isLive
        when (isLive) {
            null -> showEmptyState()
            else -> {
                // Clears any image in the background view before it is recolored.
                getBinding(this).chromecastMiniControllerBackground.setImageResource(R.color.transparent)
                val vibrantColor = colorResolver.getVibrantColorOrDefault(viewState.dominantImageUrl)
                bindChannelState(isLive, viewState, vibrantColor)

                // Stored for the touch handler and for onHeightChanged.
                this.isLive = isLive

                when (isLive) {
                    false -> renderVod(viewState)
                    true -> renderLive(viewState)
                }
            }
        }
    }

    private fun bindChannelState(isLive: Boolean, viewState: PlayerState, vibrantColor: Int) {
        // The repository's default color is treated as no color and replaced by black. The result
        // gets alpha 0x88, about 53% opacity.
        val defaultColor = if (vibrantColor == colorResolver.defaultColor()) Color.BLACK else vibrantColor
        val backgroundColor = ColorUtils.setAlphaComponent(defaultColor, 0x88)

        getBinding(this).apply {
            chromecastMiniControllerBackground.setBackgroundColor(backgroundColor)
            this@ChromecastExpandableController.dominantColor = backgroundColor
            this@ChromecastExpandableController.vibrantColor = vibrantColor

            ViewUtils.setVisible(chromecastMiniControllerLiveBrand, isLive)
            ViewUtils.setVisible(chromecastMiniControllerChannelsList, isLive)

            ViewUtils.setShown(chromecastExpandedControllerVolume, viewState.isVolumeVisible)

            // Visibility is also written into expandedConstraints, because applying that set at
            // half height sets the selector's visibility from the set.
            if (viewState.isExpanded && viewState.isAudioSelectionAvailable) {
                expandedConstraints.setVisibility(chromecastExpandedControllerAudioSelector.id, View.VISIBLE)
                ViewUtils.show(chromecastExpandedControllerAudioSelector)
                chromecastExpandedControllerAudioSelector.isEnabled = true
            } else {
                expandedConstraints.setVisibility(chromecastExpandedControllerAudioSelector.id, View.GONE)
                ViewUtils.hide(chromecastExpandedControllerAudioSelector)
                chromecastExpandedControllerAudioSelector.isEnabled = false
            }

            // With a parent title, the parent becomes the title and the item title becomes the
            // subtitle, unless the two are equal. Example: parent "Show" and title "Episode" give
            // Show / Episode; an empty parent, or a parent equal to "Episode", gives Episode with
            // no subtitle.
            val title = if (viewState.parentTitle.isNullOrEmpty()) viewState.title else viewState.parentTitle
            val subtitle = if (viewState.parentTitle.isNullOrEmpty() || viewState.parentTitle == viewState.title) null else viewState.title

            // A lone title is bold; with a subtitle, the title uses the book weight.
            when (subtitle.isNullOrEmpty()) {
                true -> {
                    ViewUtils.hide(chromecastMiniControllerSubtitle)
                    chromecastMiniControllerTitle.typeface = ResourcesCompat.getFont(context, R.font.campton_bold)
                }
                else -> {
                    ViewUtils.show(chromecastMiniControllerSubtitle)
                    chromecastMiniControllerTitle.typeface = ResourcesCompat.getFont(context, R.font.campton_book)
                }
            }

            chromecastMiniControllerTitle.text = title
            chromecastMiniControllerSubtitle.text = subtitle
            chromecastExpandedControllerDeviceInfo.text = viewState.deviceName
        }
    }

    /**
     * Clears the texts, hides play/pause and the audio selector, and forgets the pending and mini
     * image URLs so the next content loads its images again.
     */
    private fun showEmptyState() {
        with(getBinding(this)) {
            chromecastMiniControllerTitle.text = null
            chromecastMiniControllerSubtitle.text = null
            ViewUtils.makeInvisible(chromecastMiniControllerPlayPauseToggleContainer)
            ViewUtils.hide(chromecastExpandedControllerAudioSelector)

            pendingExpandedImage = null
            miniImageUrl = null
        }
    }

    /**
     * Called for each height step of a drag or animation, together with the previous height.
     * baseAlpha maps height onto 0..255 of the expanded height. Layouts are swapped only when the
     * height crosses half the expanded height, so each crossing triggers one swap rather than one
     * per frame.
     */
    private fun onHeightChanged(height: Int, previousHeight: Int) {
        val expandedHeight = expandedHeight
        val baseAlpha = height * 255 / expandedHeight
        val halfHeight = expandedHeight / 2

        if (height >= previousHeight) {
            //expanding
            if (previousHeight <= halfHeight && halfHeight < height) {

                expandedConstraints.setMargin(R.id.chromecast_expanded_controller_volume, ConstraintSet.TOP, (expandedHeight - context.resources.getDimensionPixelSize(R.dimen.chromecast_expanded_controller_control_elements_combined_height)))
                expandedConstraints.setMargin(R.id.chromecast_expanded_controller_audio_selector, ConstraintSet.TOP, (expandedHeight - context.resources.getDimensionPixelSize(R.dimen.chromecast_expanded_controller_control_elements_combined_height)))
                expandedConstraints.applyTo(this)

                getBinding(this).run {
                    // The seekbar becomes draggable and gets its thumb and vibrant tint, and the
                    // labels are redrawn from the cached position and duration.
                    chromecastMiniControllerSeekbar.setOnTouchListener(null)
                    chromecastMiniControllerSeekbar.thumb = chromecastMiniControllerSeekbar.resources.getDrawable(R.drawable.psdpp_seek_bar_thumb, null)
                    setProgressColor(vibrantColor)
                    setPositionAndDurationLabels(currentPosition, currentDuration, true)
                    setButtonSize(true)

                    val textSize = context.resources.getDimension(R.dimen.chromecast_title_text_size_enlarged)
                    chromecastMiniControllerSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

                    val padding = context.resources.getDimensionPixelOffset(R.dimen.chromecast_expanded_controller_image_padding)
                    val seekPadding = context.resources.getDimensionPixelOffset(R.dimen.chromecast_expanded_controller_seekbar_vertical_padding)

                    chromecastMiniControllerSeekbar.setPadding(padding, seekPadding, padding, seekPadding)
                    chromecastMiniControllerSubtitle.setPadding(padding, 0, padding, 0)
                    chromecastMiniControllerTitle.setPadding(padding, 0, padding, 0)

                    val elementPadding = context.resources.getDimensionPixelOffset(R.dimen.chromecast_expanded_controller_device_info_padding)
                    chromecastExpandedControllerDeviceInfo.setPadding(elementPadding, 0, elementPadding, 0)
                }
            }

            // The deferred expanded image loads only past baseAlpha 180, about 71% of the expanded
            // height, and once per URL. On error the URL returns to pending, so the next upward
            // pass retries.
            if (baseAlpha > 180) {
                pendingExpandedImage?.also {
                    if (expandedImageUrl != pendingExpandedImage) {
                        expandedImageUrl = pendingExpandedImage
                        pendingExpandedImage = null
                        ImageBinder.loadImageWithErrorHandler(getBinding(this).chromecastExpandedControllerImage, it, { pendingExpandedImage = expandedImageUrl; expandedImageUrl = null})
                    }
                }
            }
        } else {
            // Crossing half height downward restores the collapsed set, blocks seekbar touches,
            // hides the thumb, and resets the tint, button sizes and paddings.
            if (height <= halfHeight && halfHeight < previousHeight) {
                collapsedConstraints.applyTo(this)

                getBinding(this).run {
                    chromecastMiniControllerSeekbar.setOnTouchListener { _, _ -> true }
                    chromecastMiniControllerSeekbar.thumb = null
                    setProgressColor(Color.WHITE)
                    setButtonSize(false)

                    val textSize = context.resources.getDimension(R.dimen.chromecast_title_text_size_default)
                    chromecastMiniControllerSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    chromecastMiniControllerSeekbar.setPadding(0, 0, 0, 0)
                    chromecastMiniControllerSubtitle.setPadding(0, 0, 0, 0)
                    chromecastMiniControllerTitle.setPadding(0, 0, 0, 0)
                }
            }
        }

        // Cross-fade: mini elements fade out over the lower half and expanded ones fade in over
        // the upper half. Example with expandedHeight 1000: height 200 gives baseAlpha 51, expand
        // alpha 153 and collapse alpha 0; height 500 gives 127, 1 and 0; height 1000 gives 255, 0
        // and 255.
        val backgroundExpandAlpha = Math.max(0, 255 - baseAlpha * 2)
        val backgroundCollapseAlpha = Math.max(0, baseAlpha - (255 - baseAlpha))
        // Shared elements such as title, seekbar and play/pause use the larger of the two, so they
        // dim near the midpoint and are opaque at both ends.
        val backgroundAlpha = Math.max(backgroundExpandAlpha, backgroundCollapseAlpha) / 255f
        val expandedAlpha = backgroundCollapseAlpha / 255f

        with(getBinding(this)) {
            chromecastExpandedControllerImage.alpha = expandedAlpha
            chromecastMiniControllerImage.imageAlpha = backgroundExpandAlpha
            chromecastMiniControllerPlayPauseToggle.alpha = backgroundAlpha
            chromecastMiniControllerBackground.alpha = backgroundExpandAlpha / 255f
            chromecastMiniControllerSeekbar.alpha = backgroundAlpha
            chromecastExpandedControllerVolume.imageAlpha = backgroundCollapseAlpha
            chromecastExpandedControllerAudioSelector.imageAlpha = backgroundCollapseAlpha
            chromecastExpandedControllerPositionLabel.alpha = expandedAlpha
            chromecastExpandedControllerDurationLabel.alpha = expandedAlpha
            chromecastExpandedControllerImage.imageAlpha = backgroundCollapseAlpha
            chromecastExpandedControllerDeviceInfo.alpha = expandedAlpha
            chromecastExpandedControllerForwardButton.imageAlpha = backgroundCollapseAlpha
            chromecastExpandedControllerRewindButton.imageAlpha = backgroundCollapseAlpha
            chromecastExpandedControllerOverlay.alpha = expandedAlpha
            chromecastExpandedControllerDown.imageAlpha = backgroundCollapseAlpha
            // The expand arrow runs at half the mini opacity.
            chromecastMiniControllerUp.imageAlpha = (backgroundExpandAlpha / 2)
            ViewUtils.setVisible(chromecastMiniControllerLiveBrand, isLive)
            ViewUtils.setVisible(chromecastMiniControllerChannelsList, isLive)

            chromecastMiniControllerTitle.alpha = backgroundAlpha
            chromecastMiniControllerSubtitle.alpha = backgroundAlpha
        }
    }

    /**
     * Live content shows no images and no play/pause, and a non-interactive seekbar displays
     * liveProgress out of a max of 100.
     */
    private fun renderLive(viewState: PlayerState) {
        miniImageUrl = null
        expandedImageUrl = null
        pendingExpandedImage = null
        ViewUtils.makeInvisible(getBinding(this).chromecastMiniControllerPlayPauseToggleContainer)

        viewState.channelLogoUrl?.also {
            ImageBinder.loadImage(getBinding(this).chromecastMiniControllerLiveBrand, it)
        }

        getBinding(this).chromecastMiniControllerSeekbar.run {
            max = 100
            progress = viewState.liveProgress
            secondaryProgress = 0
            // Consuming every touch blocks user seeking on live content.
            setOnTouchListener { _, _ -> true }
            thumb = null
        }

        ViewUtils.makeInvisible(getBinding(this).chromecastMiniControllerImage)
        ViewUtils.hide(getBinding(this).chromecastMiniControllerUp)

        setProgressColor(Color.WHITE)

        if (viewState.shouldNavigateToLive) {
            navigateToLiveListener(viewState.channelIndex)
        }
    }

    private fun renderVod(viewState: PlayerState) {
        ViewUtils.show(getBinding(this).chromecastMiniControllerUp)

        // Collapsed VOD clears the background image.
        if (!viewState.isExpanded) {
            getBinding(this).chromecastMiniControllerBackground.setImageResource(R.color.transparent)
        }

        ViewUtils.show(getBinding(this).chromecastMiniControllerPlayPauseToggleContainer)

        // The mini image reloads only when its URL changes; its error handler clears miniImageUrl
        // so the next render retries.
        viewState.imageUrl?.also {
            if (!viewState.isExpanded) {
                ViewUtils.show(getBinding(this).chromecastMiniControllerImage)
            }
            if (miniImageUrl != viewState.imageUrl) {
                miniImageUrl = viewState.imageUrl
                ImageBinder.loadImageWithErrorHandler(getBinding(this).chromecastMiniControllerImage, it, { miniImageUrl = null }, R.drawable.chromecast_mini_controller_gradient_mask)
            }
            // Fully expanded, the expanded image loads now. At any other height its URL is parked
            // in pendingExpandedImage for onHeightChanged.
            if (height == expandedHeight) {
                if (expandedImageUrl != it) {
                    expandedImageUrl = it
                    ImageBinder.loadImageWithErrorHandler(getBinding(this).chromecastExpandedControllerImage, it, { pendingExpandedImage = expandedImageUrl; expandedImageUrl = null })
                }
                pendingExpandedImage = null
            } else {
                pendingExpandedImage = it
            }
        } ?: run {
            pendingExpandedImage = null
            miniImageUrl = null
        }

        // While seeking, the bar and labels show the seek position rather than the playback
        // position.
        val position = if (viewState.isSeeking) viewState.seekPosition else viewState.position
        getBinding(this).chromecastMiniControllerSeekbar.run {
            // Seekbar units equal the duration's, and formatTime reads them as seconds.
            max = viewState.duration
            progress = position
            secondaryProgress = 0
            // A null listener lets the seekbar handle touches; a listener returning true swallows
            // them.
            if (viewState.isSeekable) {
                setOnTouchListener(null)
            } else {
                setOnTouchListener { _, _ -> true }
            }
        }
        getBinding(this).chromecastExpandedControllerForwardButton.isEnabled = viewState.isSeekable
        getBinding(this).chromecastExpandedControllerRewindButton.isEnabled = viewState.isSeekable

        setMuteDrawableRes(viewState.isMuted)

        setPositionAndDurationLabels(position, viewState.duration, viewState.isExpanded)
    }

    /**
     * Resizes the play/pause toggle and the loading indicator together. Reassigning layoutParams
     * requests a layout so the in-place size edits take effect.
     */
    private fun setButtonSize(expanded: Boolean) {
        val newSize = if (expanded) context.resources.getDimensionPixelSize(R.dimen.chromecast_expanded_controller_button_size)
        else context.resources.getDimensionPixelSize(R.dimen.chromecast_mini_controller_button_size)

        getBinding(this).run {
            with(chromecastMiniControllerPlayPauseToggle) {
                with(layoutParams) {
                    height = newSize
                    width = newSize
                }

                layoutParams = layoutParams
            }

            with(chromecastMiniControllerLoadingIndicator) {
                with(layoutParams) {
                    height = newSize
                    width = newSize
                }

                layoutParams = layoutParams
            }
        }
    }

    /**
     * Negative values are ignored and leave the cache unchanged. Labels are drawn only when
     * expanded and when the seekbar max is positive, which also keeps the division below from
     * dividing by zero.
     */
    private fun setPositionAndDurationLabels(position: Int, duration: Int, expanded: Boolean) {
        if (position < 0 || duration < 0) return
        currentPosition = position
        currentDuration = duration

        if (expanded && getBinding(this).chromecastMiniControllerSeekbar.max > 0) {
            val posStr = formatTime(position)
            val durStr = formatTime(duration)

            // Thumb offset in pixels along the track. Example: width 1000 with paddings of 50
            // each, position 30 of max 120 gives 900 * 30 / 120 = 225.
            val seekbarPosition = (getBinding(this).chromecastMiniControllerSeekbar.width - getBinding(this).chromecastMiniControllerSeekbar.paddingStart - getBinding(this).chromecastMiniControllerSeekbar.paddingEnd) * position / getBinding(this).chromecastMiniControllerSeekbar.max
            val minSeekbarPosition = (getBinding(this).chromecastMiniControllerSeekbar.x + getBinding(this).chromecastMiniControllerSeekbar.paddingStart)
            // Screen x that centers the position label on the thumb.
            val maxSeekbarPosition = seekbarPosition + minSeekbarPosition - (getBinding(this).chromecastExpandedControllerPositionLabel.width / 2)
            // Rightmost start allowed for the position label: the duration label's x minus 1.25
            // label widths.
            val timePositionWidth = getBinding(this).chromecastExpandedControllerDurationLabel.x - getBinding(this).chromecastExpandedControllerPositionLabel.width * 1.25

            // If the centered label would start past that point, both times merge into the
            // duration label. When the computed width is exactly zero, as while both values are
            // still zero, the fallback merges past 80% of the duration.
            val clipTimePositionLabel = if (timePositionWidth == 0.0) duration > 0 && (position.toFloat() / duration.toFloat()) > 0.8 else timePositionWidth < maxSeekbarPosition

            if (clipTimePositionLabel) {
                ViewUtils.makeInvisible(getBinding(this).chromecastExpandedControllerPositionLabel)
                val mergedTimes = context.getString(R.string.video_position_duration, posStr, durStr)
                getBinding(this).chromecastExpandedControllerDurationLabel.text = mergedTimes
            } else {
                ViewUtils.show(getBinding(this).chromecastExpandedControllerPositionLabel)
                // The label is placed no further left than the start of the track.
                getBinding(this).chromecastExpandedControllerPositionLabel.also { view ->
                    view.x = Math.max(minSeekbarPosition, maxSeekbarPosition)
                }
                getBinding(this).chromecastExpandedControllerPositionLabel.text = posStr
                getBinding(this).chromecastExpandedControllerDurationLabel.text = durStr
            }
        }
    }

    /**
     * Binds the Cast play/pause toggle and loading indicator through a UIMediaController built
     * from the Activity in this view's scope. It then subscribes the action stream, composed
     * through ActionDispatcher, rendering each resulting PlayerState.
     */
    private fun setupControls() {
        UIMediaController(DependencyInjection.container.scopeOf(this).lookup(ClassQualifier(Activity::class.java, null)).resolve(Unit)).run {
            // !! asserts the drawables exist; a missing resource throws here.
            val playDrawable = ContextCompat.getDrawable(context, R.drawable.ic_play_28dp)!!
            val pauseDrawable = ContextCompat.getDrawable(context, R.drawable.ic_pause_28dp)!!
            val background = ContextCompat.getDrawable(context, R.drawable.transparent_button_background)!!

            bindImageViewToPlayPauseToggle(getBinding(this@ChromecastExpandableController).chromecastMiniControllerPlayPauseToggle, playDrawable, pauseDrawable, background, getBinding(this@ChromecastExpandableController).chromecastMiniControllerLoadingIndicator, true)

            mediaController = this
        }

        disposables.addDisposable(actions.compose(actionDispatcher).subscribe { state -> render(state) })
    }

    /**
     * Animates from the current height to the expanded or mini height. Any running animation is
     * cancelled first, so a new request restarts from wherever the view currently is.
     */
    private fun animateHeight(expand: Boolean) {
        isExpanded = expand
        heightAnimator?.cancel()
        heightAnimator = null

        val from = height
        val to = if (expand) expandedHeight else miniHeight
        val deltaHeight = Math.abs(to - height)

        // No animator starts when the view is already at the target.
        if (deltaHeight > 0) {
            // Duration scales with distance in whole percent of the full range. With expanded 1200
            // and mini 200, a 1000 px move takes 500 ms; a 300 px move is 30% of that, 150 ms.
            ValueAnimator.ofInt(height, to).apply {
                heightAnimator = this
                //Exactly 500ms for fully expanding / collapsing
                duration = (deltaHeight * 100) / (expandedHeight - miniHeight) * 500L / 100

                // Keeps the previous frame's height so onHeightChanged can detect the half-height
                // crossing.
                var lastHeight = from
                addUpdateListener { animation ->
                    val newHeight = animation.animatedValue as Int
                    onHeightChanged(newHeight, lastHeight)

                    layoutParams = layoutParams.apply {
                        height = newHeight
                    }

                    lastHeight = newHeight
                }
            }.start()
        }
    }

    /**
     * Flips the icon using the tag that setMuteDrawableRes stores: -1 (muted) turns to unmuted and
     * -2 turns to muted. With no tag yet, the icon shows muted.
     */
    private fun refreshMuteState() {
        val volumeTag = getBinding(this).chromecastExpandedControllerVolume.tag
        val isMuted = volumeTag != -1
        setMuteDrawableRes(isMuted)
    }

    /**
     * Both events record a click: collapse with the expanded controller as origin, expand with the
     * mini controller, whatever gesture triggered them.
     */
    private fun trackCollapseEvent() = eventTracker.track(ChromecastControllerEvent(ChromecastControllerEvent.Interaction.CLICK, ChromecastControllerEvent.Action.COLLAPSE, ChromecastControllerEvent.Origin.EXPANDED_CONTROLLER))

    private fun trackExpandEvent() = eventTracker.track(ChromecastControllerEvent(ChromecastControllerEvent.Interaction.CLICK, ChromecastControllerEvent.Action.EXPAND, ChromecastControllerEvent.Origin.MINI_CONTROLLER))

    /**
     * Parent's measured height minus the bottom navigation height, never negative. It re-measures
     * whenever a cached value is zero or less, so without a bottom navigation dimen it measures on
     * every read.
     */
    private val expandedHeight: Int
        get() {
            if (parentHeight <= 0 || bottomNavHeight <= 0) {
                measureLayout()
            }

            return Math.max(0, parentHeight - bottomNavHeight)
        }

    /**
     * Tints layer 1 of the progress LayerDrawable. A null color, as vibrantColor is before the
     * first render, leaves the tint unchanged.
     */
    private fun setProgressColor(@ColorInt color: Int?) {
        val background = (getBinding(this@ChromecastExpandableController).chromecastMiniControllerSeekbar.progressDrawable as LayerDrawable).getDrawable(1)
        color?.let {
            background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun setMuteDrawableRes(turnOff: Boolean) {
        val res = if (turnOff) R.drawable.ic_volume_mute_28dp else R.drawable.ic_volume_unmute_28dp
        getBinding(this).chromecastExpandedControllerVolume.setImageResource(res)

        // -1 marks the muted state, -2 the unmuted one
        val tag = if (turnOff) -1 else -2
        getBinding(this).chromecastExpandedControllerVolume.tag = tag
    }

    /**
     * Formats whole seconds using timeBuilder, e.g. 75 becomes 01:15.
     */
    private fun formatTime(timeInSec: Int) = DateUtils.formatElapsedTime(timeBuilder, timeInSec.toLong())

    /**
     * Looks up the bottom navigation height by resource name; getIdentifier returns 0 when it is
     * missing, leaving bottomNavHeight at 0. The parent must be a ViewGroup, or the cast fails.
     */
    private fun measureLayout() {
        val bottomNavHeightId = context.resources.getIdentifier("design_bottom_navigation_height", "dimen", context.packageName).let {
            when (it > 0) {
                true -> it
                else -> null
            }
        }

        bottomNavHeight = bottomNavHeightId?.let {
            context.resources.getDimensionPixelSize(it)
        } ?: 0

        parentHeight = (parent as ViewGroup).measuredHeight
    }

    /**
     * Counts only while expanded; x and y are the raw screen coordinates of the touch down.
     */
    private fun isTouchOnDown(x: Float, y: Float): Boolean = isPointInView(getBinding(this).chromecastExpandedControllerDown, x, y) && isExpanded

    /**
     * Compares screen coordinates against the view's on-screen bounds, with the edges excluded.
     */
    private fun isPointInView(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)

        view.getLocationOnScreen(location)

        val viewX = location[0]
        val viewY = location[1]

        return x > viewX && y > viewY && x < viewX + view.width && y < viewY + view.height
    }

    /**
     * Returns true and starts a collapse if expanded, false otherwise.
     */
    fun collapseIfExpanded(): Boolean {
        return when (isExpanded) {
            true -> {
                collapse()
                true
            }
            else -> false

        }
    }

    /**
     * A programmatic collapse has no touch event in the stream, so Collapse is dispatched
     * directly, alongside the animation and tracking that the touch path performs.
     */
    fun collapse() {
        if (isExpanded) {
            actionDispatcher.dispatch(PlayerAction.Collapse)
            animateHeight(false)
            trackCollapseEvent()
        }
    }

    /**
     * Both delegate to bindingHolder; binding must happen before any getBinding call.
     */
    override fun getBinding(owner: BindingOwner<ControllerBinding>): ControllerBinding = bindingHolder.getBinding(owner)

    override fun bindViewBinding(owner: BindingOwner<ControllerBinding>, binding: ControllerBinding): ControllerBinding = bindingHolder.bind(owner, binding)
    companion object

}
