/*
 * Shows a filterable grid of cover items that loads more as the user scrolls. While attached, it
 * merges three intent sources (retry taps from the content controller, scroll positions pushed
 * into a subject, and spinner filter selections) and composes them with the state store. It
 * renders each resulting ViewState on the main thread. The spinner, grid layout manager and scroll
 * listener are assigned in onFinishInflate and the first pre-draw, and the render path reads them.
 * Layout manager and spinner state are saved by b, handed back through a, and applied once on a
 * later render.
 */
package de.renmezo.playerpluggable.testapp.sellelio

import android.content.Context
import android.os.Parcelable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.RelativeLayout
import b.b.a.g
import b.b.a.q
import com.g.a.c_2
import com.g.b.a_2
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.widget.CoverItem
import de.renmezo.playerpluggable.testapp.widget.ContentController
import de.renmezo.playerpluggable.testapp.widget.HintSpinner
import de.renmezo.playerpluggable.testapp.widget.ItemLayoutConfig
import de.renmezo.playerpluggable.testapp.widget.OpenItemAction
import de.renmezo.playerpluggable.testapp.widget.ToolbarView
import de.renmezo.pluggable.core.event.EventDispatcher
import de.renmezo.pluggable.core.state.StateViewModel
import de.renmezo.pluggable.core.util.setVisible
import de.renmezo.tracking.api.Tracker
import de.renmezo.tracking.api.TrackingEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.math.abs
import kotlin.math.min

class SellelioView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle), c_2 {

    /**
     * The store is used twice: as the transformer composed onto the merged intent stream, and for
     * the direct initial dispatch after subscribing.
     */
    private val store: StateViewModel<SellelioIntent, ViewState> =
            b.b.a.a.a_2.a(this).b(ViewStateBinding()).a(Unit) as StateViewModel<SellelioIntent, ViewState>

    private val filterView: ContentController =
            b.b.a.a.a_2.a(this).b(g(ContentController::class.java, null)).a(Unit) as ContentController

    private val eventBus: EventDispatcher =
            b.b.a.a.a_2.a(this).b(g(EventDispatcher::class.java, null)).a(Unit) as EventDispatcher

    private val tracker: Tracker = b.b.a.a.a_2.a(this).b(g(Tracker::class.java, null)).a(Unit) as Tracker

    /**
     * A tapped cover item is not handled here; it is forwarded as an OpenItemAction through the
     * event dispatcher.
     */
    private val adapter: SellelioAdapter = SellelioAdapter { coverItem: CoverItem ->
        eventBus.dispatch(OpenItemAction(coverItem))
    }

    // Saved layout manager state, restored on the next render
    private var layoutManagerState: Parcelable? = null

    /**
     * Kept so the next render can compare filter lists and rebuild the spinner only when they
     * change.
     */
    private var viewState: ViewState? = null

    // Items of the last rendered state
    private var currentItems: List<Any> = listOf()

    // Saved spinner state, restored once the filters have been set
    private var spinnerState: Parcelable? = null

    // Saves the layout manager and spinner state.
    override fun b(): a_2 {
        // Both entries are written under the companion keys that a reads back.
        val state = a_2()
        state.a(KEY_LAYOUT_MANAGER_STATE, layoutManager.onSaveInstanceState())
        state.a(KEY_SPINNER_STATE, spinner.onSaveInstanceState())
        return state
    }

    /**
     * A null argument sets both pending states to null through the safe calls, so nothing is
     * restored later.
     */
    override fun a(state: a_2?) {
        layoutManagerState = state?.e(KEY_LAYOUT_MANAGER_STATE)
        spinnerState = state?.e(KEY_SPINNER_STATE)
    }

    /**
     * Fed by the scroll listener created in onPreDraw with the position it reports, and merged
     * into the intent stream on attach.
     */
    private val intentSubject: Subject<SellelioIntent.ScrolledTo>
            = PublishSubject.create<SellelioIntent.ScrolledTo>()

    // Exposes user selections from the spinner
    private lateinit var filterSelectionObservable: Observable<SellelioIntent.FilterSelected>

