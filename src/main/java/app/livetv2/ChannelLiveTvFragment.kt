/*
 * Shows one channel's live programme guide as a list inside a parent PelvetecDetailsFragment,
 * keeping the parent's header views in step with the list's scrolling. onViewCreated observes
 * ChannelEpgViewModel state and asks it to load the channel. Each non-empty load keeps the first
 * entry as the featured item, gives the rest to the adapter and starts a timer that reloads the
 * channel. Scroll deltas are summed in scrollOffset, which a ViewPager2 page callback uses to move
 * the header back and which the observer uses to restore the position after a reload.
 * onDestroyView cancels the timers and removes the listeners attached to the parent's views.
 */
package app.livetv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core2.DateUtils2 as DateUtils
import app.ui.binding.ChannelLiveTvFragmentBinding as FragmentChannelLiveTvBinding
import app.ui.binding.PelvetecDetailsBinding
import de.ixviren.foundation.ui.whenViewReady
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.app.pelvetec.details.PelvetecDetailsFragment
import de.renmezo.prirodor.R
import pelvetec.epg.DividerDecoration
import pelvetec.epg.PelvetecEpgData as SellelioEpgData
import app.pelvetec.ui.PelvetecEpgAdapter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.tracking.screen.TrackingKey
import app.sellelio.details.translateViewsY
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min

@ExperimentalCoroutinesApi
class ChannelLiveTvFragment : BaseMobileFragment() {

    /**
     * Running sum of negated scroll deltas, for example scrolling down 120 then 30 pixels gives
     * -150; it is zeroed on page changes and when restored after a reload.
     */
    private var scrollOffset = 0
    /**
     * Created once per fragment instance, so it outlives view recreation and keeps its items.
     */
    private val epgAdapter: PelvetecEpgAdapter by lazy { createAdapter() }
    private var layoutManager: TrackingAwareLinearLayoutManager? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * First entry of the last non-empty list; scheduleRefresh reads its endTime.
     */
    private var featuredPelvetecEpgData: SellelioEpgData? = null

    private val binding: FragmentChannelLiveTvBinding by viewBinding(FragmentChannelLiveTvBinding::bind)
    private val channelEpgViewModel: ChannelEpgViewModel by viewModels()
    /**
     * First read in onViewCreated, so a missing "channel_id" argument fails there with
     * IllegalStateException.
     */
    private val channelId: String by lazy { readChannelId() }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts disposed so onDestroyView can dispose it even when no retry subscription was made.
     */
    private var errorViewDisposable : Disposable = Disposables.disposed()
    /**
     * Kept so onDestroyView can unregister it from the parent's ViewPager2.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Kept so onDestroyView can remove it from the parent's liveHeader.
     */
    private var headerLayoutListener: View.OnLayoutChangeListener? = null


