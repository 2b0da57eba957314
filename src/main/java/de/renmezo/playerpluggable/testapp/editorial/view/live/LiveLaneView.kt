/*
 * Shows a horizontally scrolling lane of live covers as a ConstraintLayout that owns its
 * RecyclerView, adapter and a tracking-aware linear layout manager. bind stores the screen name
 * and lane metadata, and swaps a LiveData observer whose registration follows window attach and
 * detach, so cover lists reach the adapter only while the view is attached. A config flag read at
 * construction picks the variant, which sets the card size. The DE variant watches scrolling to
 * swap a background image and its alpha, while the AT variant shows the background layout and adds
 * a top margin. Tapping a card builds a playback event and passes it to the navigator with the
 * brand's channel id.
 */
package de.renmezo.playerpluggable.testapp.editorial.view.live

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cardsize.CardSizeCalculator
import common.AppConfig
import common.toRange
import coverkey.key
import databinding.LiveLaneBinding
import de.ixviren.ui.common.AnalyticsTracker
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.playerpluggable.testapp.editorial.view.LaneStateHelper
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.pluggable.core.cover.imageFor
import de.renmezo.pluggable.core.cover.join
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.LiveStreamPlaybackRequestedEvent
import decoration.GridSpacingDecoration
import di.injection
import gradient.GradientProvider
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import lanes.HeroLaneContract
import lanetracking.LaneMetadata
import lanetracking.create
import livelane.LiveItemType
import livelane.LiveLaneAdapter
import livelane.LiveLaneState
import navigation.Navigator
import snap.ItemSnapHelper
import toggles.ToggleRouter
import tracking.EventPayloadExtractor
import tracking.EventSender
import tracking.createPlaybackRequest
import tracking.visibleItems
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import viewutils.load
import viewutils.show

class LiveLaneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  ConstraintLayout(context, attrs, defStyleAttr),
  HeroLaneContract<LiveLaneState, Cover>,
  BindingOwner<LiveLaneBinding> {

  private val gradientProvider: GradientProvider = injection()
  private val playbackTracker: EventSender = injection()
  private val resourceProvider: ToggleRouter = injection()
  private val viewabilityTracker: AnalyticsTracker = injection()
  private val eventSender: Navigator = injection()
  private val featureFlags: AppConfig = injection()
  /**
   * Starts at -1 so the first card crossing 50% visibility always loads a background; after that
   * the image reloads only when that position changes.
   */
  private var currentIndex = -1
  /**
   * Stays null until bind runs, so the tracking and click callbacks read it through null-safe
   * calls.
   */
  private var trackingData: LaneMetadata? = null
  /**
   * The callback reads adapter, which is initialised further down, so it must only run after
   * construction has finished. If the visible positions give no range, nothing is sent; on the
   * first send the tracker is reset before the payload goes out.
   */
  private val layoutManager = TrackingAwareLinearLayoutManager(context, viewabilityTracker,
    { visibleItems, isFirstSend ->
      visibleItems.toRange()?.let { range ->
        val covers = adapter.items ?: emptyList()
        val request = createPlaybackRequest(range, covers, trackingData.create(), screenName)
        if (isFirstSend) {
          playbackTracker.reset()
        }
        playbackTracker.send(EventPayloadExtractor.extract(request))
      }
    })

  /**
   * Must be declared before adapter, because computeLaneSize reads itemType while the adapter is
   * being built.
   */
  private val itemType: LiveItemType = if (featureFlags.usesAtLiveItems()) {
    LiveItemType.LIVE_ITEM_AT
  } else {
    LiveItemType.LIVE_ITEM_DE
  }

  private val adapter = LiveLaneAdapter(computeLaneSize(), itemType) { item, visualPosition ->
    val brand = item.brands?.firstOrNull()
    val streamId = brand?.streams?.firstOrNull()?.id
    val itemId = item.key()
    val brandName = brand?.title.orEmpty()
    val description = item.texts?.join()
    // Seconds between start and end time, or null if either is missing; for example start
    // 1,000,000 ms and end 4,600,000 ms give 3600.
    val duration = item.endTime?.time?.let { endTime -> item.startTime?.time?.let { startTime -> TimeUnit.MILLISECONDS.toSeconds(endTime - startTime) } }
    val laneTitle = trackingData?.title
    val lanePosition = trackingData?.position
    val parentTitle = trackingData?.brandName
    // Converts to a 1-based position, so visual position 0 is reported as 1.
    val absolutePosition = visualPosition + 1
    // Resolves to this view's getItemCount, which is the adapter's count.
    val length = itemCount
    val eventName = screenName

    val event = LiveStreamPlaybackRequestedEvent(
      itemType = itemId,
      itemName = brandName,
      itemDescription = description,
      streamingType = streamId,
      laneName = laneTitle,
      lanePosition = lanePosition,
      videoLength = duration,
      parentTitle = parentTitle,
      absolutePosition = absolutePosition,
      lengthOfItems = length,
      eventName = eventName
    )

    // Nothing is opened when the cover has no brand.
    brand?.let { eventSender.openChannel(it.channelId, false, event) }
  }
  /**
   * Black at both edges and semi-transparent black between 15% and 80% of the gradient.
   */
  private val gradientColors = mapOf(
    0F to Color.BLACK,
    0.15F to ContextCompat.getColor(context, R.color.semi_transparent_black),
    0.8F to ContextCompat.getColor(context, R.color.semi_transparent_black),
    1F to Color.BLACK
  )
  /**
   * Created once and reused on every background swap.
   */
  private val backgroundDrawable = gradientProvider.createDrawable(gradientColors)
  @SuppressLint("NotifyDataSetChanged")
  private val coversObserver = object : Observer<List<LiveCover>> {
    override fun onChanged(items: List<LiveCover>) {
      adapter.setItems(items)
      adapter.notifyDataSetChanged()
    }
  }
  private var screenName :String? = null
  /**
   * These closures capture the currently bound state, so a rebind can unregister the previous
   * observer before registering the next.
   */
  private var onDetach: () -> Unit = {}
  private var onAttach: () -> Unit = {}
  private val bindingDelegate = BindingHolder<LiveLaneBinding>()

  fun BindingOwner<LiveLaneBinding>.bindViewBinding(viewBinding: LiveLaneBinding): LiveLaneBinding =
    bindingDelegate.bindViewBinding(this, viewBinding)

  override val BindingOwner<LiveLaneBinding>.binding: LiveLaneBinding
    get() = bindingDelegate.getBinding(this)

  private fun setupScrollTracking() {
    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Walks each position from the first to the last visible item, advancing firstVisible.
        var firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
          val parentRect = Rect()
          val visiblePercentages = mutableMapOf<Int, Int>()

          getGlobalVisibleRect(parentRect)

          while (firstVisible <= lastVisible) {
            val childRect = Rect()
            layoutManager.findViewByPosition(firstVisible)?.getGlobalVisibleRect(childRect)

            // Uses the lane's right edge when the card reaches or passes it, and the lane's left
            // edge otherwise. For example, a lane rect ending at 1000 and a child rect from 800 to
            // 1000 give 200 visible pixels.
            val visibleWidth = if (childRect.right >= parentRect.right) parentRect.right - childRect.left else childRect.right - parentRect.left
            // Integer percentage capped at 100; with the example above and a card width of 500,
            // 200*100/500 = 40. A position without a view adds no entry.
            layoutManager.findViewByPosition(firstVisible)?.width
              ?.let { totalWidth -> (visibleWidth * 100 / totalWidth).coerceAtMost(100) }
              ?.let { percentage -> visiblePercentages[firstVisible] = percentage }

            firstVisible++
          }

          // mutableMapOf keeps insertion order, so the first entry belongs to the first visible
          // position, which updateBackground relies on.
          updateBackground(visiblePercentages)
        }
      }
    })
  }

  /**
   * Computes card sizes for the calculator's maximum width, then reshapes them for the variant;
   * marginsSum is twice the card margin.
   */
  private fun computeLaneSize() = CardSizeCalculator(context)
    .maxWidth().let { maxWidth ->
      val marginsSum = context.resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2
      val cardSize = CardSizeCalculator(context, maxWidth = maxWidth)
        .cardSizes()
      when (itemType) {
        LiveItemType.LIVE_ITEM_DE -> computeDeCardSize(cardSize, marginsSum)
        LiveItemType.LIVE_ITEM_AT -> computeAtCardSize(cardSize, marginsSum)
      }
    }

  private fun computeAtCardSize(standardCardSize: Pair<Int, Int>, standardCardMargin: Int): Pair<Int, Int>{
    // Example: width 300 and margins 20 give (600-20)/3 = 193 with integer division, then 193*2+20
    // = 406; height 450 becomes 300.
    val width = (standardCardSize.first * 2 - standardCardMargin).div(3).times(2) + standardCardMargin
    val height = standardCardSize.second.times(2).div(3)
    return Pair(width, height)
  }

  private fun computeDeCardSize(standardCardSize: Pair<Int, Int>, standardCardMargin: Int): Pair<Int, Int> {
    // Two standard widths plus the margins, so width 300 and margins 20 give 620; the height is
    // unchanged.
    val width = standardCardSize.first * 2 + standardCardMargin
    val height = standardCardSize.second
    return Pair(width, height)
  }

  private fun updateBackground(visiblePercentages: Map<Int, Int>) {
    val firstVisiblePercent = visiblePercentages.entries.first().value
    // The first card more than 50% visible chooses the background; if there is none, neither the
    // image nor the alpha changes.
    visiblePercentages.entries.find { it.value > 50 }?.key?.let { secondVisibleIndex ->
      if (secondVisibleIndex != currentIndex) {
        currentIndex = secondVisibleIndex
        // The map key is an adapter position, so it indexes the items directly and is cast to
        // LiveCover.
        val cover = adapter.items?.get(secondVisibleIndex) as LiveCover
        binding.liveLaneBackgroundImage.load(cover.images?.imageFor(CoverImageType.LIVE_LANE))
        binding.backgroundGradient.background = backgroundDrawable
      }
      // Alpha follows how far the first card is from half visible: 100% gives 1, 50% gives 0, and
      // 20% gives 0.6.
      val alpha = (2 * abs((firstVisiblePercent - 50) / 100.0F))
      binding.backgroundLayout.alpha = alpha
    }
  }

  private fun bindHeader(state: LiveLaneState) = with(binding.header) {
    title = state.lane.title
    contentDescription = state.lane.brand.name
  }

  /**
   * The old observer is removed before the closures are replaced. Registration happens now only if
   * the view is already attached; otherwise onAttachedToWindow does it.
   */
  override fun bind(state: LiveLaneState, position: Int, screenName: String?) {
    this.screenName = screenName
    bindHeader(state)
    onDetach()
    onDetach = { state.covers.removeObserver(coversObserver) }
    onAttach = { state.covers.observeForever(coversObserver) }
    if (isAttachedToWindow) onAttach()
    trackingData = LaneMetadata(state.lane.title, state.lane.brand.name, position)
  }

  /**
   * Returns an empty list when the adapter has no items.
   */
  override fun getVisibleItems(): List<Pair<Cover, Int>> =
    adapter.items?.visibleItems(layoutManager.visibleItemPositions.toRange()).orEmpty()

  override fun getItemCount() = adapter.itemCount

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    onAttach()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    onDetach()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Must run before any binding access below, since binding reads from the delegate.
    bindViewBinding(LiveLaneBinding.bind(this))

    val startMargin = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)

    with(binding.recyclerView) {
      addItemDecoration(GridSpacingDecoration(startMargin))
      // The this@ qualifier is needed because inside with, layoutManager and adapter would refer
      // to the RecyclerView's own properties.
      layoutManager = this@LiveLaneView.layoutManager
      ItemSnapHelper(startMargin).attachToRecyclerView(this)
      adapter = this@LiveLaneView.adapter
    }
    // The background image is as tall as the card plus the top padding.
    binding.liveLaneBackgroundImage.layoutParams.height = computeLaneSize().second + binding.recyclerView.resources.getDimensionPixelSize(R.dimen.live_lane_top_padding)

    when(itemType){
      LiveItemType.LIVE_ITEM_DE -> {
        setupScrollTracking()
      }
      LiveItemType.LIVE_ITEM_AT ->{
        binding.backgroundLayout.show()
        // Top margin for the AT layout
        val topMargin = context.resources.getDimensionPixelSize(R.dimen.lane_margin_top)
        val params = binding.laneContainer.layoutParams
        if(params is ViewGroup.MarginLayoutParams){
          // Only the top margin changes; reassigning layoutParams applies the change.
          params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
          binding.laneContainer.layoutParams = params
        }
      }
    }
  }

  override fun onRestoreInstanceState(state: Parcelable) {
    // States that are not a Bundle go straight to the superclass.
    if (state !is Bundle) {
      super.onRestoreInstanceState(state)
      return
    }

    with(LaneStateHelper.bundleHelper) {
      // The saved Bundle wraps the superclass state, so it is unwrapped and restored before the
      // scroll state.
      super.onRestoreInstanceState(state.superState())
      state.restoreScrollState(this@LiveLaneView, layoutManager)
    }
  }

  /**
   * Mirrors onRestoreInstanceState by packing the superclass state together with the layout
   * manager's scroll state.
   */
  override fun onSaveInstanceState(): Parcelable = with(LaneStateHelper.bundleHelper) {
    val superState = super.onSaveInstanceState()
    store(superState, layoutManager)
  }
}
