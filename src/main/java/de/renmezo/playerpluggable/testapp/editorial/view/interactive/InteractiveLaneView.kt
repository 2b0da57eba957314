/*
 * A horizontal lane that shows an InteractivityItemHeader followed by the InteractivityItemCover
 * items of a bound LaneState, in a snapping RecyclerView over a gradient background tinted from
 * the first cover's colour. bind() stores the state, screen name and LaneMetadata and swaps the
 * attach and detach lambdas, so the covers LiveData is observed only while the view is attached. A
 * scroll listener moves the background with the cards, and that offset is saved and restored with
 * the layout manager's state. Visible-range reports from the layout manager become lane scroll
 * events, and card clicks go through the Navigator.
 */
package de.renmezo.playerpluggable.testapp.editorial.view.interactive

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics.EventFactory
import analytics.EventPayloadExtractor
import analytics.EventSender
import cards.CardSizeCalculator
import common.CollectionUpdater
import common.FeatureFlags
import contract.HeroLaneContract
import databinding.InteractiveLaneBinding
import de.ixviren.ui.common.AnalyticsTracker
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.playerpluggable.testapp.editorial.view.LaneStateHelper
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.InteractivityItemCover
import de.renmezo.pluggable.core.cover.InteractivityItemHeader
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.SegmentEventFactory
import decoration.GridSpacingDecoration
import di.ClassQualifier
import di.DependencyInjection
import lane.LaneAdapter
import lane.LaneState
import lanetracking.LaneMetadata
import lanetracking.TrackingDataFactory
import navhost.ViewFinder
import de.renmezo.playerpluggable.testapp.editorial.view.interactive.DirectionsFactory
import navigation.DirectionsProvider
import navigation.Navigator
import repository.CoverRepository
import snapping.ItemSnapHelper
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import kotlin.Pair
import kotlin.Unit

/**
 * binding comes from the BindingHolder delegate and is usable only after onFinishInflate has
 * called bindViewBinding.
 */
class InteractiveLaneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr),
    HeroLaneContract<LaneState, Cover>, BindingOwner<InteractiveLaneBinding> by BindingHolder() {
    /**
     * Each dependency is looked up once, at construction, from the scope for this view, then cast
     * to its type.
     */
    private val navigator: Navigator =
        DependencyInjection.scope.on(this).provider(ClassQualifier(Navigator::class.java, null)).get(Unit) as Navigator
    private val coverRepository: CoverRepository =
        DependencyInjection.scope.on(this).provider(ClassQualifier(CoverRepository::class.java, null)).get(Unit) as CoverRepository
    private val eventSender: EventSender =
        DependencyInjection.scope.on(this).provider(ClassQualifier(EventSender::class.java, null)).get(Unit) as EventSender
    private val analyticsTracker: AnalyticsTracker =
        DependencyInjection.scope.on(this).provider(ClassQualifier(AnalyticsTracker::class.java, null)).get(Unit) as AnalyticsTracker

    private var screenName: String? = null

    /**
     * Built on first access, which takes the card size at that moment; card clicks go to openCover
     * and lane clicks go to openLane.
     */
    private val adapter by lazy {
        LaneAdapter(cardSize, coverRepository, ::openCover, ::openLane)
    }

    /**
     * Resolved on first use, which is the first click, not at construction.
     */
    private val directions by lazy { DirectionsProvider(ViewFinder.find(this)) }

    /**
     * Computed anew on every read: the width from a one-column portrait calculator feeds a second
     * calculator, whose size pair is returned.
     */
    private val cardSize: Pair<Int, Int>
        get() = CardSizeCalculator(
            context,
            1.0,
            CardSizeCalculator(context, portraitColumnNumber = 1.0).width
        ).size
    /**
     * Starts at minus the title padding, so the background's x, which is the negated value, begins
     * at plus that padding. With a 16px padding, x starts at 16; after the cards scroll by dx 40,
     * the value is 24 and x is -24.
     */
    private var backgroundScrollPosition = -resources.getDimension(R.dimen.lane_title_horizontal_padding)
    /**
     * The callback gets the visible positions and a scroll-stop flag; when toRange yields null, no
     * event is built or sent.
     */
    private val layoutManager = TrackingAwareLinearLayoutManager(
        context,
        analyticsTracker,
        { visibleItemPositions, isScrollStopEvent ->

            CollectionUpdater.toRange(visibleItemPositions)?.let { range ->
                val event = EventFactory.laneScrollEvent(
                    range,
                    adapter.items.filterIsInstance<Cover>(),
                    TrackingDataFactory.from(metadata),
                    screenName
                )
                // On a scroll stop the sender is flushed before this event is queued.
                if (isScrollStopEvent) {
                    eventSender.flush()
                }

                eventSender.send(EventPayloadExtractor.extract(event))
            }
        }
    )

    /**
     * These stay no-ops until bind() replaces them.
     */
    private var onDetach: () -> Unit = {}
    private var onAttach: () -> Unit = {}
    private val coversObserver = Observer<List<Cover>> {
        val covers = it.filterIsInstance<InteractivityItemCover>()
        // An emission with no InteractivityItemCover leaves the background as it is; otherwise
        // the first such cover's colour tints the whole background.
        covers.firstOrNull()?.let { showLaneBackground(it.vibrantColor) }
        // The header always goes in at index 0, so covers start at adapter position 1. An emission
        // without covers still shows the header on its own.
        val coverList = covers.toMutableList()
        coverList.add(
            0,
            InteractivityItemHeader(
                description = state.lane().description,
                title = state.lane().headerTitle(),
                trackingTitle = state.lane().trackingTitle()
            )
        )
        adapter.submitItems(coverList)
    }

    /**
     * Read only inside coversObserver, which is registered only after bind() has set this field.
     */
    private lateinit var state: LaneState

    private var metadata: LaneMetadata? = null

    // Spans two or three cards, half a card of gradient and the card margins.
    private fun backgroundWidth() = with(cardSize.first) {
        // Example with a 300px card and an 8px margin: with the flag on, 600 + 150 + 32 = 782px;
        // with it off, 900 + 150 + 48 = 1098px.
        val backgroundGradientWidth = this / 2
        val backgroundLanePadding = resources.getDimensionPixelSize(R.dimen.lane_card_margin)
        if (FeatureFlags.playerController) {
            this * 2 + backgroundGradientWidth + backgroundLanePadding * 4
        } else {
            this * 3 + backgroundGradientWidth + backgroundLanePadding * 6
        }
    }

    /**
     * A left-to-right fade from the colour that coverRepository resolves for the vibrant value to
     * transparent, with rounded corners.
     */
    private fun createGradient(vibrantColor: String): GradientDrawable =
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(coverRepository.colorOf(vibrantColor), ContextCompat.getColor(context, R.color.transparent))
        ).apply {
            cornerRadius = resources.getDimension(R.dimen.lane_background_gradient_radius)
        }

    private fun showLaneBackground(vibrantColor: String) {
        binding.background.apply {
            visibility = View.VISIBLE
            background = createGradient(vibrantColor)
            layoutParams.width = backgroundWidth()
        }

        // The vertical margins inset the cards inside the background. They are applied only when
        // the params are MarginLayoutParams.
        binding.recyclerView.layoutParams.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                val backgroundGradientVerticalMargin =
                    binding.background.resources.getDimensionPixelSize(R.dimen.standard_lane_background_spacing)
                setMargins(0, backgroundGradientVerticalMargin, 0, backgroundGradientVerticalMargin)
            }
        }
    }

    /**
     * Builds a segment event from the lane metadata and passes it as afterSheetClose. Before
     * bind(), metadata is null, so the lane name falls back to "Interactivity lane" and the
     * correlation id is null. The screen name goes in as correlationIdOct.
     */
    private fun openCover(cover: TrackableCover, index: Int) {
        val totalItems = itemCount
        val initiatorElementDescription = metadata?.elementDescription()
        val initiatorScreen = screenName
        val initiatorLane = metadata?.laneName() ?: "Interactivity lane"
        val correlationId = metadata?.position()
        val correlationIdOct = initiatorScreen

        val factory = SegmentEventFactory
        val event = factory.create(cover, index, totalItems, initiatorElementDescription, initiatorLane, correlationId, correlationIdOct)

        // Only InteractivityItemCover can be opened; any other TrackableCover throws
        // IllegalArgumentException.
        when (cover) {
            is InteractivityItemCover -> this.navigator.navigate(
                viewFinder = ViewFinder.find(this),
                direction = directions.forInteractivity(cover),
                extras = DirectionsFactory.wsExtras(),
                afterSheetClose = event
            )
            else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
        }
    }

    /**
     * Passes null to forInteractivity, so the destination is not tied to any one cover, and no
     * tracking event is attached.
     */
    private fun openLane() {
        this.navigator.navigate(
            viewFinder = ViewFinder.find(this),
            direction = directions.forInteractivity(null),
            extras = DirectionsFactory.wsExtras()
        )
    }

    /**
     * The content description is the lane's tracking name, not its title, and any header action is
     * removed.
     */
    private fun bindHeader(state: LaneState) {
        with(binding.header) {
            setTitle(state.lane().title())
            contentDescription = state.lane().tracking()
                .name()
            clearAction()
        }
    }

    override val itemCount: Int
        get() = adapter.itemCount

    /**
     * Pairs the adapter's Cover items with their positions inside the layout manager's current
     * visible range.
     */
    override val visibleItems: List<Pair<Cover, Int>>
        get() = EventFactory.visibleItems(
            adapter.items.filterIsInstance<Cover>(),
            CollectionUpdater.toRange(layoutManager.visibleItemPositions)
        )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetach()
    }

    /**
     * binding must be bound before the recycler is touched. The layout manager is set before the
     * snap helper attaches, so the helper has a layout manager to snap with.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        bindViewBinding(InteractiveLaneBinding.bind(this))

        val offset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        val snapHelper = ItemSnapHelper(offset)
        val recycler = binding.recyclerView
        recycler.addItemDecoration(GridSpacingDecoration(offset))
        recycler.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(recycler)
        recycler.adapter = adapter
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Keeps the gradient background in step with the scrolled cards.
                backgroundScrollPosition += dx
                binding.background.x = -backgroundScrollPosition
            }
        })
    }

    /**
     * States that are not a Bundle go straight to super. A Bundle is unwrapped into the super
     * state and the layout manager state by LaneStateHelper.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is Bundle) {
            return super.onRestoreInstanceState(state)
        }

        LaneStateHelper.run {
            super.onRestoreInstanceState(state.superState())
            state.restoreLayoutState(this@InteractiveLaneView, layoutManager)
        }
        // If the key is missing, the current offset is kept.
        backgroundScrollPosition = state.getFloat(KEY_BACKGROUND_GRADIENT_SCROLL_POSITION, backgroundScrollPosition)
    }

    /**
     * Wraps the super state, the layout manager state and the background offset in one Parcelable,
     * which onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(): Parcelable =
        LaneStateHelper.saveState(
            super.onSaveInstanceState(),
            layoutManager,
            bundleOf(KEY_BACKGROUND_GRADIENT_SCROLL_POSITION to backgroundScrollPosition)
        )

    /**
     * position is stored in metadata and later sent as the correlation id when a cover is opened.
     */
    override fun bind(state: LaneState, position: Int, screenName: String?) {
        this.screenName = screenName
        this.state = state
        bindHeader(state)
        metadata = LaneMetadata(
            state.lane().title(),
            state.lane().tracking().name(),
            position
        )
        // observeForever ignores lifecycles, so removal on detach or rebind is the only thing that
        // stops updates. Until bind() runs, attach and detach do nothing.
        if (isAttachedToWindow) onDetach()
        onDetach = { state.covers().removeObserver(coversObserver) }
        onAttach = { state.covers().observeForever(coversObserver) }
        if (isAttachedToWindow) onAttach()
    }

    private companion object {
        /**
         * The Bundle key for the background offset; onSaveInstanceState writes it and
         * onRestoreInstanceState reads it.
         */
        const val KEY_BACKGROUND_GRADIENT_SCROLL_POSITION = "key_background_gradient_scroll_position"
    }
}
