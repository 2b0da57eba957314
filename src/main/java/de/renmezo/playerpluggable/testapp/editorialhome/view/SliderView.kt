/*
 * Shows editorial cover items as pages of a ViewPager linked to a TabLayout, and moves through
 * them automatically. bindState gets an activity-scoped SliderViewModel and subscribes to its
 * layout fetch and its ticker, turning their results into SliderState values on the main thread.
 * stateObserver either fills the private adapter with those items or moves to the next page. Page
 * clicks go through the adapter's callback to tracking and to the EventDispatcher, and
 * onDetachedFromWindow releases the view model's subscriptions.
 */
package de.renmezo.playerpluggable.testapp.editorialhome.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.design.widget.TabLayout
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import b.b.a.a.a_2
import b.b.a.g
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.editorialhome.viewmodel.SliderViewModel
import de.renmezo.playerpluggable.testapp.editorialhome.viewmodel.SliderViewModel.SliderState
import de.renmezo.playerpluggable.testapp.editorialhome.viewmodel.SliderViewModelFactory
import de.renmezo.playerpluggable.testapp.widget.CoverItem
import de.renmezo.playerpluggable.testapp.widget.SliderItemSelectedAction
import de.renmezo.pluggable.core.dispatch.EventDispatcher
import de.renmezo.pluggable.core.data.block.Block.BlockState
import de.renmezo.pluggable.core.util.ViewUtils
import de.renmezo.shared.ui.binding.Bindable
import de.renmezo.tracking.core.Tracker
import de.renmezo.tracking.core.TrackingEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

/**
 * Slider view
 *
 * Slider displays a list of editorial content in a pageable viewpager.
 * The next page is shown on every tick of the view model's interval.
 */
class SliderView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), Bindable<BlockState> {

    private val tracker: EventDispatcher = a_2.a(this).b(g(EventDispatcher::class.java, null)).a(Unit)

    private val trackingDispatcher: Tracker = a_2.a(this).b(g(Tracker::class.java, null)).a(Unit)

    private val viewModelFactory: SliderViewModelFactory = a_2.a(this)
        .b(g(SliderViewModelFactory::class.java, null)).a(Unit)
    private lateinit var viewModel: SliderViewModel

    /**
     * Each click first records a SliderItemClicked event with the cover id, then dispatches
     * SliderItemSelectedAction carrying the whole cover.
     */
    private val adapter = SliderPagerAdapter(onItemClicked = { cover ->
        trackingDispatcher.track(TrackingEvent.SliderItemClicked(cover.id()))
        tracker.dispatch(SliderItemSelectedAction(cover))
    })

    /**
     * A null state matches no branch and is ignored; Error only reports, so pages from an earlier
     * Loaded stay shown.
     */
    private val stateObserver = Observer<SliderState> { sliderState: SliderState? ->
        when (sliderState) {
            is SliderState.Idle -> scrollToNextItem()
            is SliderState.Loaded -> {
                adapter.items = sliderState.content
                // Needed so the ViewPager reads getCount again and rebuilds its pages after items
                // is replaced.
                adapter.notifyDataSetChanged()
            }
            is SliderState.Error -> {
                d.a.a_2.b(sliderState.error, "Exception when loading Slider data from Layout Service.")
            }
        }
    }

    /**
     * Does nothing when no activity is found for this view. The view model is scoped to the
     * activity, so rebinding returns the same instance. Both subscriptions go into
     * viewModel.disposables, which dispose() in onDetachedFromWindow releases.
     */
    override fun bindState(state: BlockState) {
        ViewUtils.getActivity(this)?.let { activity ->
            viewModel = ViewModelProviders.of(activity, viewModelFactory).get(SliderViewModel::class.java)
            viewModel.state.observe(activity, stateObserver)
            // Both success and failure of the fetch become state values on the main thread, in
            // order with the ticks.
            viewModel.disposables += viewModel.interactor.fetchLayout(state.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ content -> viewModel.state.value = SliderState.Loaded(content) },
                    { error -> viewModel.state.value = SliderState.Error(error) })
            viewModel.disposables += viewModel.ticker.observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.state.value = SliderState.Idle }
        }
    }

    override fun onDetachedFromWindow() {
        // bindState may never have assigned viewModel, and reading an unassigned lateinit property
        // throws.
        if (::viewModel.isInitialized) viewModel.dispose()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val viewPager: ViewPager = findViewById(R.id.slider_view_pager)
        viewPager.adapter = adapter
        val tabLayout: TabLayout = findViewById(R.id.slider_view_pager_tab_layout)
        tabLayout.setupWithViewPager(findViewById(R.id.slider_view_pager))
    }

    private fun scrollToNextItem() {
        val count = adapter.count
        // With no items there is nothing to scroll to, and the modulo below would divide by zero.
        if (count != 0) {
            val vp: ViewPager = findViewById(R.id.slider_view_pager)
            val next = (vp.currentItem + 1) % count
            // Scrolling is smooth except when wrapping. With 3 items and current page 2, next is
            // (2+1)%3 = 0, so the pager jumps back to the first page without animation; from page
            // 0 it animates to 1.
            vp.setCurrentItem(next, next != 0)
        }
    }

    private class SliderPagerAdapter(private val onItemClicked: (CoverItem) -> Unit) : PagerAdapter() {
        /**
         * Null until the first Loaded state, and getCount reports 0 until then.
         */
        var items: List<CoverItem>? = null

        /**
         * instantiateItem returns the page view itself as the key, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun getCount() = items?.size ?: 0

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Only reached when items is null, because getCount then reports 0 pages.
            val cover = items?.get(position) ?: throw IllegalStateException("InstantiateItem called on empty adapter")
            val root = LayoutInflater.from(container.context).inflate(R.layout.view_slider_item, container, false) as SliderItemView
            container.addView(root, 0)

            val title: TextView = root.findViewById(R.id.title_slider_item)
            title.text = cover.title
            val subTitle: TextView = root.findViewById(R.id.subtitle_slider_item)
            subTitle.text = cover.subtitle
            val imageView: ImageView = root.findViewById(R.id.img_slider_item)
            with(root.injectedItem) {
                a(cover.imageUrl).d().a(imageView)
            }
            // The listener captures this page's cover, so a click reports the item that is shown.
            root.setOnClickListener { onItemClicked.invoke(cover) }
            return root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            // Removing the listener drops the view's reference to the cover and the click callback
            // once the page leaves the pager.
            view.setOnClickListener(null)
            container.removeView(view)
        }
    }
}