    // When the view is removed from the window all disposables will be disposed.
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // filterSelectionObservable is lateinit and assigned in onFinishInflate, so this merge
        // needs inflation to have finished before the view is attached.
        disposables += Observable.merge<SellelioIntent>(
                        filterView.retry.map { _ -> SellelioIntent.Retry },
                        intentSubject,
                        filterSelectionObservable
                )
                .compose(store)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    // Render the new view state
                    val lastState = viewState
                    // The previous state is captured before overwriting. On the first render it is
                    // null, so any non-empty filter list counts as changed.
                    viewState = state

                    findViewById<ProgressBar>(R.id.sellelio_loading_indicator).setVisible(state.loading)

                    // The early return skips the recycler visibility, filter and item updates, so
                    // they keep whatever the last successful render set.
                    if (state.error != null) {
                        filterView.show(state.error, false)
                        return@subscribe
                    }
                    filterView.hide()

                    findViewById<RecyclerView>(R.id.sellelio_recycler_view).setVisible(!state.loading)

                    // Lists are compared with equals. For example, filters [A, B] followed by [A,
                    // B] skip the rebuild, while [A, B] followed by [A, C] produce spinner items
                    // "all", A, C. An empty list never replaces the current items.
                    if (lastState?.filters != state.filters && state.filters.isNotEmpty()) {
                        // The value "all_channels" is the one BrandFilterMapper turns back into a
                        // null brand.
                        val allChannels = listOf(context.getString(R.string.sellelio_filter_all) to "all_channels")
                        val filters = allChannels + state.filters.map { brand -> brand.label to brand.value }
                        spinner.setHintAndItems(context.getString(R.string.sellelio_filter_hint), filters)
                        // The saved spinner state is applied only after the items are set, so it
                        // refers to a populated spinner. It is then cleared so later filter
                        // changes don't reapply it.
                        spinnerState?.let {
                            spinner.onRestoreInstanceState(it)
                            spinnerState = null
                        }
                    }

                    val stateItems = state.items
                    // This branch handles a first non-empty list after an empty one, or an empty
                    // new list. Examples: 0 items then 20 items takes this branch; 20 then 40
                    // takes the next branch with a(20, 20); 40 then 30 gives a(30, 10).
                    if ((currentItems.isEmpty() && stateItems.isNotEmpty()) || stateItems.isEmpty()) {
                        layoutManager.c(0)
                        scrollListener.reset()

                        adapter.setItems(stateItems)
                        adapter.notifyDataSetChanged()
                    } else if (currentItems.isNotEmpty() && stateItems.isNotEmpty()) {
                        adapter.setItems(stateItems)
                        adapter.a(
                                min(currentItems.size, stateItems.size),
                                abs(stateItems.size - currentItems.size)
                        )
                    }
                    // Updated after both branches, so the next render compares against what the
                    // adapter now holds.
                    currentItems = stateItems