    private val onChannelEpgState = Observer<ChannelEpgState> { viewState ->
        when (viewState) {
            is ChannelEpgState.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            is ChannelEpgState.Error -> {
                // Only hides progress; a reload comes from the errorView button subscription made
                // in onViewCreated.
                binding.progressBar.visibility = View.INVISIBLE

            }
            is ChannelEpgState.ChannelLiveEpgLoaded -> {
                binding.progressBar.visibility = View.INVISIBLE
                // An empty list leaves the previous items and featured entry in place and
                // schedules no timer.
                if (viewState.data.isNotEmpty()) {
                    featuredPelvetecEpgData = viewState.data.firstOrNull()
                    scheduleRefresh()
                    // Drops the featured entry, so 5 loaded entries give 4 list rows.
                    epgAdapter.setEpgItems(if (viewState.data.isNotEmpty()) viewState.data.subList(1, viewState.data.size) else emptyList())
                    // The range size equals the number of rows just set.
                    epgAdapter.notifyItemRangeChanged(0, viewState.data.size - 1)
                    // Runs in the view lifecycle scope, so it is cancelled if the view is
                    // destroyed during the delay.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(500)
                        val recyclerView = runCatching { binding.recyclerView }.getOrNull() ?: return@launch
                        // Restores only when a load is still shown, an offset was recorded and the
                        // list sits at the top. Zeroing first lets the scroll listener rebuild the
                        // offset from the dy that scrollBy reports, for example -150 becomes
                        // scrollBy(0, 150).
                        if(channelEpgViewModel.state.value is ChannelEpgState.ChannelLiveEpgLoaded && scrollOffset != 0 && recyclerView.computeVerticalScrollOffset() == 0) {
                            val offset = -scrollOffset
                            scrollOffset = 0
                            recyclerView.scrollBy(0, offset)
                        }
                    }
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentChannelLiveTvBinding.inflate(inflater).root

    override val screenName: String = "No Value"

    override val pageName: String = "No Value"

    override fun createAnalyticsPage(): TrackingKey = TrackingKey.Blank

    override fun onResume() {
        super.onResume()
        // Adds one more timer on each resume; nothing happens before the first non-empty load.
        scheduleRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing keeps the CompositeDisposable usable for timers added later by scheduleRefresh.
        compositeDisposable.clear()
        errorViewDisposable.dispose()
        scrollListener = null

        // The callbacks were attached to the parent's views, so they must be taken off here;
        // runCatching covers a parent binding that can no longer be read.
        val details = parentFragment as? PelvetecDetailsFragment
        if (details != null) {
            runCatching {
                val detailsBinding = details.binding
                val listener = pageChangeCallback
                if (listener != null) {
                    detailsBinding.viewPager.unregisterOnPageChangeCallback(listener)
                    pageChangeCallback = null
                }
                headerLayoutListener?.let { detailsBinding.liveHeader.removeOnLayoutChangeListener(it) }
                headerLayoutListener = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        channelEpgViewModel.state.observe(viewLifecycleOwner, onChannelEpgState)
        channelEpgViewModel.loadChannel(channelId)
        // Made per view; setupRecycleView attaches it to the RecyclerView.
        layoutManager = TrackingAwareLinearLayoutManager(requireContext(), bottomNavController, layoutOrientation = RecyclerView.VERTICAL)
        (parentFragment as? PelvetecDetailsFragment)?.let { details ->
            runCatching {
                val detailsBinding = details.binding
                val viewPager = detailsBinding.viewPager
                attachPageListener(viewPager)
                setupScrollListener(detailsBinding)
                // Sizes the list's top decoration from the header's current height.
                setupRecycleView(detailsBinding.liveHeader)
                // Repeats that sizing whenever the header lays out while not translated, so the
                // spacing follows height changes.
                val layoutListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    if (v.translationY == 0f) setupRecycleView(v)
                }
                detailsBinding.liveHeader.addOnLayoutChangeListener(layoutListener)
                headerLayoutListener = layoutListener
                // The error view's first button reloads the channel.
                errorViewDisposable = detailsBinding.errorView.firstButtonObservable
                    .subscribe {
                        channelEpgViewModel.loadChannel(channelId)
                    }
            }
        }
    }

    /**
     * Example: at 20:00 with the featured entry ending at 20:30, min(1_800_000, about 14_399_000)
     * + 65_000 = 1_865_000 ms. A past endTime is clamped to 0, giving a 65-second reload. abs
     * keeps the day term positive in the final second, after 23:59:59.000.
     */
    private fun scheduleRefresh() {
        featuredPelvetecEpgData?.let {
            val now = DateUtils.now().time
            val untilEndOfToday = abs(endOfToday.time - now)

            // Reload shortly after the featured item or the current day ends, whichever comes first
            val timeToRefresh = min(
                (it.endTime - now).coerceAtLeast(0L),
                untilEndOfToday
            ) + 65_000L


            // Added to the composite so onDestroyView cancels any timer still pending.
            val timerDisposable = Observable.timer(timeToRefresh, TimeUnit.MILLISECONDS)
                .subscribe { channelEpgViewModel.loadChannel(channelId, true) }
            compositeDisposable.add(timerDisposable)
        }
    }


    companion object {
        /**
         * Shared by every instance and mutated on each read of endOfToday.
         */
        private val calendar = Calendar.getInstance()

        fun create(path: String, channelId: String): ChannelLiveTvFragment {
            return ChannelLiveTvFragment().apply {
                // These keys must match the ones read in readChannelId and elsewhere.
                arguments = bundleOf(Pair("path", path), Pair("channel_id", channelId))
            }
        }

        /**
         * Today's date at 23:59:59.000 in the Calendar's default time zone.
         */
        val endOfToday: Date
            get() {
                calendar.apply {
                    time = DateUtils.now()
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 0)
                }
                return calendar.time
            }
    }

    private fun readChannelId() = arguments?.getString("channel_id")
        ?: throw IllegalStateException("Channel Id shouldn't be null!")


    private fun createAdapter(): PelvetecEpgAdapter {
        return PelvetecEpgAdapter()
    }

    /**
     * Passes each vertical delta to translateViewsY for the parent's header views, so they move
     * with the list.
     */
    private fun setupScrollListener(parentBinding: PelvetecDetailsBinding) {
        val viewsToTranslate = listOf(
            parentBinding.tabLayout,
            parentBinding.liveHeader,
            parentBinding.stillImage,
            parentBinding.gradientMask,
            parentBinding.bottomGradientSolid,
            parentBinding.bottomGradientWhite
        )

        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                viewsToTranslate.translateViewsY(dy.toFloat())
                scrollOffset = (scrollOffset - dy)
            }
        }

        whenViewReady {
            binding.recyclerView.run {
                // Removes every scroll listener on the list first, so repeated setup never
                // attaches two.
                clearOnScrollListeners()
                addOnScrollListener(listener)
            }
        }
        scrollListener = listener
    }



    /**
     * On any page scroll state change, the list jumps to the top. Header and tab layout receive
     * scrollOffset, the negation of the summed deltas, to undo their shift, for example -150 after
     * scrolling down 150, before the offset is zeroed.
     */
    private fun attachPageListener(viewPager: ViewPager2) {
        val listener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                runCatching { binding.recyclerView }.getOrNull()?.scrollToPosition(0)
                (parentFragment as? PelvetecDetailsFragment)?.let { details ->
                    runCatching {
                        val detailsBinding = details.binding
                        listOf(detailsBinding.liveHeader, detailsBinding.tabLayout).translateViewsY(scrollOffset.toFloat())
                        scrollOffset = 0
                    }
                }
            }
        }
        viewPager.registerOnPageChangeCallback(listener)
        pageChangeCallback = listener
    }
    /**
     * The top decoration offset is the header height plus bottom padding, for example 400 + 24 =
     * 424.
     */
    private fun setupRecycleView(view: View) {
        whenViewReady {
            binding.recyclerView.run {
                adapter = epgAdapter
                layoutManager = this@ChannelLiveTvFragment.layoutManager
                
                val detailHeaderBottomPadding = resources.getDimensionPixelSize(R.dimen.detail_header_bottom_padding)
                val detailFeaturedItemTopPadding = resources.getDimensionPixelSize(R.dimen.pelvetec_detail_featured_item_top_padding)
                val topViewHeight = view.height + detailHeaderBottomPadding
                val detailFeaturedItemBottomPadding = resources.getDimensionPixelSize(R.dimen.pelvetec_detail_featured_item_bottom_padding_divider)
                val detailFeaturedItemLeftRightPadding = resources.getDimensionPixelSize(R.dimen.pelvetec_detail_featured_item_left_right_padding_divider)

                // itemDecorationCount is read once, so every existing decoration is removed before
                // one is added; repeated calls from the layout listener therefore never stack
                // decorations.
                repeat(itemDecorationCount) { removeItemDecorationAt(0) }

                // No decoration is added if the drawable cannot be loaded.
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_horizontal_divider)?.let {
                    addItemDecoration(DividerDecoration(
                        topViewHeight,
                        detailFeaturedItemTopPadding,
                        detailFeaturedItemBottomPadding,
                        detailFeaturedItemLeftRightPadding,
                        divider = it
                    ))
                }
            }
        }
    }

}