                    // Restore the layoutManager
                    if (layoutManagerState != null) {
                        // Applied after the adapter received the new items, and only once, because
                        // the field is nulled afterwards.
                        layoutManager.onRestoreInstanceState(layoutManagerState)
                        layoutManagerState = null
                    }
                })

        // When a delivered a saved layout state, no initial FilterSelected(null) is dispatched.
        if (layoutManagerState == null) {
            // Trigger a load of items with no filter applied if no layout state was restored.
            store.dispatch(SellelioIntent.FilterSelected(null))
        }
    }

    /**
     * clear, unlike dispose, leaves the CompositeDisposable usable, so a later attach can add a
     * fresh subscription.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clean up references.
        disposables.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<ToolbarView>(R.id.toolbar).showSearch()
        // The toolbar spinner is stored in spinner. Its value stream is only mapped and wrapped
        // with tracking here; nothing subscribes until onAttachedToWindow merges it.
        with(findViewById<ToolbarView>(R.id.toolbar).findViewById<HintSpinner>(R.id.toolbar_spinner)) {
            setVisible(true)
            spinner = this
            valueSelections()
                    .map(BrandFilterMapper)
                    .doOnNext(FilterSetObserver(this@SellelioView))
                    .apply { filterSelectionObservable = this }
        }

        // Before the first draw, calculate the item dimensions and set up the RecyclerView.
        // The listener removes itself right away so it's not called repeatedly.
        viewTreeObserver.let {
            // The view is passed both as the host view and as the SellelioView.
            it.addOnPreDrawListener(GridLayoutListener(this, it, this))
        }
    }

    private lateinit var layoutManager: GridLayoutManager
    private lateinit var scrollListener: EndlessScrollListener
    private lateinit var spinner: HintSpinner

    // Sets up a listener to calculate the proper size of the cover items.
    private class GridLayoutListener(
            private val hostView: View,
            private val observer: ViewTreeObserver,
            private val sellelioView: SellelioView
    ): ViewTreeObserver.OnPreDrawListener {

        /**
         * The usable width is the recycler's width minus half_padding. ItemLayoutConfig turns it
         * and the quarter_padding spacing into an item size and span count, which configure the
         * adapter and a new GridLayoutManager.
         */
        override fun onPreDraw(): Boolean {
            val gridSpacing = sellelioView.resources.getDimensionPixelSize(R.dimen.quarter_padding)
            val width = sellelioView.findViewById<RecyclerView>(R.id.sellelio_recycler_view).width -
                    sellelioView.resources.getDimensionPixelSize(R.dimen.half_padding)
            val layout = ItemLayoutConfig.resolveLayout(width, gridSpacing)
            sellelioView.adapter.setItemSize(layout.size)

            sellelioView.layoutManager = GridLayoutManager(sellelioView.context, layout.spanCount)
            // Each position the listener reports becomes a ScrolledTo intent on intentSubject.
            sellelioView.scrollListener = EndlessScrollListener(
                    sellelioView.layoutManager, sellelioView.adapter) { position: Int ->
                sellelioView.intentSubject.onNext(SellelioIntent.ScrolledTo(position))
            }

            // Decides which items occupy a whole row
            sellelioView.layoutManager.setSpanSizeLookup(SpanSizeLookup(layout, this))

            sellelioView.findViewById<RecyclerView>(R.id.sellelio_recycler_view).run {
                addItemDecoration(SpacingItemDecoration(sellelioView.context))
                layoutManager = sellelioView.layoutManager
                adapter = sellelioView.adapter
                addOnScrollListener(sellelioView.scrollListener)
            }
            (if (observer.isAlive) observer else hostView.viewTreeObserver).removeOnPreDrawListener(this)
            // Returning true lets this frame draw.
            return true
        }

        class SpanSizeLookup(private val config: ItemLayoutConfig.Layout, private val listener: GridLayoutListener)
            : GridLayoutManager.SpanSizeLookup() {

            // positions past the end and items of view type 2 span the whole row
            override fun getSpanSize(i: Int): Int = if (listener.sellelioView.adapter.itemCount <= i ||
                    listener.sellelioView.adapter.getItemViewType(i) == 2) {
                // With spanCount 3 and itemCount 10, position 10 spans all 3 columns, and so does
                // any item of view type 2. Every other item spans 1.
                config.spanCount
            } else {
                1
            }
        }
    }

    class ViewStateBinding : q<StateViewModel<SellelioIntent, ViewState>>()

    // Map from String (brand value) to SellelioIntent.FilterSelected, "all_channels" selects no brand
    private object  BrandFilterMapper : Function<String, SellelioIntent.FilterSelected> {
        override fun apply(t: String): SellelioIntent.FilterSelected =
                if (t == "all_channels") {
                    SellelioIntent.FilterSelected(null)
                } else {
                    SellelioIntent.FilterSelected(t)
                }
    }

    private class FilterSetObserver(private val sellelioView: SellelioView)
        : Consumer<SellelioIntent.FilterSelected> {
        override fun accept(t: SellelioIntent.FilterSelected) {
            // Runs via doOnNext in each subscription, so selections are tracked only while
            // attached, with a null brand for "all".
            sellelioView.tracker.track(TrackingEvent.SellelioFilterSet(t.brand))
        }
    }

    private companion object {
        /**
         * Both keys are shared by the save in b and the restore in a.
         */
        val KEY_LAYOUT_MANAGER_STATE = "state_key_layout_manager"
        val KEY_SPINNER_STATE = "state_key_spinner"
    }
}
